// Stand-in for kotlin.collections.AbstractCollection as named in the CameraPipe code (collections.BaseCollection);
// extends the kotlin-stdlib class.
package collections;

public abstract class BaseCollection<E> extends kotlin.collections.AbstractCollection<E> {
    protected BaseCollection() {
    }
}

// Stand-in for kotlin.Pair as named in the tree (tuples.KeyValue); a base.KeyValue.
package tuples;

public final class KeyValue extends base.KeyValue {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}

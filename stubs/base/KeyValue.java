// Stand-in for kotlin.Pair as named in the CameraPipe code (base.KeyValue): key = first, value = second. The other
// renamed Pair names app.tuple.KeyValue, app.pairs.KeyValue and tuples.KeyValue extend it.
package base;

public class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

// Stand-in for kotlin.Pair as named in the tree (app.tuple.KeyValue); a base.KeyValue.
package app.tuple;

public final class KeyValue extends base.KeyValue {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}

// Stand-in for kotlin.Pair as named in the tree (app.pairs.KeyValue); a base.KeyValue.
package app.pairs;

public final class KeyValue extends base.KeyValue {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}

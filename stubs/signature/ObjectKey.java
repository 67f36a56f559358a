// Stand-in for Glide's ObjectKey (signature.ObjectKey): a cache signature.
package signature;

public final class ObjectKey {
    public final Object key;

    public ObjectKey(Object key) {
        this.key = key;
    }
}

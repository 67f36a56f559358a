// Stand-in for com.bumptech.glide.signature.ObjectKey: a cache signature.
package com.bumptech.glide.signature;

public final class ObjectKey {
    public final Object key;

    public ObjectKey(Object key) {
        this.key = key;
    }
}

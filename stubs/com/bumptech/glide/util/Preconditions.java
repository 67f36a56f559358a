// Stand-in for com.bumptech.glide.util.Preconditions: checkNotNull.
package com.bumptech.glide.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return reference;
    }
}

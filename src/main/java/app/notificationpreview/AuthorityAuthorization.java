/*
 * Wraps a single context digest byte array as a value, and builds its equality, hashing and text
 * on that one array.
 */
package app.notificationpreview;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorityAuthorization {
    public final byte[] contextDigest;

    public AuthorityAuthorization(byte[] contextDigest) {
        Intrinsics.checkNotNullParameter(contextDigest, "contextDigest");
        this.contextDigest = contextDigest;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthorityAuthorization)) {
            return false;
        } else if (!Intrinsics.areEqual(this.contextDigest, ((AuthorityAuthorization)other).contextDigest)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(this.contextDigest);
    }

    public final String toString() {
        return "AuthorityAuthorization(contextDigest=" + Arrays.toString(this.contextDigest) + ")";
    }
}

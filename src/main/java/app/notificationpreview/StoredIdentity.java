/*
 * Holds two private keys as byte arrays and can wipe them in place. clear zero-fills both arrays,
 * toString never prints their bytes, and equality and hashing work on the arrays themselves.
 */
package app.notificationpreview;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StoredIdentity {
    public final byte[] recipientPrivate;
    public final byte[] senderPrivate;

    public StoredIdentity(byte[] recipientPrivate, byte[] senderPrivate) {
        this.recipientPrivate = recipientPrivate;
        this.senderPrivate = senderPrivate;
    }

    public final void clear() {
        // The arrays are the ones passed to the constructor, so clearing also zeroes them for any
        // other holder of those references. Both must be non-null, or this throws.
        Arrays.fill(recipientPrivate, 0, recipientPrivate.length, (byte)0);
        Arrays.fill(senderPrivate, 0, senderPrivate.length, (byte)0);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoredIdentity)) {
            return false;
        } else {
            StoredIdentity that = (StoredIdentity)other;
            if (!Intrinsics.areEqual(this.recipientPrivate, that.recipientPrivate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderPrivate, that.senderPrivate)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // The hash reads the current bytes, so it changes after clear. Once zeroed, arrays of the
        // same lengths hash alike.
        return Arrays.hashCode(this.senderPrivate) + Arrays.hashCode(this.recipientPrivate) * 31;
    }

    public final String toString() {
        // The private keys' bytes stay out of the text, so no log or report can hold them.
        StringBuilder builder = new StringBuilder();
        builder.append("StoredIdentity(recipientPrivate=<redacted>");
        builder.append(", senderPrivate=<redacted>");
        builder.append(")");
        return builder.toString();
    }
}

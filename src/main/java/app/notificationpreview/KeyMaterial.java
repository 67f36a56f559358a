/*
 * Holds a private and public key pair as byte arrays, with equality, hashing and a text form that
 * hides the private key.
 */
package app.notificationpreview;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class KeyMaterial {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public KeyMaterial(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeyMaterial)) {
            return false;
        } else {
            KeyMaterial that = (KeyMaterial)other;
            // Arrays match only by reference here, while hashCode reads their bytes. So copies of
            // the same keys are unequal but hash alike.
            if (!Intrinsics.areEqual(this.privateKey, that.privateKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // The private key's content hash times 31, plus the public key's content hash. A null
        // array adds 0.
        return Arrays.hashCode(this.publicKey) + Arrays.hashCode(this.privateKey) * 31;
    }

    public final String toString() {
        // The private key's bytes stay out of the text, so no log or report can hold them.
        String publicText = Arrays.toString(this.publicKey);
        StringBuilder builder = new StringBuilder();
        builder.append("KeyMaterial(privateKey=<redacted>");
        builder.append(", publicKey=");
        builder.append(publicText);
        builder.append(")");
        return builder.toString();
    }
}

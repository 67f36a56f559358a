/*
 * Holds the wire string, encapsulated key and ciphertext bytes of one encrypted packet, as a value
 * with equality, hashing and text.
 */
package app.notificationpreview;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPacket {
    public final String wire;
    public final byte[] encapsulatedKey;
    public final byte[] ciphertext;

    public EncryptedPacket(String wire, byte[] encapsulatedKey, byte[] ciphertext) {
        this.wire = wire;
        this.encapsulatedKey = encapsulatedKey;
        this.ciphertext = ciphertext;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EncryptedPacket)) {
            return false;
        } else {
            EncryptedPacket that = (EncryptedPacket)other;
            // The byte arrays here match only when they are the same object, while hashCode reads
            // their contents.
            if (!Intrinsics.areEqual(this.wire, that.wire)) {
                return false;
            } else if (!Intrinsics.areEqual(this.encapsulatedKey, that.encapsulatedKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ciphertext, that.ciphertext)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // wire is dereferenced for its hash, so it must be non-null. The arrays may be null, since
        // Arrays.hashCode gives 0 for them. The order is wire, encapsulatedKey, ciphertext,
        // multiplying by 31 at each step.
        return Arrays.hashCode(this.ciphertext) + (Arrays.hashCode(this.encapsulatedKey) + this.wire.hashCode() * 31) * 31;
    }

    public final String toString() {
        String wireText = this.wire;
        // Every byte of the key and the ciphertext is printed in full.
        String keyText = Arrays.toString(this.encapsulatedKey);
        String ciphertextText = Arrays.toString(this.ciphertext);
        StringBuilder builder = new StringBuilder();
        builder.append("EncryptedPacket(wire=");
        builder.append(wireText);
        builder.append(", encapsulatedKey=");
        builder.append(keyText);
        builder.append(", ciphertext=");
        return builder.append(ciphertextText).append(")").toString();
    }
}

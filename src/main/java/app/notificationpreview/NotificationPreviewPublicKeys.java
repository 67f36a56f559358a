/*
 * Immutable holder for one set of notification-preview public keys: a recipient key and a sender
 * authentication key, each with its id, plus an algorithm name fixed by the constructor. Equality
 * covers all five fields, and toString prints no key material.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class NotificationPreviewPublicKeys {
    public final String senderAuthKeyId;
    public final String senderAuthPublicKey;
    public final String recipientKeyId;
    public final String recipientPublicKey;
    public final String algorithm;

    /**
     * Only senderAuthKeyId is checked against null here; the other three arguments are stored as
     * given.
     */
    public NotificationPreviewPublicKeys(String recipientKeyId, String recipientPublicKey, String senderAuthKeyId, String senderAuthPublicKey) {
        Intrinsics.checkNotNullParameter(senderAuthKeyId, "senderAuthKeyId");
        this.recipientKeyId = recipientKeyId;
        this.recipientPublicKey = recipientPublicKey;
        this.senderAuthKeyId = senderAuthKeyId;
        this.senderAuthPublicKey = senderAuthPublicKey;
        // Every instance gets this same algorithm string, so it never tells two instances apart in
        // equals or hashCode. It matches the value TrustDirectoryCodec requires in payloads and
        // key entries.
        this.algorithm = "hpke-auth-rfc9180-x25519-hkdf-sha256-aes256gcm-v1";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPreviewPublicKeys)) {
            return false;
        }
        NotificationPreviewPublicKeys that = (NotificationPreviewPublicKeys) other;
        if (!Intrinsics.areEqual(this.recipientKeyId, that.recipientKeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipientPublicKey, that.recipientPublicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderAuthKeyId, that.senderAuthKeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderAuthPublicKey, that.senderAuthPublicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.algorithm, that.algorithm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order equals checks them. recipientKeyId
        // and algorithm are hashed directly, while the middle three go through Objects.hashCode,
        // which gives 0 for null.
        int recipientKeyIdHash = this.recipientKeyId.hashCode() * 31;
        int recipientKeyHash = (recipientKeyIdHash + Objects.hashCode(this.recipientPublicKey)) * 31;
        int senderKeyIdHash = (recipientKeyHash + Objects.hashCode(this.senderAuthKeyId)) * 31;
        int senderKeyHash = (senderKeyIdHash + Objects.hashCode(this.senderAuthPublicKey)) * 31;
        return this.algorithm.hashCode() + senderKeyHash;
    }

    @Override
    public final String toString() {
        // Returns a fixed string, so logging an instance never prints key ids or key text.
        return "NotificationPreviewPublicKeys(redacted)";
    }
}

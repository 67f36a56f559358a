package app.notificationpreview;


import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

import java.util.Objects;

/**
 * The key arrays are stored as given, not copied, and stay mutable despite the final fields.
 * Changing their contents later changes this key's hash.
 */
public final class TrustedKey {
    public final String chatDeviceId;
    public final long userId;
    public final String recipientKeyId;
    public final byte[] recipientPublicKey;
    public final String senderAuthKeyId;
    public final byte[] senderAuthPublicKey;

    public TrustedKey(long userId, String chatDeviceId, String recipientKeyId, byte[] recipientPublicKey, String senderAuthKeyId, byte[] senderAuthPublicKey) {
        this.userId = userId;
        this.chatDeviceId = chatDeviceId;
        this.recipientKeyId = recipientKeyId;
        this.recipientPublicKey = recipientPublicKey;
        this.senderAuthKeyId = senderAuthKeyId;
        this.senderAuthPublicKey = senderAuthPublicKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrustedKey)) {
            return false;
        }
        TrustedKey trustedKey = (TrustedKey) obj;
        if (this.userId != trustedKey.userId || !Intrinsics.areEqual(this.chatDeviceId, trustedKey.chatDeviceId) || !Intrinsics.areEqual(this.recipientKeyId, trustedKey.recipientKeyId) || !Intrinsics.areEqual(this.recipientPublicKey, trustedKey.recipientPublicKey) || !Intrinsics.areEqual(this.senderAuthKeyId, trustedKey.senderAuthKeyId) || !Intrinsics.areEqual(this.senderAuthPublicKey, trustedKey.senderAuthPublicKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes key bytes by content rather than identity, so equal bytes held in
        // separate arrays give the same hash.
        return Arrays.hashCode(this.senderAuthPublicKey) + ((Arrays.hashCode(this.recipientPublicKey) + ((Long.hashCode(this.userId) * 31 + Objects.hashCode(this.chatDeviceId)) * 31 + Objects.hashCode(this.recipientKeyId)) * 31) * 31 + Objects.hashCode(this.senderAuthKeyId)) * 31;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte, e.g. [1, -2, 3], so the text grows with key length. A
        // null array prints as null.
        String recipientKeyText = Arrays.toString(this.recipientPublicKey);
        String senderKeyText = Arrays.toString(this.senderAuthPublicKey);
        StringBuilder sb = new StringBuilder("NotificationPreviewTrustedKey(userId=");
        sb.append(this.userId);
        sb.append(", chatDeviceId=");
        sb.append(this.chatDeviceId);
        sb.append(", recipientKeyId=");
        sb.append(this.recipientKeyId);
        sb.append(", recipientPublicKey=");
        sb.append(recipientKeyText);
        sb.append(", senderAuthKeyId=");
        sb.append(this.senderAuthKeyId);
        sb.append(", senderAuthPublicKey=");
        sb.append(senderKeyText);
        sb.append(")");
        return sb.toString();
    }
}

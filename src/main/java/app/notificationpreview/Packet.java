/*
 * Holds one encrypted message: the wire string, sender and recipient identities and key ids, the
 * conversation and client message ids, and the encapsulated key with the ciphertext. Equality and
 * hashing cover all eleven fields, with byte arrays compared by reference but hashed by content.
 * toString prints every field, including all bytes.
 */
package app.notificationpreview;

import java.util.Arrays;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Packet {
    public final String wire;
    public final long senderUserId;
    public final String senderChatDeviceId;
    public final String senderAuthKeyId;
    public final byte[] senderAuthPublicKey;
    public final long recipientUserId;
    public final String recipientKeyId;
    public final long conversationId;
    public final String clientMessageId;
    public final byte[] encapsulatedKey;
    public final byte[] ciphertext;

    /**
     * Only encapsulatedKey and ciphertext are checked for null. Every other reference field is
     * stored as given, though wire must be non-null for hashCode.
     */
    public Packet(
            String wire,
            long senderUserId,
            String senderChatDeviceId,
            String senderAuthKeyId,
            byte[] senderAuthPublicKey,
            long recipientUserId,
            String recipientKeyId,
            long conversationId,
            String clientMessageId,
            byte[] encapsulatedKey,
            byte[] ciphertext) {
        super();
        Intrinsics.checkNotNullParameter(encapsulatedKey, "encapsulatedKey");
        Intrinsics.checkNotNullParameter(ciphertext, "ciphertext");
        this.wire = wire;
        this.senderUserId = senderUserId;
        this.senderChatDeviceId = senderChatDeviceId;
        this.senderAuthKeyId = senderAuthKeyId;
        this.senderAuthPublicKey = senderAuthPublicKey;
        this.recipientUserId = recipientUserId;
        this.recipientKeyId = recipientKeyId;
        this.conversationId = conversationId;
        this.clientMessageId = clientMessageId;
        this.encapsulatedKey = encapsulatedKey;
        this.ciphertext = ciphertext;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Packet)) {
            return false;
        } else {
            Packet that = (Packet)other;
            // Fields are compared in declaration order, and the first difference returns false.
            if (!Intrinsics.areEqual(this.wire, that.wire)) {
                return false;
            } else if (this.senderUserId != that.senderUserId) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderChatDeviceId, that.senderChatDeviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderAuthKeyId, that.senderAuthKeyId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderAuthPublicKey, that.senderAuthPublicKey)) {
                return false;
            } else if (this.recipientUserId != that.recipientUserId) {
                return false;
            } else if (!Intrinsics.areEqual(this.recipientKeyId, that.recipientKeyId)) {
                return false;
            } else if (this.conversationId != that.conversationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.clientMessageId, that.clientMessageId)) {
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
        // Each step adds one field and multiplies by 31, in declaration order; the ciphertext is
        // added last without the multiply. wire.hashCode() throws on a null wire.
        int hash = this.wire.hashCode() * 31;
        // Long.hashCode folds the upper and lower 32 bits together by XOR, so ids from 0 below
        // 2^31 hash to themselves: senderUserId 5 adds 5.
        hash = (hash + Long.hashCode(this.senderUserId)) * 31;
        // Objects.hashCode and Arrays.hashCode give 0 for null, so the nullable id strings and the
        // sender public key may be absent here.
        hash = (hash + Objects.hashCode(this.senderChatDeviceId)) * 31;
        hash = (hash + Objects.hashCode(this.senderAuthKeyId)) * 31;
        hash = (Arrays.hashCode(this.senderAuthPublicKey) + hash) * 31;
        hash = (hash + Long.hashCode(this.recipientUserId)) * 31;
        hash = (hash + Objects.hashCode(this.recipientKeyId)) * 31;
        hash = (hash + Long.hashCode(this.conversationId)) * 31;
        hash = (hash + Objects.hashCode(this.clientMessageId)) * 31;
        // The encapsulated key enters by content, so two packets that differ only in which array
        // object holds the same key bytes hash the same.
        hash = (Arrays.hashCode(this.encapsulatedKey) + hash) * 31;
        return Arrays.hashCode(this.ciphertext) + hash;
    }

    public final String toString() {
        String wireText = this.wire;
        long senderUser = this.senderUserId;
        String senderDevice = this.senderChatDeviceId;
        String senderKeyId = this.senderAuthKeyId;
        String senderKeyText = Arrays.toString(this.senderAuthPublicKey);
        long recipientUser = this.recipientUserId;
        String recipientKey = this.recipientKeyId;
        long conversation = this.conversationId;
        String clientMessage = this.clientMessageId;
        String encapsulatedKeyText = Arrays.toString(this.encapsulatedKey);
        byte[] ciphertext = this.ciphertext;
        // The ciphertext and both key arrays are turned into full byte lists, so the text grows
        // with the payload.
        String ciphertextText = Arrays.toString(ciphertext);
        StringBuilder builder = new StringBuilder();
        builder.append("Packet(wire=");
        builder.append(wireText);
        builder.append(", senderUserId=");
        builder.append(senderUser);
        builder.append(", senderChatDeviceId=");
        builder.append(senderDevice);
        builder.append(", senderAuthKeyId=");
        builder.append(senderKeyId);
        builder.append(", senderAuthPublicKey=");
        builder.append(senderKeyText);
        builder.append(", recipientUserId=");
        builder.append(recipientUser);
        builder.append(", recipientKeyId=");
        builder.append(recipientKey);
        builder.append(", conversationId=");
        builder.append(conversation);
        builder.append(", clientMessageId=");
        builder.append(clientMessage);
        builder.append(", encapsulatedKey=");
        builder.append(encapsulatedKeyText);
        builder.append(", ciphertext=");
        return builder.append(ciphertextText).append(")").toString();
    }
}

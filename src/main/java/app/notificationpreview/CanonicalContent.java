/*
 * Carries one message's encoded bytes and raw text together with sender and chat display fields,
 * any of which may be null. Equality checks every field, the byte array by reference, and hashCode
 * and toString cover the same six fields.
 */
package app.notificationpreview;

import java.util.Arrays;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CanonicalContent {
    public final byte[] encoded;
    public final String raw;
    public final String senderName;
    public final String senderAvatarUrl;
    public final String chatKind;
    public final String chatTitle;

    public CanonicalContent(byte[] encoded, String raw, String senderName, String senderAvatarUrl, String chatKind, String chatTitle) {
        this.encoded = encoded;
        this.raw = raw;
        this.senderName = senderName;
        this.senderAvatarUrl = senderAvatarUrl;
        this.chatKind = chatKind;
        this.chatTitle = chatTitle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CanonicalContent)) {
            return false;
        } else {
            CanonicalContent that = (CanonicalContent)other;
            // The encoded arrays must be the same object to be equal. hashCode uses
            // Arrays.hashCode, so different arrays holding the same bytes give the same hash yet
            // compare unequal.
            if (!Intrinsics.areEqual(this.encoded, that.encoded)) {
                return false;
            } else if (!Intrinsics.areEqual(this.raw, that.raw)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderName, that.senderName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderAvatarUrl, that.senderAvatarUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chatKind, that.chatKind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chatTitle, that.chatTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        int part = Arrays.hashCode(this.encoded);
        // Each field is added and the sum multiplied by 31, in the order encoded, raw, senderName,
        // senderAvatarUrl, chatKind, chatTitle. A null field adds 0, as Objects.hashCode and
        // Arrays.hashCode both give 0 for null.
        int hash = (part * 31 + Objects.hashCode(this.raw)) * 31;
        hash = (hash + Objects.hashCode(this.senderName)) * 31;
        String avatarUrl = this.senderAvatarUrl;
        if (avatarUrl == null) {
            part = 0;
        } else {
            part = avatarUrl.hashCode();
        }

        part = (hash + part) * 31;
        hash = (part + Objects.hashCode(this.chatKind)) * 31;
        // chatTitle is the last field, so it is added without a final multiply by 31.
        part = 0;
        String title = this.chatTitle;
        if (title != null) {
            part = title.hashCode();
        }

        return hash + part;
    }

    public final String toString() {
        byte[] encodedBytes = this.encoded;
        // The sender fields and raw text go into the string as they are, so the text holds the
        // message body and profile data.
        StringBuilder builder = new StringBuilder("CanonicalContent(encoded=").append(Arrays.toString(encodedBytes)).append(", raw=").append(this.raw).append(", senderName=");
        builder.append(this.senderName);
        builder.append(", senderAvatarUrl=");
        builder.append(this.senderAvatarUrl);
        builder.append(", chatKind=");
        builder.append(this.chatKind);
        builder.append(", chatTitle=");
        builder.append(this.chatTitle);
        builder.append(")");
        return builder.toString();
    }
}

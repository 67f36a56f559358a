package app.notificationpreview;


import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import java.util.Objects;

/**
 * Only chatTitle may be null. equals and hashCode dereference every other reference field
 * directly, so a null in any of them throws NullPointerException.
 */
public final class TrustedDirectory {
    public final long conversationId;
    public final String chatKind;
    public final String chatTitle;
    public final ArrayList memberUserIds;
    public final ArrayList members;
    public final ArrayList keys;
    public final String canonicalJson;

    public TrustedDirectory(long conversationId, String chatKind, String chatTitle, ArrayList memberUserIds, ArrayList members, ArrayList keys, String canonicalJson) {
        this.conversationId = conversationId;
        this.chatKind = chatKind;
        this.chatTitle = chatTitle;
        // The lists are stored as given, not copied, so later changes by the caller alter this
        // value's equality and hash.
        this.memberUserIds = memberUserIds;
        this.members = members;
        this.keys = keys;
        this.canonicalJson = canonicalJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrustedDirectory)) {
            return false;
        }
        TrustedDirectory trustedDirectory = (TrustedDirectory) obj;
        // List equality goes element by element, so it rests on TrustedMember and TrustedKey
        // equality.
        if (this.conversationId != trustedDirectory.conversationId || !this.chatKind.equals(trustedDirectory.chatKind) || !Intrinsics.areEqual(this.chatTitle, trustedDirectory.chatTitle) || !this.memberUserIds.equals(trustedDirectory.memberUserIds) || !this.members.equals(trustedDirectory.members) || !this.keys.equals(trustedDirectory.keys) || !this.canonicalJson.equals(trustedDirectory.canonicalJson)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null chatTitle contributes 0 to the hash.
        int hash = (Long.hashCode(this.conversationId) * 31 + Objects.hashCode(this.chatKind)) * 31;
        String chatTitle = this.chatTitle;
        return this.canonicalJson.hashCode() + ((this.keys.hashCode() + ((this.members.hashCode() + ((this.memberUserIds.hashCode() + ((hash + (chatTitle == null ? 0 : chatTitle.hashCode())) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "NotificationPreviewTrustedDirectory(conversationId=" + this.conversationId + ", chatKind=" + this.chatKind + ", chatTitle=" + this.chatTitle + ", memberUserIds=" + this.memberUserIds + ", members=" + this.members + ", keys=" + this.keys + ", canonicalJson=" + this.canonicalJson + ")";
    }
}

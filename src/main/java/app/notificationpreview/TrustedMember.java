package app.notificationpreview;


import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Equality and hash cover all three fields, so a changed name or avatar makes an otherwise
 * identical member unequal.
 */
public final class TrustedMember {
    public final String avatarUrl;
    public final String displayName;
    public final long userId;

    public TrustedMember(long userId, String displayName, String avatarUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrustedMember)) {
            return false;
        }
        TrustedMember trustedMember = (TrustedMember) obj;
        if (this.userId != trustedMember.userId || !Intrinsics.areEqual(this.displayName, trustedMember.displayName) || !Intrinsics.areEqual(this.avatarUrl, trustedMember.avatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (Long.hashCode(this.userId) * 31 + Objects.hashCode(this.displayName)) * 31;
        String avatarUrl = this.avatarUrl;
        // A null avatarUrl contributes 0 to the hash.
        return hash + (avatarUrl == null ? 0 : avatarUrl.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationPreviewTrustedMember(userId=" + this.userId + ", displayName=" + this.displayName + ", avatarUrl=" + this.avatarUrl + ")";
    }
}

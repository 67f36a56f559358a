/*
 * Pairs a trusted directory with the trusted member who sent a message, as a value compared and
 * hashed on both parts.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryAuthorization {
    public final TrustedDirectory directory;
    public final TrustedMember sender;

    public DirectoryAuthorization(TrustedDirectory directory, TrustedMember sender) {
        this.directory = directory;
        this.sender = sender;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DirectoryAuthorization)) {
            return false;
        } else {
            DirectoryAuthorization that = (DirectoryAuthorization)other;
            // Intrinsics.areEqual accepts nulls, so equals works even when either field is null.
            if (!Intrinsics.areEqual(this.directory, that.directory)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sender, that.sender)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so both must be non-null here, although the
        // constructor does not check them. The result is the directory's hash times 31 plus the
        // sender's.
        return this.sender.hashCode() + this.directory.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DirectoryAuthorization(directory=");
        builder.append(this.directory);
        builder.append(", sender=");
        builder.append(this.sender);
        builder.append(")");
        return builder.toString();
    }
}

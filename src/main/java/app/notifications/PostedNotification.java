/*
 * Immutable identity of a posted notification as a tag and an int id. Two instances are equal when
 * both the tag and the id match, and the hash is the tag's hash times 31 plus the id's hash.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

public final class PostedNotification {
    public final String tag;
    public final int id;

    public PostedNotification(String tag, int id) {
        this.tag = tag;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostedNotification)) {
            return false;
        }
        PostedNotification postedNotification = (PostedNotification) obj;
        return Intrinsics.areEqual(this.tag, postedNotification.tag) && this.id == postedNotification.id;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id) + (this.tag.hashCode() * 31);
    }

    public final String toString() {
        return "Posted(tag=" + this.tag + ", id=" + this.id + ")";
    }
}

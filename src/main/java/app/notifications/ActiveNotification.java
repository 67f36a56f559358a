/*
 * Immutable value that holds a Notification together with the tag and id it belongs to. Two
 * entries are equal only when the tag, the id and the Notification object all compare equal, and
 * the hash combines the same three fields in that order.
 */
package app.notifications;

import android.app.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveNotification {
    public final String tag;
    public final int id;
    public final Notification notification;

    public ActiveNotification(String tag, int id, Notification notification) {
        // The tag must not be null. A null tag throws before any field is assigned, while id and
        // notification are stored as given.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.id = id;
        this.notification = notification;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveNotification)) {
            return false;
        }
        ActiveNotification activeNotification = (ActiveNotification) obj;
        return Intrinsics.areEqual(this.tag, activeNotification.tag) && this.id == activeNotification.id && Intrinsics.areEqual(this.notification, activeNotification.notification);
    }

    public final int hashCode() {
        return this.notification.hashCode() + (this.tag.hashCode() * 31 + Integer.hashCode(this.id)) * 31;
    }

    public final String toString() {
        return "Entry(tag=" + this.tag + ", id=" + this.id + ", notification=" + this.notification + ")";
    }
}

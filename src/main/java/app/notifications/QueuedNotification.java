/*
 * Immutable pair of a notification id and a Notification. Equality requires the same id and an
 * equal Notification object, and the hash combines the id's hash times 31 with the notification's
 * hash.
 */
package app.notifications;

import android.app.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedNotification {
    public final int id;
    public final Notification notification;

    public QueuedNotification(int id, Notification notification) {
        this.id = id;
        this.notification = notification;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuedNotification)) {
            return false;
        }
        QueuedNotification queuedNotification = (QueuedNotification) obj;
        return this.id == queuedNotification.id && Intrinsics.areEqual(this.notification, queuedNotification.notification);
    }

    public final int hashCode() {
        return this.notification.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "Queued(id=" + this.id + ", notification=" + this.notification + ")";
    }
}

/*
 * Mutable record pairing a notification id and a Notification with two counter-and-time pairs, one
 * for attempts and one for cancel attempts. All four start at zero. Equality and the hash cover
 * the id, the notification and all four mutable fields.
 */
package app.notifications;

import android.app.Notification;


public final class RetiredNotification {
    public final int id;
    public final Notification notification;
    /**
     * These fields can change after construction and take part in equals and hashCode, so an
     * instance's hash changes whenever they are updated.
     */
    public int attempts;
    public long at;
    public int cancelAttempts;
    public long cancelAt;

    public RetiredNotification(int id, Notification notification) {
        this.id = id;
        this.notification = notification;
        this.attempts = 0;
        this.at = 0L;
        this.cancelAttempts = 0;
        this.cancelAt = 0L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RetiredNotification) {
            RetiredNotification retiredNotification = (RetiredNotification) obj;
            if (this.id == retiredNotification.id && this.notification.equals(retiredNotification.notification) && this.attempts == retiredNotification.attempts && this.at == retiredNotification.at && this.cancelAttempts == retiredNotification.cancelAttempts && this.cancelAt == retiredNotification.cancelAt) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // A constant true term is folded in between the notification and attempts, in the same
        // place where toString prints retired=true.
        return Long.hashCode(this.cancelAt) + (((((this.notification.hashCode() + (Integer.hashCode(this.id) * 31)) * 31 + Boolean.hashCode(true)) * 31 + Integer.hashCode(this.attempts)) * 31 + Long.hashCode(this.at)) * 31 + Integer.hashCode(this.cancelAttempts)) * 31;
    }

    public final String toString() {
        int attemptCount = this.attempts;
        long attemptAt = this.at;
        int cancelAttemptCount = this.cancelAttempts;
        long cancelTime = this.cancelAt;
        // The printed form is labelled ReplyUpdate and shows a fixed retired=true that has no
        // field behind it.
        StringBuilder sb = new StringBuilder("ReplyUpdate(id=");
        sb.append(this.id);
        sb.append(", notification=");
        sb.append(this.notification);
        sb.append(", retired=true, attempts=");
        sb.append(attemptCount);
        sb.append(", at=");
        sb.append(attemptAt);
        sb.append(", cancelAttempts=");
        sb.append(cancelAttemptCount);
        sb.append(", cancelAt=");
        return sb.append(cancelTime).append(")").toString();
    }
}

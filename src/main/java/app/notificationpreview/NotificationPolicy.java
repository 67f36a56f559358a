/*
 * Immutable value of six notification settings, four flags and two int levels, with equality,
 * hashing and text built from all six.
 */
package app.notificationpreview;


public final class NotificationPolicy {

    public final boolean channelAvailable;

    public final boolean enabled;

    public final boolean groupBlocked;

    public final int importance;

    public final boolean unlocked;

    public final int visibility;

    /**
     * Parameters come in the order enabled, unlocked, channelAvailable, importance, visibility,
     * groupBlocked, which differs from the field order. Swapping two booleans still compiles, so
     * call sites must keep this order.
     */
    public NotificationPolicy(boolean enabled, boolean unlocked, boolean channelAvailable, int importance, int visibility, boolean groupBlocked) {
        this.enabled = enabled;
        this.unlocked = unlocked;
        this.channelAvailable = channelAvailable;
        this.importance = importance;
        this.visibility = visibility;
        this.groupBlocked = groupBlocked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPolicy)) {
            return false;
        }
        NotificationPolicy that = (NotificationPolicy) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.unlocked != that.unlocked) {
            return false;
        }
        if (this.channelAvailable != that.channelAvailable) {
            return false;
        }
        if (this.importance != that.importance) {
            return false;
        }
        if (this.visibility != that.visibility) {
            return false;
        }
        return this.groupBlocked == that.groupBlocked;
    }

    @Override
    public final int hashCode() {
        // Folds enabled, unlocked, channelAvailable, importance and visibility with multiplier 31
        // and adds groupBlocked last, covering the same fields as equals.
        return Boolean.hashCode(this.groupBlocked) + ((((Boolean.hashCode(this.enabled) * 31 + Boolean.hashCode(this.unlocked)) * 31 + Boolean.hashCode(this.channelAvailable)) * 31 + Integer.hashCode(this.importance)) * 31 + Integer.hashCode(this.visibility)) * 31;
    }

    @Override
    public final String toString() {
        // Prints as Policy(...) rather than the class name, with the fields in constructor order.
        return "Policy(enabled=" + this.enabled + ", unlocked=" + this.unlocked + ", channelAvailable=" + this.channelAvailable + ", importance=" + this.importance + ", visibility=" + this.visibility + ", groupBlocked=" + this.groupBlocked + ")";
    }
}

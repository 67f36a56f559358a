/*
 * Immutable record of a snapshot string with an attempt count and a time value. Equality and the
 * hash cover all three fields.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

public final class SentSummary {
    public final String snapshot;
    public final int attempts;
    public final long at;

    /**
     * The constructor takes at first, while equals, hashCode and toString use the order snapshot,
     * attempts, at.
     */
    public SentSummary(long at, String snapshot, int attempts) {
        this.snapshot = snapshot;
        this.attempts = attempts;
        this.at = at;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentSummary)) {
            return false;
        }
        SentSummary sentSummary = (SentSummary) obj;
        return Intrinsics.areEqual(this.snapshot, sentSummary.snapshot) && this.attempts == sentSummary.attempts && this.at == sentSummary.at;
    }

    public final int hashCode() {
        return Long.hashCode(this.at) + (this.snapshot.hashCode() * 31 + Integer.hashCode(this.attempts)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SentSummary(snapshot=");
        sb.append(this.snapshot);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", at=");
        return sb.append(this.at).append(")").toString();
    }
}

/*
 * Immutable value holding a nullable cutoff, a cleanup flag and a nullable enabledSince, with
 * equality, hashing and text built field by field so two states with the same three values compare
 * equal.
 */
package app.notificationpreview;

import java.util.Objects;

public final class CleanupState {
    public final Long cutoff;
    public final boolean cleanupRequired;
    public final Long enabledSince;

    public CleanupState(Long cutoff, boolean cleanupRequired, Long enabledSince) {
        this.cutoff = cutoff;
        this.cleanupRequired = cleanupRequired;
        this.enabledSince = enabledSince;
    }

    @Override
    public final String toString() {
        return "State(cutoff="
                + this.cutoff
                + ", cleanupRequired="
                + this.cleanupRequired
                + ", enabledSince="
                + this.enabledSince
                + ")";
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 and Objects.equals treats two nulls as equal, so a state with both
        // Longs null still hashes and compares consistently.
        int result = this.cutoff == null ? 0 : this.cutoff.hashCode();
        result = result * 31 + Boolean.hashCode(this.cleanupRequired);
        return result * 31 + (this.enabledSince == null ? 0 : this.enabledSince.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanupState)) {
            return false;
        }

        CleanupState other = (CleanupState) obj;
        if (!Objects.equals(this.cutoff, other.cutoff)) {
            return false;
        }
        if (this.cleanupRequired != other.cleanupRequired) {
            return false;
        }
        if (!Objects.equals(this.enabledSince, other.enabledSince)) {
            return false;
        }

        return true;
    }
}

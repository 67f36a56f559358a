/*
 * Immutable value pairing a Token with a requestControl flag and a float distance, with equals and
 * hashCode over all three.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

public final class Update {
    public final float distance;

    public final boolean requestControl;

    public final Token token;

    public Update(Token token, boolean requestControl, float distance) {
        this.token = token;
        this.requestControl = requestControl;
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Update)) {
            return false;
        }
        Update that = (Update) other;
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        if (this.requestControl != that.requestControl) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.distance, that.distance) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31 in the order equals compares them.
        int result = this.token.hashCode() * 31;
        int result2 = (result + Boolean.hashCode(this.requestControl)) * 31;
        return Float.hashCode(this.distance) + result2;
    }

    @Override
    public final String toString() {
        return "Update(token=" + this.token + ", requestControl=" + this.requestControl + ", distance=" + this.distance + ")";
    }
}

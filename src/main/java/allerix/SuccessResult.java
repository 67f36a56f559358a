/*
 * JournalResult that wraps a map value. Equality compares the maps with Map.equals, and the hash
 * is the map's own hash.
 */
package allerix;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements JournalResult {

    public final Map value;

    public SuccessResult(final Map value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        final SuccessResult that = (SuccessResult) other;
        if (!Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // value is not null-checked at construction, unlike FailureResult's code, so it must be
        // non-null before hashing.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + value + ")";
    }
}

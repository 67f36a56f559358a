/*
 * JournalResult that wraps a single non-null ErrorCode. Equality is identity of that code, and the
 * hash is the code's own hash.
 */
package allerix;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements JournalResult {

    public final ErrorCode failure;

    public FailureResult(final ErrorCode failure) {
        // Rejecting null at construction is what lets hashCode call failure.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(failure, "failure");
        this.failure = failure;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult)) {
            return false;
        }
        final FailureResult that = (FailureResult) other;
        return failure == that.failure;
    }

    @Override
    public int hashCode() {
        return failure.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(failure=" + failure + ")";
    }
}

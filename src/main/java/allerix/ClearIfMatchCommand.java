/*
 * Request carrying only the vault revision that a clear is expected to match, with value-style
 * equals, hashCode and toString over that single array.
 */
package allerix;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ClearIfMatchCommand implements GuestRequest {

    public final byte[] expectedVaultRevision;

    public ClearIfMatchCommand(final byte[] expectedVaultRevision) {
        this.expectedVaultRevision = expectedVaultRevision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearIfMatchCommand)) {
            return false;
        }
        final ClearIfMatchCommand that = (ClearIfMatchCommand) other;
        if (!Intrinsics.areEqual(expectedVaultRevision, that.expectedVaultRevision)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes by content, starting at 1 and folding each byte as 31 * h + b.
        // {1, 2} gives 994, an empty array gives 1, and null gives 0.
        return Arrays.hashCode(expectedVaultRevision);
    }

    @Override
    public String toString() {
        return "ClearGuestVaultIfMatch(expectedVaultRevision=" + Arrays.toString(expectedVaultRevision) + ")";
    }
}

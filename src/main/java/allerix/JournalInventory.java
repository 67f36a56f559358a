/*
 * Value pairing a vault revision with the list of public ids, with field-wise equals, a
 * content-based hash and a descriptive toString.
 */
package allerix;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JournalInventory {

    public final byte[] vaultRevision;
    /**
     * Raw List whose equals and hashCode follow the List contract, so lists holding the same ids
     * in the same order match.
     */
    public final List publicIds;

    public JournalInventory(final byte[] vaultRevision, final List publicIds) {
        this.vaultRevision = vaultRevision;
        this.publicIds = publicIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalInventory)) {
            return false;
        }
        final JournalInventory that = (JournalInventory) other;
        if (!Intrinsics.areEqual(vaultRevision, that.vaultRevision)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicIds, that.publicIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(vaultRevision);
        // Both fields must be non-null here. Example: an empty revision hashes to 1 and an empty
        // list to 1, giving 1 * 31 + 1 = 32.
        result = result * 31 + publicIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GatheringAlleRixNativeInventory(vaultRevision=" + Arrays.toString(vaultRevision) + ", publicIds=" + publicIds + ")";
    }
}

/*
 * Pairs a status string with a JournalInventory. Equality, hashing and printing delegate to both
 * fields, status first.
 */
package allerix;

import kotlin.jvm.internal.Intrinsics;

public final class JournalInventoryResult {

    public final String status;
    public final JournalInventory inventory;

    public JournalInventoryResult(final String status, final JournalInventory inventory) {
        this.status = status;
        this.inventory = inventory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalInventoryResult)) {
            return false;
        }
        final JournalInventoryResult that = (JournalInventoryResult) other;
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(inventory, that.inventory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // status and inventory must both be non-null, since both hashCode calls are direct. The
        // inventory part recurses into JournalInventory.hashCode, so an equal revision and id list
        // hash the same.
        result = result * 31 + inventory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GatheringAlleRixNativeInventoryResult(status=" + status + ", inventory=" + inventory + ")";
    }
}

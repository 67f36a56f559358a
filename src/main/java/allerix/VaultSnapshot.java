/*
 * Working state of a vault that SwitchCallable changes in place: it puts a replacement record into
 * records and reassigns vaultRevision before persisting. Equality uses Arrays.equals for the
 * revision and map equality for the records.
 */
package allerix;

import java.util.Arrays;
import java.util.TreeMap;

/** Mutable vault state: its revision and the records keyed by public id. */
public final class VaultSnapshot {

    /**
     * Not final, because a write replaces the whole revision array instead of editing it.
     */
    public byte[] vaultRevision;
    /**
     * TreeMap keeps records sorted by the natural order of their publicId keys, so toString and
     * any iteration list them in id order.
     */
    public final TreeMap records;

    public VaultSnapshot(final byte[] vaultRevision, final TreeMap records) {
        this.vaultRevision = vaultRevision;
        this.records = records;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultSnapshot)) {
            return false;
        }
        final VaultSnapshot that = (VaultSnapshot) other;
        if (!Arrays.equals(vaultRevision, that.vaultRevision)) {
            return false;
        }
        if (!records.equals(that.records)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(this.vaultRevision);
        result = result * 31 + this.records.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MutableSnapshot(vaultRevision=" + Arrays.toString(this.vaultRevision) + ", records=" + this.records + ")";
    }
}

/*
 * Pairs a status string with a JournalRecord. SwitchCallable returns it with status "current" when
 * the payload was already stored, and with "replaced" after a write.
 */
package allerix;

import kotlin.jvm.internal.Intrinsics;

public final class JournalRecordResult {

    public final String status;
    public final JournalRecord record;

    public JournalRecordResult(final String status, final JournalRecord record) {
        this.status = status;
        this.record = record;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalRecordResult)) {
            return false;
        }
        final JournalRecordResult that = (JournalRecordResult) other;
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(record, that.record)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Both fields must be non-null here. The record part recurses into JournalRecord.hashCode,
        // which folds the id, revision and payload.
        result = result * 31 + record.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GatheringAlleRixNativeRecordResult(status=" + status + ", record=" + record + ")";
    }
}

/*
 * Value holding an optional owner id and a pending list and a processed list, with equality,
 * hashing and toString over all three fields in that order. copy builds a new journal that keeps
 * the owner and takes a new pending list. Its processed list comes from the argument or, when bit
 * 4 of the mask is set, from the old journal.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class IncomingShareJournal {
    public final Long ownerUserId;
    public final List pending;
    public final List processed;

    public IncomingShareJournal(Long ownerUserId, List pending, List processed) {
        Intrinsics.checkNotNullParameter(pending, "pending");
        Intrinsics.checkNotNullParameter(processed, "processed");
        this.ownerUserId = ownerUserId;
        this.pending = pending;
        this.processed = processed;
    }

    /**
     * For example, copy(j, p, null, 4) yields j's owner and processed list with pending p. With
     * mask 0 the processed argument is used, and a null there fails the not-null check.
     */
    public static IncomingShareJournal copy(IncomingShareJournal journal, ArrayList pending, List processedList, int mask) {
        Long ownerUserId = journal.ownerUserId;
        if ((mask & 4) != 0) {
            processedList = journal.processed;
        }
        List processed = processedList;
        Intrinsics.checkNotNullParameter(processed, "processed");
        return new IncomingShareJournal(ownerUserId, pending, processed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomingShareJournal journal)) {
            return false;
        }
        if (!Intrinsics.areEqual(ownerUserId, journal.ownerUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(pending, journal.pending)) {
            return false;
        }
        if (!Intrinsics.areEqual(processed, journal.processed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long owner = ownerUserId;
        int hashCode = (owner == null ? 0 : owner.hashCode()) * 31;
        int hashCode2 = (pending.hashCode() + hashCode) * 31;
        return processed.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "IncomingShareJournal(ownerUserId=" + ownerUserId + ", pending=" + pending + ", processed=" + processed + ")";
    }
}

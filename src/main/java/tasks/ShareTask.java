package tasks;

import kotlin.Unit;

import app.notificationpreview.IncomingShareJournal;
import app.notificationpreview.IncomingShareRecord;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.IntakeStore;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Incoming-share queue work for IncomingShareStore.runOnExecutor. Kind 1 (the only kind) queues
 * shared text under its delivery id, owned by the queue's current owner, and tells Dart.
 */
public final class ShareTask implements Function0 {
    public final IncomingShareStore store;
    public final String deliveryId;
    public final String text;
    public final int kind;

    public ShareTask(IncomingShareStore store, String deliveryId, String text, int kind) {
        this.store = store;
        this.deliveryId = deliveryId;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        IntakeStore intakeStore = store.journal;
        synchronized (IntakeStore.LOCK) {
            IncomingShareJournal journal = intakeStore.loadSnapshot();
            // A delivery id already queued or handled (the same share after a recreate) is not
            // queued again.
            boolean known = journal.processed.contains(deliveryId);
            for (Object record : journal.pending) {
                known |= ((IncomingShareRecord) record).id.equals(deliveryId);
            }
            if (!known) {
                ArrayList pending = new ArrayList(journal.pending);
                long createdAt = (Long) ((Function0) intakeStore.clock).invoke();
                pending.add(new IncomingShareRecord(deliveryId, text, createdAt, journal.ownerUserId, null));
                intakeStore.save(IncomingShareJournal.copy(journal, pending, null, 4));
            }
        }
        store.postUpdate();
        return Unit.INSTANCE;
    }
}

/*
 * Defers one of two jobs behind a Function0 whose invoke runs later: the constructor used sets
 * state, and invoke casts the shared generic fields back to that mode's types. In state 0 it hands
 * the stored options and collections to QueueItem.process. In any other state it validates a
 * request to attach a plan to a pending incoming share, covering caller ownership, an optional
 * link-card map, the share id, the text and the target ids. Then, under IntakeStore.LOCK, it loads
 * the journal, finds the pending record, stores a new plan or keeps an existing one, and returns
 * that plan's payload.
 */
package app.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.notificationpreview.IncomingShareJournal;
import app.notificationpreview.IncomingSharePlan;
import app.notificationpreview.IncomingShareRecord;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.IncomingShareException;
import app.notificationpreview.ShareCardPayload;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import text.TextValidator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ShareCardAction implements Function0 {
    /**
     * 0 selects queue processing and 1 selects share intake; invoke treats any value other than 0
     * as share intake.
     */
    public final int state;
    /**
     * The types of the six fields depend on state, and each constructor documents its own mapping.
     */
    public final Object service;
    public final Object owner;
    public final ArrayList ids;
    public final Serializable extras;
    public final Object target;
    public final Object payload;

    /**
     * Share-intake mode: service holds the store, owner holds the caller id, payload holds the
     * argument map, extras holds the text, target holds the share id and ids holds the target ids.
     */
    public ShareCardAction(final IncomingShareStore store, final Long ownerId, final Map arguments, final String text, final String shareId, final ArrayList targetIds) {
        this.state = 1;
        this.service = store;
        this.owner = ownerId;
        this.payload = arguments;
        this.extras = text;
        this.target = shareId;
        this.ids = targetIds;
    }

    /**
     * Queue mode: each argument is stored for the later QueueItem.process call and cast back in
     * invoke.
     */
    public ShareCardAction(final QueueItem queueItem, final ProcessOptions options, final ArrayList ids, final LinkedHashMap extras, final List target, final ArrayList payload) {
        this.state = 0;
        this.service = queueItem;
        this.owner = options;
        this.ids = ids;
        this.extras = extras;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0: {
                return ((QueueItem)this.service).process((ProcessOptions)this.owner, this.ids, (LinkedHashMap)this.extras, (List)this.target, (ArrayList)this.payload);
            }
            default: {
                final IncomingShareStore incomingShareStore = (IncomingShareStore)this.service;
                final Long ownerId = (Long)this.owner;
                final Map arguments = (Map)this.payload;
                final String text = (String)this.extras;
                final String shareId = (String)this.target;
                final ArrayList targetIds = this.ids;
                final Long ownerUserId = incomingShareStore.ownerUserId;
                // Unboxing here throws if ownerId is null; the comparison below is by numeric
                // value, so a store without an owner also counts as a changed owner.
                final long callerId = ownerId;
                if (ownerUserId == null || ownerUserId != callerId) {
                    throw new IncomingShareException("owner_changed");
                }
                // A null argument map is rejected before any parsing.
                Intrinsics.checkNotNull((Object)arguments);
                ShareCardPayload cardPayload = null;
                // The card is optional, and without it cardPayload stays null so the plan carries
                // no card.
                if (arguments.containsKey("card")) {
                    final Object cardValue = arguments.get("card");
                    Map<String, ?> card;
                    if (cardValue instanceof Map) {
                        card = (Map<String, ?>)cardValue;
                    }
                    else {
                        card = null;
                    }
                    if (card == null) {
                        throw new IncomingShareException("invalid_arguments");
                    }
                    final Object version = card.get("version");
                    boolean supportedVersion;
                    // The version 1 is accepted as either an Integer or a Long; a Double 1.0 or
                    // the string "1" makes supportedVersion false.
                    if ((version instanceof Integer && Intrinsics.areEqual(version, (Object)Integer.valueOf(1))) || (version instanceof Long && Intrinsics.areEqual(version, (Object)Long.valueOf(1L)))) {
                        supportedVersion = true;
                    }
                    else {
                        supportedVersion = false;
                    }
                    // The key set must equal exactly these six names, so any extra or missing key
                    // is rejected even when the values are fine.
                    if (!Intrinsics.areEqual(card.keySet(), (Object)SetsKt.setOf(new String[]{"version", "provider", "source_url", "video_id", "title", "thumbnail_jpeg"})) || !supportedVersion || !Intrinsics.areEqual(card.get("provider"), "youtube")) {
                        throw new IncomingShareException("invalid_arguments");
                    }
                    // A non-string value becomes "" instead of failing here, which leaves the
                    // matches check against the text to decide.
                    final Object rawSourceUrl = card.get("source_url");
                    String sourceUrlOrNull;
                    if (rawSourceUrl instanceof String) {
                        sourceUrlOrNull = (String)rawSourceUrl;
                    }
                    else {
                        sourceUrlOrNull = null;
                    }
                    String sourceUrl = sourceUrlOrNull;
                    if (sourceUrlOrNull == null) {
                        sourceUrl = "";
                    }
                    final Object rawVideoId = card.get("video_id");
                    String videoIdOrNull;
                    if (rawVideoId instanceof String) {
                        videoIdOrNull = (String)rawVideoId;
                    }
                    else {
                        videoIdOrNull = null;
                    }
                    String videoId = videoIdOrNull;
                    if (videoIdOrNull == null) {
                        videoId = "";
                    }
                    final Object rawTitle = card.get("title");
                    String titleOrNull;
                    if (rawTitle instanceof String) {
                        titleOrNull = (String)rawTitle;
                    }
                    else {
                        titleOrNull = null;
                    }
                    String title = titleOrNull;
                    if (titleOrNull == null) {
                        title = "";
                    }
                    final Object rawThumbnail = card.get("thumbnail_jpeg");
                    String thumbnailOrNull;
                    if (rawThumbnail instanceof String) {
                        thumbnailOrNull = (String)rawThumbnail;
                    }
                    else {
                        thumbnailOrNull = null;
                    }
                    String thumbnail = thumbnailOrNull;
                    if (thumbnailOrNull == null) {
                        thumbnail = "";
                    }
                    final ShareCardPayload shareCardPayload = new ShareCardPayload(sourceUrl, videoId, title, thumbnail);
                    // The card must agree with the share text, otherwise the arguments are
                    // invalid.
                    if (!shareCardPayload.matches(text)) {
                        throw new IncomingShareException("invalid_arguments");
                    }
                    cardPayload = shareCardPayload;
                }
                final IntakeStore store = incomingShareStore.journal;
                Intrinsics.checkNotNull((Object)shareId);
                IncomingSharePlan incomingSharePlan;
                // Validation, snapshot load, lookup and save all run inside this one block, so
                // other code holding the same lock cannot interleave between the plan check and
                // the save.
                synchronized (IntakeStore.LOCK) {
                    // The share id has to be a canonical UUID string.
                    boolean validId;
                    try {
                        // The round-trip rejects forms that fromString accepts but prints
                        // differently: an uppercase UUID parses, but toString gives lowercase, so
                        // the two strings differ.
                        validId = shareId.length() == 36 && Intrinsics.areEqual(UUID.fromString(shareId).toString(), shareId);
                    }
                    catch (IllegalArgumentException e) {
                        validId = false;
                    }
                    boolean valid = false;
                    // The caller id must be positive, the text must pass TextValidator, and there
                    // must be between 1 and 100 target ids.
                    if (validId && callerId > 0L && TextValidator.isValid(text) && !targetIds.isEmpty() && targetIds.size() <= 100) {
                        boolean allPositive = true;
                        if (!targetIds.isEmpty()) {
                            final Iterator idIterator = targetIds.iterator();
                            while (idIterator.hasNext()) {
                                if (((Number)idIterator.next()).longValue() <= 0L) {
                                    allPositive = false;
                                    break;
                                }
                            }
                        }
                        // Duplicates are rejected by comparing sizes: for [5, 7, 5] the distinct
                        // list has 2 elements against 3.
                        if (allPositive && CollectionsKt.distinct((Iterable)targetIds).size() == targetIds.size() && (cardPayload == null || cardPayload.matches(text))) {
                            valid = true;
                        }
                    }
                    IntakeStore.require(valid);
                    final IncomingShareJournal snapshot = store.loadSnapshot();
                    final Iterator<IncomingShareRecord> recordIterator = snapshot.pending.iterator();
                    IncomingShareRecord record;
                    // Linear search for the first pending record whose id equals shareId; record
                    // is null when none matches.
                    while (true) {
                        if (recordIterator.hasNext()) {
                            record = recordIterator.next();
                            if (Intrinsics.areEqual(record.id, shareId)) {
                                break;
                            }
                            continue;
                        }
                        else {
                            record = null;
                            break;
                        }
                    }
                    if (record == null) {
                        throw new IncomingShareException("share_unavailable");
                    }
                    final Long snapshotOwnerUserId = snapshot.ownerUserId;
                    // Both the journal owner and the record owner must equal the caller, although
                    // a record with no owner yet is accepted.
                    if (snapshotOwnerUserId != null && snapshotOwnerUserId == callerId && ((record.ownerUserId == null || record.ownerUserId == callerId) ? true : false)) {
                        // An existing plan is returned unchanged and nothing is saved, so a repeat
                        // call with different text or targets still gets the first plan.
                        if ((incomingSharePlan = record.plan) == null) {
                            final IncomingSharePlan newPlan = new IncomingSharePlan(callerId, text, CollectionsKt.toList(targetIds), cardPayload);
                            final List<IncomingShareRecord> pending = snapshot.pending;
                            // The pending list is rebuilt in its original order, and only records
                            // whose id equals shareId are replaced by a copy that carries the
                            // caller id and the new plan.
                            final ArrayList<IncomingShareRecord> updated = new ArrayList<IncomingShareRecord>(CollectionsKt.collectionSizeOrDefault((Iterable)pending, 10));
                            for (final IncomingShareRecord pendingRecord : pending) {
                                IncomingShareRecord incomingShareRecord;
                                if (Intrinsics.areEqual(pendingRecord.id, shareId)) {
                                    incomingShareRecord = IncomingShareRecord.copy(pendingRecord, ownerId, newPlan, 7);
                                }
                                else {
                                    incomingShareRecord = pendingRecord;
                                }
                                updated.add(incomingShareRecord);
                            }
                            // The rebuilt list is written back through a copy of the snapshot
                            // while the lock is still held.
                            store.save(IncomingShareJournal.copy(snapshot, updated, null, 5));
                            incomingSharePlan = newPlan;
                        }
                    }
                    else {
                        throw new IncomingShareException("owner_changed");
                    }
                }
                // The new plan and an existing one both go back to the caller through toPayload.
                return incomingSharePlan.toPayload();
            }
        }
    }
}

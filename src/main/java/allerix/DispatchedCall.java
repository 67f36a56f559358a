/*
 * Runs one deferred operation, picked by kind, on target with argument, and returns its result as
 * an Object. Kinds 0 and 1 clear or read an AlleRixVault; 3, 5 and 7 derive camera and codec
 * choices from capability data; 4 adds a muxer track; 8 clears stored preferences; 9 to 11 read
 * and rewrite the incoming-share journal under IntakeStore.LOCK. The remaining kinds forward to a
 * callback or unregister availability callbacks, and any kind outside 0 to 14 takes the default
 * branch. Each case casts target and argument to its own types, so a mismatched pairing fails with
 * ClassCastException. Every throwable leaves through sneakyThrow.
 */
package allerix;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import kotlin.Unit;

import androidx.camera.core.DynamicRange;

import L.C_2;
import L.S0_2;

import R6.F_2;

import W0.O_2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import androidx.media3.common.util.MediaFormatUtil;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.muxer.Muxer;
import androidx.media3.muxer.MuxerException;

import com.google.common.primitives.Ints;

import app.notificationpreview.IncomingShareJournal;
import app.notificationpreview.IncomingSharePlan;
import app.notificationpreview.IncomingShareRecord;
import app.notificationpreview.IncomingShareStore;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.SecureStorage;
import app.notificationpreview.IncomingShareException;

import j0.D_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import kotlin.text.Regex;

import k.E0_2;

import kotlin.jvm.functions.Function0;

import app.session.P_2;

import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;
import z.Z_2;
import z.c0_2;

public final class DispatchedCall implements Function0 {
    public final int kind;
    /**
     * Receiver and input of the chosen case, held untyped and cast inside invoke.
     */
    public final Object target;
    public final Object argument;

    public DispatchedCall(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One try covers every case, so any throwable, checked or not, is rethrown by sneakyThrow
        // rather than wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    AlleRixVault vault = (AlleRixVault) this.target;
                    byte[] expectedRevision = (byte[]) this.argument;
                    byte[] requiredRevision = AlleRixVault.copyRevision(expectedRevision);
                    VaultSnapshot content = vault.loadOrInitialize();
                    TreeMap records = content.records;
                    JournalInventoryResult inventoryResult = null;
                    // Clearing an already empty vault returns "current" without comparing
                    // revisions or persisting, so any expected revision is accepted there;
                    // otherwise the vault-wide revision must match exactly or CONFLICT is thrown.
                    if (records.isEmpty()) {
                        inventoryResult = new JournalInventoryResult("current", AlleRixVault.inventoryOf(content));
                    } else if (!MessageDigest.isEqual(content.vaultRevision, requiredRevision)) {
                        throw new VaultException(ErrorCode.CONFLICT);
                    } else {
                        // Records are cleared, the vault revision is replaced by one derived from
                        // the old value, and only then is the snapshot persisted and the inventory
                        // built from it.
                        records.clear();
                        content.vaultRevision = vault.newRevision(content.vaultRevision);
                        vault.persist(content);
                        inventoryResult = new JournalInventoryResult("cleared", AlleRixVault.inventoryOf(content));
                    }
                    return inventoryResult;
                }
                case 1: {
                    AlleRixVault vault = (AlleRixVault) this.target;
                    String slotId = (String) this.argument;
                    AlleRixVault.requireValidId(slotId);
                    // Read-only lookup after requireValidId: nothing is persisted, and an unknown
                    // id returns null instead of throwing.
                    Object record = vault.loadOrInitialize().records.get(slotId);
                    Object publicRecord = record != null ? AlleRixVault.toPublic((JournalRecord) record) : null;
                    return publicRecord;
                }
                case 2:
                    ((A.c_2) this.target).d((F_2) this.argument);
                    return Unit.INSTANCE;
                case 3: {
                    c0.r_2 request = (c0.r_2) this.argument;
                    String mime = request.b;
                    C_2 capabilities = request.c;
                    // Any of four gaps yields the no-argument c0.q_2: no codec profile for the
                    // MIME type, no supported dynamic ranges, no overlap between those and the
                    // ranges listed for the MIME type, or no quality with a usable size.
                    j0.C_2 codecProfile = D_2.a(mime);
                    c0.q_2 dynamicRangeResult = null;
                    if (codecProfile == null) {
                        dynamicRangeResult = new c0.q_2();
                    } else {
                        Set supportedDynamicRanges = capabilities.a();
                        if (supportedDynamicRanges.isEmpty()) {
                            dynamicRangeResult = new c0.q_2();
                        } else {
                            LinkedHashMap ignoredProfiles = i0.f_2.a;
                            String ignoredMime = i0.c_2.a;
                            // Collects each dynamic range whose table entry holds a non-empty set
                            // for this MIME type in any of its inner maps; only the ranges are
                            // kept, not the sets.
                            Set rangesForMime = new LinkedHashSet<>();
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) i0.c_2.g.getValue()).entrySet()) {
                                DynamicRange dynamicRange = (DynamicRange) entry.getKey();
                                i0.e rangeEntry = (i0.e) entry.getValue();
                                ArrayList mimeRanges = new ArrayList<>();
                                for (Map map : (Collection<Map>) rangeEntry.a.values()) {
                                    Set set = (Set) map.get(mime);
                                    if (set != null) {
                                        mimeRanges.addAll(set);
                                    }
                                }
                                if (!mimeRanges.isEmpty()) {
                                    rangesForMime.add(dynamicRange);
                                }
                            }
                            // Keeps the ranges that both the capabilities support and the table
                            // lists for the MIME type, in the order of supportedDynamicRanges.
                            Set intersect = CollectionsKt.intersect(supportedDynamicRanges, rangesForMime);
                            if (intersect.isEmpty()) {
                                dynamicRangeResult = new c0.q_2();
                            } else {
                                List supportedSizes = capabilities.z(34);
                                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(supportedSizes, 12));
                                // The sizes are copied into a hash set so the quality loop below
                                // can test membership quickly.
                                HashSet supportedSizeSet = new HashSet<>(mapCapacity);
                                CollectionsKt.toCollection(supportedSizes, supportedSizeSet);
                                c0.f_2 ignoredQuality = c0.f_2.e;
                                List allQualities = c0.f_2.m;
                                ArrayList qualityCandidates = new ArrayList<>(allQualities);
                                ArrayList qualities = new ArrayList<>();
                                // Only elements that are c0.f_2 instances pass, in the order of
                                // c0.f_2.m.
                                for (Object element : qualityCandidates) {
                                    if (element instanceof c0.f_2) {
                                        qualities.add(element);
                                    }
                                }
                                ArrayList qualitySizes = new ArrayList<>();
                                // Each quality is paired with the first of its listed sizes that
                                // is in the supported set and passes codecProfile.i for its width
                                // and height; a quality with none is dropped. For example, sizes
                                // [A, B] with A unsupported and B passing pair the quality with B.
                                for (c0.f_2 quality : (ArrayList<c0.f_2>) qualities) {
                                    Iterable typicalSizes = quality.d;
                                    Iterator it = typicalSizes.iterator();
                                    Object element = null;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            // Reset so that running out of sizes leaves element
                                            // null, which marks the quality as unmatched.
                                            element = null;
                                            break;
                                        }
                                        element = it.next();
                                        Size size = (Size) element;
                                        if (supportedSizeSet.contains(size) && codecProfile.i(size.getWidth(), size.getHeight())) {
                                            break;
                                        }
                                    }
                                    Size chosenSize = (Size) element;
                                    Pair qualitySize = null;
                                    if (chosenSize != null) {
                                        qualitySize = new Pair(quality, chosenSize);
                                    }
                                    if (qualitySize != null) {
                                        qualitySizes.add(qualitySize);
                                    }
                                }
                                Map sizesByQuality = MapsKt.toMap(qualitySizes);
                                if (sizesByQuality.isEmpty()) {
                                    dynamicRangeResult = new c0.q_2();
                                } else {
                                    // The result carries the sizes per quality and the intersected
                                    // dynamic ranges.
                                    dynamicRangeResult = new c0.q_2(sizesByQuality, intersect);
                                }
                            }
                        }
                    }
                    return dynamicRangeResult;
                }
                case 4: {
                    A.d_2 muxerHolder = (A.d_2) this.target;
                    MediaFormat config = (MediaFormat) this.argument;
                    E0_2 muxer = (E0_2) muxerHolder.o;
                    // A missing muxer fails here with NullPointerException before any metadata is
                    // written.
                    Objects.requireNonNull(muxer);
                    Muxer session = (Muxer) muxer.e;
                    F7.a_2.t(!muxer.b);
                    int trackIndex;
                    try {
                        // the calls below may throw MuxerException without declaring it
                        if (false) {
                            throw (MuxerException) null;
                        }
                        // The most negative float is the default for an absent key, so the
                        // comparison detects absence, and any real rate, stored as int or float,
                        // is recorded.
                        float captureRate = MediaFormatUtil.getFloatFromIntOrFloat(config, "capture-rate", -3.4028235E38f);
                        if (captureRate != -3.4028235E38f) {
                            String ignoredValue = O_2.a;
                            // The rate is stored as the four big-endian bytes of its float bits;
                            // for example, 240.0f becomes 0x43700000.
                            byte[] rateBytes = Ints.toByteArray(Float.floatToIntBits(captureRate));
                            session.addMetadataEntry(new MdtaMetadataEntry("com.android.capture.fps", rateBytes, 0, 23));
                        }
                        // Returns the index the muxer session assigns, after any capture-rate
                        // metadata has been added.
                        trackIndex = session.addTrack(MediaFormatUtil.createFormatFromMediaFormat(config));
                    } catch (MuxerException e) {
                        // MuxerException leaves as a RuntimeException carrying it, not as itself.
                        throw new RuntimeException(e);
                    }
                    return trackIndex;
                }
                case 5: {
                    P_2 host = (P_2) this.target;
                    List useCases = (List) this.argument;
                    boolean allSupported = false;
                    L.g_2 ignoredConfig = w.e.a;
                    androidx.camera.camera2.pipe.CameraMetadata cameraMetadata = host.a;
                    // Stream use cases are read only on API 33 and later; older devices, or a null
                    // or empty array, give false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        long[] availableValues = (long[]) ((Camera2CameraMetadata) cameraMetadata).get(key);
                        if (availableValues != null && availableValues.length != 0) {
                            HashSet availableUseCases = new HashSet<>();
                            for (long useCase : availableValues) {
                                availableUseCases.add(useCase);
                            }
                            // True only if each requested entry's c.n value appears in the
                            // camera's list; the first missing value stops the scan, and an empty
                            // request against a non-empty list gives true.
                            Iterator it = useCases.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    allSupported = true;
                                    break;
                                }
                                Object element = it.next();
                                if (!availableUseCases.contains(((S0_2) element).c.n)) {
                                    break;
                                }
                            }
                        }
                    }
                    return allSupported;
                }
                case 6: {
                    Regex regex = (Regex) this.target;
                    String input = (String) this.argument;
                    // find(input, 0) searches from the start; no match gives null.
                    return regex.find(input, 0);
                }
                case 7: {
                    androidx.camera.camera2.pipe.CameraMetadata cameraInfo = (androidx.camera.camera2.pipe.CameraMetadata) this.target;
                    CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                    Range[] array = (Range[]) ((Camera2CameraMetadata) cameraInfo).get(key);
                    Range range = null;
                    if (array != null && array.length != 0) {
                        // Picks the range whose scaled upper bound is 30 and whose lower bound is
                        // smallest; ties keep the earlier range because the test is strict. For
                        // example, [15000, 30000] scales to [15, 30] and wins over [30, 30]; with
                        // no upper bound of 30 the result is null.
                        for (Range candidate : array) {
                            Integer upper = (Integer) candidate.getUpper();
                            Integer lower = (Integer) candidate.getLower();
                            // values given in thousandths of a frame are scaled to frames per second
                            if (((Number) candidate.getUpper()).intValue() >= 1000) {
                                // Integer division truncates, so 29970 becomes 29, and such a
                                // range never counts as 30.
                                upper = ((Number) candidate.getUpper()).intValue() / 1000;
                            }
                            if (((Number) candidate.getLower()).intValue() >= 1000) {
                                lower = ((Number) candidate.getLower()).intValue() / 1000;
                            }
                            Range scaled = new Range<>(lower, upper);
                            Integer scaledUpper = (Integer) scaled.getUpper();
                            if (scaledUpper != null && scaledUpper.intValue() == 30 && (range == null
                                    || ((Number) scaled.getLower()).intValue() < ((Number) range.getLower()).intValue())) {
                                range = scaled;
                            }
                        }
                    }
                    return range;
                }
                case 8:
                    // commit writes synchronously and reports success; false becomes
                    // IllegalStateException, while success returns null.
                    if (!((SecureStorage) this.target).preferencesFor((String) this.argument).edit().clear().commit()) {
                        throw new IllegalStateException("Protected storage is unavailable");
                    }
                    return null;
                case 9: {
                    IncomingShareStore shareStore = (IncomingShareStore) this.target;
                    List ids = (List) this.argument;
                    Object payload = null;
                    // With no owner set the call returns null without consuming pendingError or
                    // reading the journal.
                    if (shareStore.ownerUserId != null) {
                        String pendingError = shareStore.pendingError;
                        // The stored error is cleared before it is thrown, so exactly one caller
                        // sees it.
                        shareStore.pendingError = null;
                        if (pendingError != null) {
                            throw new IncomingShareException(pendingError);
                        }
                        IntakeStore intakeStore = shareStore.journal;
                        Set excluded;
                        if (ids != null) {
                            // A null list excludes nothing; converting to a set merges duplicates
                            // before the limit of 8 is checked, so nine copies of one id pass.
                            excluded = CollectionsKt.toSet(ids);
                        } else {
                            excluded = EmptySet.INSTANCE;
                        }
                        IncomingShareRecord next = null;
                        synchronized (IntakeStore.LOCK) {
                            // at most 8 ids, each a canonical UUID
                            boolean valid = true;
                            if (excluded.size() > 8) {
                                valid = false;
                            } else {
                                for (String id : (Set<String>) excluded) {
                                    boolean isUuid = false;
                                    if (id != null) {
                                        try {
                                            // Canonical form is checked by a round trip through
                                            // UUID: uppercase or short-group ids parse but print
                                            // differently, unparsable ones throw and stay false,
                                            // and null ids fail.
                                            isUuid = id.length() == 36 && Objects.equals(UUID.fromString(id).toString(), id);
                                        } catch (IllegalArgumentException ignored) {
                                        }
                                    }
                                    if (!isUuid) {
                                        valid = false;
                                        break;
                                    }
                                }
                            }
                            // An invalid exclusion set is rejected by IntakeStore.require before
                            // the journal is read.
                            IntakeStore.require(valid);
                            IncomingShareJournal journal = intakeStore.loadSnapshot();
                            Iterator it = journal.pending.iterator();
                            while (it.hasNext()) {
                                IncomingShareRecord record = (IncomingShareRecord) it.next();
                                // Takes the first pending record, in journal order, whose owner
                                // equals the journal's owner and whose id is not excluded; if none
                                // qualifies the result stays null. The payload map is built after
                                // the lock is released.
                                if (Objects.equals(record.ownerUserId, journal.ownerUserId) && !excluded.contains(record.id)) {
                                    next = record;
                                    break;
                                }
                            }
                        }
                        if (next != null) {
                            // The map always has id, text, createdAt and ownerUserId; plan is
                            // added only when the record has one.
                            Map map = MapsKt.createMapBuilder();
                            map.put("id", next.id);
                            map.put("text", next.text);
                            map.put("createdAt", next.createdAt);
                            map.put("ownerUserId", next.ownerUserId);
                            IncomingSharePlan plan = next.plan;
                            if (plan != null) {
                                map.put("plan", plan.toPayload());
                            }
                            payload = MapsKt.build(map);
                        }
                    }
                    return payload;
                }
                case 10: {
                    IncomingShareStore shareStore = (IncomingShareStore) this.target;
                    String id = (String) this.argument;
                    // Unlike kind 9, a missing owner is an error here and is reported as
                    // "owner_changed".
                    if (shareStore.ownerUserId == null) {
                        throw new IncomingShareException("owner_changed");
                    }
                    IntakeStore intakeStore = shareStore.journal;
                    Objects.requireNonNull(id);
                    synchronized (IntakeStore.LOCK) {
                        boolean valid = false;
                        try {
                            // Same canonical-UUID test as kind 9; a null id has already failed in
                            // requireNonNull.
                            if (id.length() == 36 && Objects.equals(UUID.fromString(id).toString(), id)) {
                                valid = true;
                            }
                        } catch (IllegalArgumentException e) {
                        }
                        IntakeStore.require(valid);
                        IncomingShareJournal journal = intakeStore.loadSnapshot();
                        IncomingShareRecord found = null;
                        Iterator it = journal.pending.iterator();
                        while (it.hasNext()) {
                            IncomingShareRecord record = (IncomingShareRecord) it.next();
                            if (Objects.equals(record.id, id)) {
                                found = record;
                                break;
                            }
                        }
                        // An id that is not pending saves nothing, but the call still posts an
                        // update and returns true, so completing twice is not an error.
                        if (found != null) {
                            // A record whose owner differs from the journal owner is refused
                            // rather than removed.
                            if (!Objects.equals(found.ownerUserId, journal.ownerUserId)) {
                                throw new IncomingShareException("owner_changed");
                            }
                            Iterable pending = journal.pending;
                            ArrayList remaining = new ArrayList<>();
                            for (Object pendingRecord : pending) {
                                if (!Objects.equals(((IncomingShareRecord) pendingRecord).id, id)) {
                                    remaining.add(pendingRecord);
                                }
                            }
                            // The id is appended to processed; distinct keeps first occurrences,
                            // so an id already listed keeps its earlier place, and takeLast keeps
                            // only the newest 32. For example, 32 entries plus a new id drop the
                            // oldest.
                            intakeStore.save(IncomingShareJournal.copy(journal, remaining, CollectionsKt.takeLast(CollectionsKt.distinct(CollectionsKt.plus(journal.processed, CollectionsKt.listOf(id))), 32), 1));
                        }
                    }
                    // postUpdate runs after the lock is released, whether or not anything changed.
                    shareStore.postUpdate();
                    return Boolean.TRUE;
                }
                case 11: {
                    IncomingShareStore shareStore = (IncomingShareStore) this.target;
                    Long ownerId = (Long) this.argument;
                    IntakeStore intakeStore = shareStore.journal;
                    synchronized (IntakeStore.LOCK) {
                        // A null owner is allowed and leaves the journal unowned; a non-null owner
                        // must be positive.
                        IntakeStore.require(ownerId == null || ownerId.longValue() > 0L);
                        IncomingShareJournal journal = intakeStore.loadSnapshot();
                        // records owned by someone else are dropped
                        ArrayList removed = new ArrayList<>();
                        // With a null owner every owned record is removed; otherwise only records
                        // owned by another user are removed. Unowned records stay in both cases.
                        for (Object element : journal.pending) {
                            Long recordOwner = ((IncomingShareRecord) element).ownerUserId;
                            if (recordOwner != null) {
                                if (ownerId == null || recordOwner.longValue() != ownerId.longValue()) {
                                    removed.add(element);
                                }
                            }
                        }
                        ArrayList kept = new ArrayList<>();
                        for (Object element : journal.pending) {
                            if (!removed.contains((IncomingShareRecord) element)) {
                                kept.add(element);
                            }
                        }
                        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kept, 10));
                        // Unowned records are adopted by the new owner when there is one; with a
                        // null owner they stay unowned.
                        for (IncomingShareRecord record : (ArrayList<IncomingShareRecord>) kept) {
                            if (record.ownerUserId == null && ownerId != null) {
                                record = IncomingShareRecord.copy(record, ownerId, null, 23);
                            }
                            updated.add(record);
                        }
                        List processed = journal.processed;
                        ArrayList removedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(removed, 10));
                        for (IncomingShareRecord record : (ArrayList<IncomingShareRecord>) removed) {
                            removedIds.add(record.id);
                        }
                        // Removed ids join processed under the same distinct-then-last-32 rule as
                        // kind 10.
                        List remainingProcessed = CollectionsKt.takeLast(CollectionsKt.distinct(CollectionsKt.plus(processed, removedIds)), 32);
                        IncomingShareJournal updatedJournal = new IncomingShareJournal(ownerId, updated, remainingProcessed);
                        // The journal is written only when the rebuilt journal differs from the
                        // loaded one by equals.
                        if (!updatedJournal.equals(journal)) {
                            intakeStore.save(updatedJournal);
                        }
                    }
                    // The owner field changes after the journal is saved and the lock released;
                    // kinds 9 and 10 read this field.
                    shareStore.ownerUserId = ownerId;
                    shareStore.postUpdate();
                    return Boolean.TRUE;
                }
                case 12:
                    ((kotlin.jvm.functions.Function1) this.target).invoke((z.c_2) this.argument);
                    return Unit.INSTANCE;
                case 13:
                    ((CameraManager) this.target).unregisterAvailabilityCallback((z.F_2) this.argument);
                    return Unit.INSTANCE;
                case 14:
                    ((c0_2) this.target).p.unregisterAvailabilityCallback((Z_2) this.argument);
                    return Unit.INSTANCE;
                default:
                    ((CameraManager) this.target).unregisterAvailabilityCallback((Z_2) this.argument);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // A MuxerException from kind 4 arrives here already wrapped in a RuntimeException;
            // every other throwable leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the called code does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so thrown propagates as itself even when
        // checked; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

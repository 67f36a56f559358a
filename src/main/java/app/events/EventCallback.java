/*
 * Groups callback logic for several libraries into one object that picks its behaviour by which
 * interface method is called. Each method reads the three constructor values under its own casts,
 * so an instance only works with the interface whose casts match how it was built. The data
 * transport paths work together: the no-argument execute logs an event, stores it by passing a new
 * instance of kind 4 to the event store's transaction, and then asks the work scheduler to run for
 * the event's transport context. The apply method also rebuilds persisted events from a cursor
 * (kind 3) and assembles client metrics from drop counts and database size (any other kind). The
 * other methods relay Sentry span, transaction and session updates, camera surface requests, media
 * load events, text track creation, push token refresh and failure handling.
 */
package app.events;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import androidx.camera.core.SurfaceRequest;
import app.core.SurfaceRequestCallback;

import surfaces.SurfaceCallback;
import surfaces.SurfaceListener;
import io.flutter.plugins.camerax.SystemServicesManager;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.gms.common.internal.Preconditions;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import androidx.camera.video.VideoEncoderSession;

import com.baseflow.geolocator.errors.ErrorCallback;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.Store;

import io.flutter.view.TextureRegistry;
import io.sentry.CompositePerformanceCollector;
import io.sentry.TransactionFinishedCallback;
import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.O0_2;
import io.sentry.Scope;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.u1_2;
import io.sentry.Span;
import io.sentry.SpanFinishedCallback;

import androidx.camera.video.internal.encoder.InvalidConfigException;
import encoder.EncoderInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.collect.ImmutableList;

import app.notificationpreview.CleanupState;
import app.notificationpreview.SentryEventSanitizer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each interface method casts first, second and third to its own types, so pairing an instance
 * with the wrong interface fails with ClassCastException only when the method runs.
 */
public final class EventCallback implements
        OnFailureListener,
        SQLiteEventStore.Function,
        SurfaceRequestCallback,
        SynchronizationGuard.CriticalSection,
        androidx.media3.common.util.Consumer,
        SuccessContinuation,
        Scope.IWithSession,
        SpanFinishedCallback,
        Scope.IWithTransaction,
        CallbackToFutureAdapter.Resolver,
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory,
        SentryOptions.BeforeSendCallback {

    /**
     * Only apply reads this value; every other interface method ignores it.
     */
    public final int          kind;
    /**
     * The meaning of first, second and third depends on the method called; for apply with kind 4,
     * for example, they hold the store, the event and the transport context.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public EventCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs when a span finishes, in three steps. It forwards the span to the callback in second,
     * then passes first to the transaction-finished callback from first's transaction options,
     * then stores the collector's stop result. Each step is skipped when its callback or collector
     * is null.
     */
    @Override
    public void execute(Span scopeItem) {
        u1_2 scopeHolder = (u1_2) first;
        SpanFinishedCallback scopeCallback = (SpanFinishedCallback) second;
        AtomicReference performanceCollectionDataRef = (AtomicReference) third;
        if (scopeCallback != null) {
            scopeCallback.execute(scopeItem);
        }
        TransactionFinishedCallback observer = scopeHolder.transactionOptions.getTransactionFinishedCallback();
        if (observer != null) {
            observer.execute(scopeHolder);
        }
        CompositePerformanceCollector collector = scopeHolder.compositePerformanceCollector;
        if (collector != null) {
            // This void callback hands its result back only through the shared reference from
            // third; with no collector the reference keeps its previous value.
            performanceCollectionDataRef.set(collector.stop(scopeHolder));
        }
    }

    /**
     * The argument is the transaction the scope already holds. The transaction in third is bound
     * only when that argument is null, so an existing binding is never replaced, and the rejected
     * name is logged at debug level.
     */
    @Override
    public void accept(ITransaction otherTransaction) {
        io.sentry.android.core.internal.gestures.SentryGestureListener helper = (io.sentry.android.core.internal.gestures.SentryGestureListener) first;
        IScope scope = (IScope) second;
        ITransaction transaction = (ITransaction) third;
        if (otherTransaction == null) {
            scope.setTransaction(transaction);
        } else {
            helper.options
                    .getLogger()
                    .log(
                            SentryLevel.DEBUG,
                            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                            transaction.getName());
        }
    }

    /**
     * Dispatches on kind, and the store passes a different object as input for each case: a cursor
     * for kind 3 and the default, and the open database for kind 4.
     */
    @Override
    public Object apply(Object input) {
        // 3: reads persisted events, 4: stores an event, otherwise: builds the client metrics
        switch (kind) {
            default: {
                // Each cursor row holds a source name, a reason code and a count, and becomes one
                // LogEventDropped entry in the HashMap from second, keyed by source.
                Cursor cursor = (Cursor) input;
                HashMap map = (HashMap) second;
                ClientMetrics.Builder metricsBuilder = (ClientMetrics.Builder) third;

                SQLiteEventStore obj = (SQLiteEventStore) first;
                obj.getClass();
                HashMap eventsBySource = (HashMap) map;
                Cursor rows = cursor;
                while (rows.moveToNext()) {
                    String string = rows.getString(0);
                    int reasonCode = rows.getInt(1);
                    // Codes 1 to 6 map to named reasons, for example 2 to CACHE_FULL. Code 0 stays
                    // REASON_UNKNOWN without logging, and any other value also falls back to it
                    // after a debug log.
                    LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = LogEventDropped.Reason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = LogEventDropped.Reason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = LogEventDropped.Reason.SERVER_ERROR;
                        } else {
                            Logging.d(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }
                    long count = rows.getLong(2);
                    // Rows for the same source append to one list, so a source seen with two
                    // reasons ends up with two entries.
                    if (!eventsBySource.containsKey(string)) {
                        eventsBySource.put(string, new ArrayList());
                    }
                    ((List) eventsBySource.get(string)).add(new LogEventDropped(count, reason));
                }
                // Each source becomes one LogSourceMetrics appended to the builder's list. The
                // list's order follows HashMap iteration and is not sorted.
                for (Map.Entry entry : (Set<Map.Entry>) eventsBySource.entrySet()) {
                    int defaultCount = LogSourceMetrics.defaultCount;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List droppedEvents = Collections.unmodifiableList((List) entry.getValue());
                    LogSourceMetrics sourceMetrics = new LogSourceMetrics(key, droppedEvents);
                    ((ArrayList) metricsBuilder.logSourceMetrics).add(sourceMetrics);
                }
                // The time window runs from the last recorded metrics upload to the store's
                // current wall-clock time, both in milliseconds.
                long millis = obj.wallClock.getTime();
                SQLiteDatabase database = obj.getDb();
                // The state read runs in its own transaction. It is marked successful only if the
                // query and read complete, and endTransaction runs in every case.
                database.beginTransaction();
                TimeWindow timeWindow;
                try {
                    Cursor stateCursor = database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        // The result of moveToNext is not checked, so the code relies on the state
                        // table holding a row.
                        stateCursor.moveToNext();
                        long lastUploadMillis = stateCursor.getLong(0);
                        timeWindow = new TimeWindow(lastUploadMillis, millis);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.timeWindow = timeWindow;
                long pageCount = obj.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = obj.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Current database size is page count times page size; for example, 10 pages of
                // 4096 bytes give 40960 bytes.
                long currentSizeBytes = pageCount * pageSize;
                EventStoreConfig defaultConfig = EventStoreConfig.DEFAULT;
                // The limit reported here comes from EventStoreConfig.DEFAULT, not from the
                // store.config checked when inserting.
                StorageMetrics storageMetrics = new StorageMetrics(currentSizeBytes, defaultConfig.maxStorageSizeInBytes);
                metricsBuilder.globalMetrics = new GlobalMetrics(storageMetrics);
                metricsBuilder.appNamespace = (String) obj.packageName.get();
                // The source list is wrapped unmodifiable before it goes into the returned
                // metrics.
                return new ClientMetrics(
                        (TimeWindow) metricsBuilder.timeWindow,
                        Collections.unmodifiableList((ArrayList) metricsBuilder.logSourceMetrics),
                        (GlobalMetrics) metricsBuilder.globalMetrics,
                        (String) metricsBuilder.appNamespace);
            }
            // Inserts one event and returns its new row id, or returns -1 when the database has
            // already reached the configured size limit.
            case 4: {
                EventInternal event = (EventInternal) second;
                EncodedPayload encodedPayload = event.encodedPayload;
                String transportName = event.transportName;
                TransportContext transportContext = (TransportContext) third;
                SQLiteDatabase database = (SQLiteDatabase) input;
                SQLiteEventStore store = (SQLiteEventStore) first;
                // Holds the current database size (page count times page size), which is compared
                // against the store's configured limit.
                long maxStorageSizeBytes = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                        * store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                if (maxStorageSizeBytes >= store.config.maxStorageSizeInBytes) {
                    // A full store records one CACHE_FULL drop for this transport name and writes
                    // nothing, not even a transport context row.
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, transportName);
                    return -1L;
                }
                // Reuses a matching transport context row if there is one. Otherwise it inserts a
                // new row with next_request_ms 0 and the extras Base64-encoded with flag 0
                // (Base64.DEFAULT), leaving extras unset when absent.
                Long existingContextId = SQLiteEventStore.getTransportContextId(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.priority)));
                    contextValues.put("next_request_ms", 0);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                int maxInlineBlobSize = store.config.maxBlobByteSizePerRow;
                byte[] payloadBytes = encodedPayload.bytes;
                // Payloads no larger than maxBlobByteSizePerRow are stored in the events row.
                // Larger ones leave an empty payload there and are written to event_payloads in
                // chunks.
                boolean isInline = payloadBytes.length <= maxInlineBlobSize;
                ContentValues values = new ContentValues();
                values.put("context_id", Long.valueOf(contextId));
                values.put("transport_name", transportName);
                values.put("timestamp_ms", event.eventMillis);
                values.put("uptime_ms", event.uptimeMillis);
                values.put("payload_encoding", encodedPayload.encoding.name);
                values.put("code", event.code);
                values.put("num_attempts", 0);
                values.put("inline", Boolean.valueOf(isInline));
                values.put("payload", isInline ? payloadBytes : new byte[0]);
                long eventId = database.insert("events", null, values);
                if (!isInline) {
                    int chunkSize = maxInlineBlobSize;
                    // Chunks are numbered from 1. For example, a 2500-byte payload with a
                    // 1000-byte limit gives ceil(2.5) = 3 chunks covering bytes 0-999, 1000-1999
                    // and 2000-2499, and the last chunk is shorter.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / chunkSize);
                    for (int chunkIndex = 1; chunkIndex <= chunkCount; chunkIndex++) {
                        int startIndex = (chunkIndex - 1) * chunkSize;
                        int endIndex = Math.min(chunkIndex * chunkSize, payloadBytes.length);
                        byte[] chunkData = Arrays.copyOfRange(payloadBytes, startIndex, endIndex);
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(chunkIndex));
                        chunkValues.put("bytes", chunkData);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes one event_metadata row linked to the new event id.
                Map unmodifiableMetadata = Collections.unmodifiableMap(event.autoMetadata);
                for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMetadata.entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // The id is returned boxed as a Long, which the no-argument execute casts back.
                return eventId;
            }
            // Turns each cursor row into a PersistedEvent for the transport context in third and
            // appends it to the list in second. It returns null because results leave only through
            // that list.
            case 3: {
                TransportContext transportContext = (TransportContext) third;
                SQLiteEventStore store = (SQLiteEventStore) first;
                ArrayList persistedEvents = (ArrayList) second;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long contextId = cursor.getLong(0);
                    // Columns read below are: 0 the id given to PersistedEvent, 1 transport name,
                    // 2 event time, 3 uptime, 4 encoding, 5 inline payload, 6 code and 7 inline
                    // flag.
                    boolean inline = cursor.getInt(7) != 0;
                    EventInternal.Builder builder = new EventInternal.Builder();
                    builder.autoMetadata = new HashMap();
                    String transport = cursor.getString(1);
                    // A row without a transport name aborts the whole read with
                    // NullPointerException instead of skipping that row.
                    if (transport == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transport;
                    builder.eventMillis = Long.valueOf(cursor.getLong(2));
                    builder.uptimeMillis = Long.valueOf(cursor.getLong(3));
                    if (inline) {
                        String persistedEncoding = cursor.getString(4);
                        // A null encoding column falls back to the store's protobuf encoding, in
                        // both branches.
                        Encoding encoding = (persistedEncoding == null) ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(persistedEncoding);
                        byte[] persistedPayload = cursor.getBlob(5);
                        builder.encodedPayload = new EncodedPayload(encoding, persistedPayload);
                    } else {
                        // Non-inline payloads are rebuilt from event_payloads rows ordered by
                        // sequence_num, the same numbering the insert path writes.
                        String persistedEncoding = cursor.getString(4);
                        Encoding encoding = (persistedEncoding == null) ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(persistedEncoding);
                        SQLiteDatabase db = store.getDb();
                        String query = "event_payloads";
                        String[] columns = new String[] {"bytes"};
                        String selection = "event_id = ?";
                        String[] selectionArgs = new String[] {String.valueOf(contextId)};
                        String groupBy = null;
                        String having = null;
                        String orderBy = "sequence_num";
                        Cursor payloadCursor = db.query(query, columns, selection, selectionArgs, groupBy, having, orderBy);
                        try {
                            List chunks = new ArrayList();
                            // The first pass collects the chunks and sums their lengths (for
                            // example 1000+1000+500 = 2500), so the joined array is allocated
                            // once. The second pass copies each chunk at its running offset, and
                            // with no rows the payload is an empty array.
                            int totalSize = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalSize += chunk.length;
                            }
                            byte[] fullBlob = new byte[totalSize];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, fullBlob, offset, chunk.length);
                                offset += chunk.length;
                            }
                            builder.encodedPayload = new EncodedPayload(encoding, fullBlob);
                        } finally {
                            // The chunk cursor is closed even when reading a blob throws.
                            payloadCursor.close();
                        }
                    }
                    // The code stays unset when the column is SQL NULL instead of becoming 0.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    EventInternal persistedEvent = builder.build();
                    persistedEvents.add(new PersistedEvent(contextId, transportContext, persistedEvent));
                }
                return null;
            }
        }
    }

    /**
     * Serves a camera preview surface request. It sizes the producer to the requested resolution,
     * forces a new surface from it, and gives that surface to the request together with a
     * SurfaceListener built from the handler, the surface and the services manager.
     */
    @Override
    public void deliver(SurfaceRequest result) {
        io.flutter.plugins.camerax.PreviewProxyApi handler = (io.flutter.plugins.camerax.PreviewProxyApi) first;
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) second;
        SystemServicesManager callback = (SystemServicesManager) third;
        handler.getClass();
        producer.setCallback(new callbacks.ProducerCallback(result, 22));
        producer.setSize(result.getResolution().getWidth(), result.getResolution().getHeight());
        Surface surface = producer.getForcedNewSurface();
        // Each request gets its own new single-thread executor for the completion listener.
        result.provideSurface(
                surface,
                Executors.newSingleThreadExecutor(),
                new SurfaceListener(handler, surface, callback));
    }

    /**
     * Continuation run with the fetched token. It caches the token under the subtype and the key
     * from second, and broadcasts NEW_TOKEN for the default app when the token differs from the
     * cached one in third or none was cached. The task resolves to the token in every case.
     */
    @Override
    public Task then(Object subscriber) {
        FirebaseMessaging something = (FirebaseMessaging) first;
        String string = (String) second;
        Store.Token cachedToken = (Store.Token) third;
        String token = (String) subscriber;
        Store store = FirebaseMessaging.getStore(something.context);
        String subtype = something.getSubtype();
        String appVersion = something.metadata.getAppVersion();
        // Locking on the store object keeps concurrent token writes to it apart, and commit writes
        // the preferences synchronously.
        synchronized (store) {
            String encoded = Store.Token.encode(token, appVersion, System.currentTimeMillis());
            // A null encoding skips caching, but the change check below still runs.
            if (encoded != null) {
                SharedPreferences.Editor editor = store.store.edit();
                editor.putString(Store.createTokenKey(subtype, string), encoded);
                editor.commit();
            }
        }
        if (cachedToken == null || !token.equals(cachedToken.token)) {
            FirebaseApp application = something.firebaseApp;
            application.checkNotDeleted();
            // Apps other than the default one update the cache but get no NEW_TOKEN broadcast.
            if ("[DEFAULT]".equals(application.name)) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    application.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + application.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new FcmBroadcastProcessor(something.context).process(intent);
            }
        }
        return com.google.android.gms.tasks.Tasks.forResult(token);
    }

    /**
     * Builds one TextTrackInfo per track in the group, pairing track i with progress[i], so
     * progress needs at least as many entries as the group has tracks. The two strings from second
     * and third are passed unchanged to every info; a group of 3 tracks gives 3 infos with indices
     * 0 to 2.
     */
    @Override
    public ImmutableList<androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TextTrackInfo> create(int r, TrackGroup batchInput, int[] progress) {
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters owner = (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) first;
        TrackGroup batch = batchInput;
        String primaryTag = (String) second;
        String string = (String) third;
        ImmutableList.Builder<androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TextTrackInfo> builder = ImmutableList.builder();
        for (int index = 0; index < batch.length; index = index + 1) {
            builder.add(new androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TextTrackInfo(r, batch, index, owner, progress[index], primaryTag, string));
        }
        return builder.build();
    }

    /**
     * A sanitized event is returned only when reporting is on, the event is later than
     * cutoff (if set), and it is no earlier than enabledSince. Otherwise null is returned and
     * the event is dropped.
     */
    @Override
    public SentryEvent execute(SentryEvent event, Hint hint) {
        AtomicBoolean reportingEnabled = (AtomicBoolean) first;
        CleanupState state = (CleanupState) second;
        String userDsn = (String) third;
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(hint, "hint");

        long timestamp = event.getTimestamp().getTime();

        SentryEvent result = null;
        if (reportingEnabled.get()) {
            Long lastRegisterSuccessMillis = state.cutoff;
            // A null cutoff disables that check. Otherwise the event must be strictly later, so
            // with a cutoff of 1000 an event at exactly 1000 is dropped.
            if (lastRegisterSuccessMillis == null || timestamp > lastRegisterSuccessMillis) {
                Long startMillis = state.enabledSince;
                // Whenever reporting is on and the cutoff passes, enabledSince must be set;
                // checkNotNull throws otherwise.
                Intrinsics.checkNotNull(startMillis);
                // This bound is inclusive, unlike the cutoff.
                if (timestamp >= startMillis) {
                    Set keys = SentryEventSanitizer.KNOWN_EXCEPTION_TYPES;
                    String model = Build.MODEL;
                    String release = Build.VERSION.RELEASE;
                    result = SentryEventSanitizer.sanitize(event, userDsn);
                }
            }
        }

        // For a dropped event the hint is settled here: retry is switched off, the submission is
        // marked done and any blocking flush is released. Each check is separate, so a hint
        // implementing several of these gets every matching call.
        if (result == null) {
            Object hintObj = hint.get("sentry:typeCheckHint");
            io.sentry.hints.Retryable bridge = null;

            if (hintObj instanceof io.sentry.hints.Retryable) {
                bridge = (io.sentry.hints.Retryable) hintObj;
            }
            if (bridge != null) {
                bridge.setRetry(false);
            }

            if (hintObj instanceof io.sentry.hints.SubmissionResult) {
                ((io.sentry.hints.SubmissionResult) hintObj).setResult(true);
            }

            if (hintObj instanceof io.sentry.hints.BlockingFlushHint) {
                ((io.sentry.hints.BlockingFlushHint) hintObj).markFlushed();
            }
        }

        return result;
    }

    /**
     * Critical section that stores one event. It logs priority, name and backend at debug level,
     * inserts through a kind-4 instance inside the store's transaction, and then asks the work
     * scheduler to run for this transport context. It returns null.
     */
    @Override
    public Object execute() {
        DefaultScheduler that = (DefaultScheduler) first;
        TransportContext transportContext = (TransportContext) second;
        EventInternal event = (EventInternal) third;
        SQLiteEventStore store = (SQLiteEventStore) that.eventStore;
        store.getClass();
        Priority priority = transportContext.priority;
        String transportName = event.transportName;
        String backendName = transportContext.backendName;
        String tag = Logging.getTag("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) store.inTransaction(new EventCallback(store, event, transportContext, 4))).getClass();
        that.workScheduler.schedule(transportContext, 1, false);
        return null;
    }

    /**
     * Handles a failure using the service helper in first, the activity in second and the error
     * callback in third. A resolvable status with code 6 launches its resolution, an ApiException
     * with status 8502 restarts updates, and the remaining cases report error 3 to the callback.
     */
    @Override
    public void onFailure(Exception exception) {
        ServiceHelper error = (ServiceHelper) first;
        Activity activity = (Activity) second;
        ErrorCallback fragment = (ErrorCallback) third;

        if (exception instanceof ResolvableApiException) {

            Status status = ((ResolvableApiException) exception).mStatus;

            // Without an activity the resolution cannot be started, so the error is reported at
            // once.
            if (activity == null) {
                fragment.onError(3);
                return;
            }

            Status s = status;

            int statusCode = s.statusCode;

            if (statusCode != 6) {
                // Fallback: treat as generic error
                fragment.onError(3);
                return;
            }

            try {
                int requestCode = error.requestCode;
                PendingIntent pendingIntent = s.resolution;
                boolean hasResolution = (pendingIntent != null);

                // With no pending intent the method returns without calling the error callback.
                if (!hasResolution) {
                    return;
                }

                Preconditions.checkNotNull(pendingIntent);
                // The result returns to the activity under the helper's requestCode, with no
                // fill-in intent and all flag values zero.
                activity.startIntentSenderForResult(
                        pendingIntent.getIntentSender(),
                        requestCode,
                        null,
                        0,
                        0,
                        0
                );

            } catch (IntentSender.SendIntentException e) {
                // A failed launch is reported with the same error code as the other failure cases.
                fragment.onError(3);
            }

        } else {
            // Any exception that is not resolvable is cast to ApiException here, so other types
            // throw ClassCastException. Status 8502 restarts updates with the stored options.
            ApiException statusException = (ApiException) exception;
            int statusCode = statusException.mStatus.statusCode;

            if (statusCode == 8502) {
                error.startUpdates(error.locationOptions);
            } else {
                fragment.onError(3);
            }
        }
    }

    /**
     * Configures the video encoder for a surface request. It builds an EncoderImpl from the
     * session's executor, the config in third and the request's session type. If the encoder's
     * input is a SurfaceInput, it gives that surface to the request and completes the future with
     * the encoder. The returned string is the future's debug tag.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoEncoderSession current = (VideoEncoderSession) first;
        SurfaceRequest previous = (SurfaceRequest) second;
        androidx.camera.video.internal.encoder.EncoderConfig config = (androidx.camera.video.internal.encoder.EncoderConfig) third;
        try {
            androidx.camera.video.internal.encoder.EncoderFactory encoderFactory = current.mVideoEncoderFactory;
            encoderFactory.getClass();
            // mVideoEncoder is stored before the input type check, so it stays set even when the
            // future fails.
            androidx.camera.video.internal.encoder.EncoderImpl videoEncoder = new androidx.camera.video.internal.encoder.EncoderImpl(
                    current.mExecutor,
                    config,
                    previous.getSessionType()
            );
            EncoderInput encoderInput = videoEncoder.mEncoderInput;
            current.mVideoEncoder = videoEncoder;
            if (!(encoderInput instanceof encoder.SurfaceInput)) {
                Throwable failure = new AssertionError("The EncoderInput of video isn't a SurfaceInput.");
                completer.setException(failure);
                return "ConfigureVideoEncoderFuture " + current;
            }
            Surface surface = ((encoder.SurfaceInput) encoderInput).getSurface();
            // The surface is recorded as the session's active surface before it is handed to the
            // request.
            current.mActiveSurface = surface;
            camerax.media.MediaUtils.logDebug("VideoEncoderSession", "provide surface: " + surface);
            previous.provideSurface(surface, current.mSequentialExecutor, new SurfaceCallback(current, 4));
            // The encoder state is set to 4 only after the surface has been provided and before
            // the future completes.
            current.mVideoEncoderState = 4;
            completer.set(current.mVideoEncoder);
        } catch (InvalidConfigException encoderException) {
            camerax.media.MediaUtils.logErrorWithCause("VideoEncoderSession", "Unable to initialize video encoder.", encoderException);
            completer.setException(encoderException);
        }

        return "ConfigureVideoEncoderFuture " + current;
    }

    /**
     * Delivers one load event to a listener, using the dispatcher's window index with the load
     * info and media data captured at construction.
     */
    @Override
    public void accept(Object listener) {
        MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) first;
        LoadEventInfo loadInfo = (LoadEventInfo) second;
        MediaLoadData mediaData = (MediaLoadData) third;
        ((MediaSourceEventListener) listener).onLoadEvent(dispatcher.windowIndex, loadInfo, mediaData);
    }

    /**
     * Applies an event to the scope's current session. A crashed event sets state Crashed, and an
     * AbnormalExit hint overrides that with Abnormal and its mechanism. The session counts as
     * errored when the event crashed or is errored.
     */
    @Override
    public void accept(Session buffer) {

        O0_2 stack = (O0_2) first;
        SentryEvent event = (SentryEvent) second;
        Hint token = (Hint) third;
        if (buffer != null) {
            boolean crashed = event.isCrashed();
            Session.State state = crashed ? Session.State.Crashed : null;
            boolean errored = Session.State.Crashed == state || event.isErrored();
            // The user agent is taken from the request's user-agent header only when the request,
            // the headers and the key are all present; otherwise it is null.
            String userAgent = event.getRequest() != null
                    && event.getRequest().getHeaders() != null
                    && event.getRequest().getHeaders().containsKey("user-agent")
                    ? (String) event.getRequest().getHeaders().get("user-agent")
                    : null;
            String abnormalMechanism = null;
            Object hint = token.get("sentry:typeCheckHint");
            if (hint instanceof io.sentry.hints.AbnormalExit) {
                abnormalMechanism = ((io.sentry.hints.AbnormalExit) hint).mechanism();
                state = Session.State.Abnormal;
            }
            // update reports whether the session changed. Only then is a session whose status is
            // no longer Ok ended with the current time.
            if (buffer.update(state, userAgent, errored, abnormalMechanism)) {
                if (buffer.getStatus() != Session.State.Ok) {
                    buffer.end(new Date());
                }
            }
        } else {

            // A null session is only logged at info level, and nothing else changes.
            stack.options
                    .getLogger()
                    .log(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }
}

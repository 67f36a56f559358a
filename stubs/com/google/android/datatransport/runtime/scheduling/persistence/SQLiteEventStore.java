// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore: an SQLite event
// store over a database the host opens.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

public final class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    /** A function run on the database or a cursor. */
    public interface Function {
        Object apply(Object input);
    }

    public final SQLiteDatabase database;
    public final Clock wallClock;
    public final EventStoreConfig config;
    public final javax.inject.Provider packageName;

    public SQLiteEventStore(SQLiteDatabase database, Clock wallClock, EventStoreConfig config,
            javax.inject.Provider packageName) {
        this.database = database;
        this.wallClock = wallClock;
        this.config = config;
        this.packageName = packageName;
    }

    /**
     * Returns the database handed in, with no retry; the library opens it through its schema
     * manager and retries while it is locked.
     */
    public SQLiteDatabase getDb() {
        return database;
    }

    /** Runs the function with the database inside one transaction. */
    public Object inTransaction(Function function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs both statements outside any transaction, while the library wraps this update in
     * inTransaction.
     */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDb();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[] {logSource, reason.ordinal()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    public static Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(com.google.android.datatransport.runtime.util.PriorityMapping.toInt(context.priority)));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(android.util.Base64.encodeToString(context.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}

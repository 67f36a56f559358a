// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (as persistence.EventStore):
// an SQLite event store over a database the host opens.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import codec.Encoding;
import metrics.DropReason;
import runtime.TransportContext;

public final class EventStore {
    public static final Encoding defaultEncoding = new Encoding("proto");

    /** The store's clock. */
    public interface Clock {
        long getTime();
    }

    public final SQLiteDatabase database;
    public final Clock clock;
    public final StoreConfig config;
    public final inject.Provider packageNameProvider;

    public EventStore(SQLiteDatabase database, Clock clock, StoreConfig config, inject.Provider packageNameProvider) {
        this.database = database;
        this.clock = clock;
        this.config = config;
        this.packageNameProvider = packageNameProvider;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function with the database inside one transaction. */
    public Object inTransaction(sync.RowMapper function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[] {logSource, reason.ordinal()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    public static Long findContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(priorities.PriorityMapping.toValue(context.priority)));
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

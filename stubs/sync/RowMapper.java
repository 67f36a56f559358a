// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function (as sync.RowMapper).
package sync;

public interface RowMapper {
    Object apply(Object input);
}

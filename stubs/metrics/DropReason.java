// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (as metrics.DropReason).
package metrics;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}

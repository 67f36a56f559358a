// Stand-in for com.google.android.datatransport.Priority (as codec.Priority).
package codec;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

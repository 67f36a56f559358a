// Stand-in for androidx.media3.common.util.Clock; nothing here reads time through it.
package androidx.media3.common.util;

public interface Clock {
}

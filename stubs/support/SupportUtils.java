// Stand-in for R8-merged static helpers (as support.SupportUtils): Dagger's Preconditions.checkNotNullFromComponent
// (requireNonNull) and Sentry's DateUtils.getTimestamp (formatDate, handed on to io.sentry:sentry).
package support;

import java.util.Date;

import io.sentry.DateUtils;

public final class SupportUtils {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }

    public static String formatDate(long millis) {
        return DateUtils.getTimestamp(new Date(millis));
    }
}

// Stand-in for Sentry's vendored ISO-8601 date helpers as R8 merged them (renamed io.sentry.vendor.a_2);
// parsing hands on to io.sentry.DateUtils.
package io.sentry.vendor;

import io.sentry.DateUtils;

public final class a_2 {
    private a_2() {
    }

    /** Floor division (Math.floorDiv). */
    public static long e(long dividend, long divisor) {
        return Math.floorDiv(dividend, divisor);
    }

    /** Appends value to out, left-padded with zeros to length digits. */
    public static void f(StringBuilder out, int value, int length) {
        String digits = Integer.toString(value);
        for (int i = length - digits.length(); i > 0; i--) {
            out.append('0');
        }
        out.append(digits);
    }

    /** Parses an ISO-8601 timestamp to epoch millis; IllegalArgumentException when it is not one. */
    public static long h(String text) {
        return DateUtils.getDateTime(text).getTime();
    }
}

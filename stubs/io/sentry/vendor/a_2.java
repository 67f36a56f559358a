// Stand-in for io.sentry.vendor.SentryIso8601Utils.padInt (renamed io.sentry.vendor.a_2), which the sentry
// jar keeps private; a stand-in under the real class name would hide the jar's class.
package io.sentry.vendor;

public final class a_2 {
    private a_2() {
    }

    /** Appends value to out, left-padded with zeros to length digits. */
    public static void padInt(StringBuilder out, int value, int length) {
        String digits = Integer.toString(value);
        for (int i = length - digits.length(); i > 0; i--) {
            out.append('0');
        }
        out.append(digits);
    }
}

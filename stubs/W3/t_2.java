// Stand-in for com.google.android.gms.common.internal.Preconditions.checkNotEmpty (Play services, renamed W3.t_2.d).
package W3;

public final class t_2 {
    public static String d(Object value, String message) {
        if (value == null || ((String) value).isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return (String) value;
    }
}

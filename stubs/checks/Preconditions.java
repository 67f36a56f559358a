// Stand-in for com.google.android.gms.common.internal.Preconditions (Play services, as checks.Preconditions).
package checks;

public final class Preconditions {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

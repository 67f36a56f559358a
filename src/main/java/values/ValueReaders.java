package values;

/**
 * Readers for values that arrive from Dart over a method channel.
 */
public final class ValueReaders {
    private ValueReaders() {
    }

    /** An Integer or Long id in 1..2^53-1, else null. */
    public static Long readLong(Object value) {
        long id;
        if (value instanceof Integer) {
            id = ((Integer) value).intValue();
        } else if (value instanceof Long) {
            id = ((Long) value).longValue();
        } else {
            return null;
        }
        return 1L <= id && id < 9007199254740992L ? Long.valueOf(id) : null;
    }

    public static String readString(Object value) {
        return value instanceof String ? (String) value : null;
    }
}

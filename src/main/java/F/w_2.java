package F;

/**
 * R8's ordinal() for an unboxed enum (a streaming format): the enum is kept as its ordinal + 1,
 * with 0 for null.
 */
public final class w_2 {
    private w_2() {
    }

    public static int c(int value) {
        return value - 1;
    }
}

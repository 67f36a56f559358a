// Stand-in for Glide's Preconditions.checkNotNull (requirements.Requirements).
package requirements;

public final class Requirements {
    private Requirements() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return reference;
    }
}

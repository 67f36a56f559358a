package text;

/** The text rule of shared text and card titles: not blank and at most MAX_LENGTH characters. */
public final class TextValidator {
    public static final int MAX_LENGTH = 4096;

    private TextValidator() {
    }

    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty() && text.length() <= MAX_LENGTH;
    }
}

package sharing;

import android.content.Intent;

import text.TextValidator;

/** Reads what another app shared into this one. */
public final class SharedContent {
    private SharedContent() {
    }

    /** The text of an ACTION_SEND intent (EXTRA_TEXT), or null when there is none or it is not valid text. */
    public static String extractText(Intent intent) {
        if (intent == null || !Intent.ACTION_SEND.equals(intent.getAction())) {
            return null;
        }
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text == null) {
            return null;
        }
        String value = text.toString();
        return TextValidator.isValid(value) ? value : null;
    }
}

// Stand-in for kotlin.text.StringsKt.startsWith and .repeat as named in the tree (app.preview.TextMatching); hands on to kotlin-stdlib.
package app.preview;

import kotlin.text.StringsKt;

public final class TextMatching {
    private TextMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** repeat("0", 32), specialised with its constant arguments (a 32-digit hex placeholder). */
    public static String chatSuffix() {
        return StringsKt.repeat("0", 32);
    }
}

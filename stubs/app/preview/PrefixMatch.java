// Stand-in for kotlin.text.StringsKt.startsWith as named in the tree (app.preview.PrefixMatch); hands on to kotlin-stdlib.
package app.preview;

import kotlin.text.StringsKt;

public final class PrefixMatch {
    private PrefixMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

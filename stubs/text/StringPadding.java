// Stand-in for kotlin.text.StringsKt.padStart as named in app/runtime/NamedThreadFactory (text.StringPadding);
// hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringPadding {
    private StringPadding() {
    }

    public static String padStart(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }
}

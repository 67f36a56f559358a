// Stand-in for kotlin.text.StringsKt.isBlank as named in NotificationMediaContext (app.text.Texts.isPresent =
// !isBlank, i.e. isNotBlank); hands on to kotlin-stdlib.
package app.text;

import kotlin.text.StringsKt;

public final class Texts {
    private Texts() {
    }

    public static boolean isPresent(String text) {
        return !StringsKt.isBlank(text);
    }
}

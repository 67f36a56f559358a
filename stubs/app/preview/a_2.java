// Stand-in for kotlin.text.Charsets (renamed a_2; the same R8 class as r7.a_2): a = UTF_8, from kotlin-stdlib.
package app.preview;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}

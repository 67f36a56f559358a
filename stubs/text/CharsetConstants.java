// Stand-in for kotlin.text.Charsets as named in app/media/MediaHelper (text.CharsetConstants): UTF_8.
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private CharsetConstants() {
    }
}

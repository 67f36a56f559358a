// Stand-in for kotlin.text.Charsets as named in P/CardNotificationHelper (app.preview.TextEncodings): utf8 = UTF_8.
package app.preview;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncodings {
    public static final Charset utf8 = Charsets.UTF_8;

    private TextEncodings() {
    }
}

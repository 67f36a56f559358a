// Stand-in for Media3 MediaItem.LocalConfiguration (renamed T0.D_2): the media URI and its MIME type hint.
package T0;

import android.net.Uri;

import java.util.List;

import q4.m0_2;

public final class D_2 {
    public final Uri uri;
    /** Null when the format is left to the player. */
    public final String mimeType;
    public final long imageDurationMs;

    public D_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, m0_2 subtitleConfigurations, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.imageDurationMs = imageDurationMs;
    }
}

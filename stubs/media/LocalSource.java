// Stand-in for Media3 MediaItem.LocalConfiguration (renamed media.LocalSource): the source URI, its MIME type hint
// and imageDurationMs (C.TIME_UNSET for non-images).
package media;

import android.net.Uri;

import java.util.List;

import collect.FixedList;

public final class LocalSource {
    public final Uri uri;
    public final String mimeType;
    public final long imageDurationMs;

    public LocalSource(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, FixedList subtitleConfigurations, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.imageDurationMs = imageDurationMs;
    }
}

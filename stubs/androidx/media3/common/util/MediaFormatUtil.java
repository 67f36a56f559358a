// Stand-in for androidx.media3.common.util.MediaFormatUtil: getFloatFromIntOrFloat (with a default) and
// createFormatFromMediaFormat.
package androidx.media3.common.util;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public final class MediaFormatUtil {
    private MediaFormatUtil() {
    }

    public static float getFloatFromIntOrFloat(MediaFormat mediaFormat, String name, float defaultValue) {
        if (!mediaFormat.containsKey(name)) {
            return defaultValue;
        }
        return mediaFormat.getValueTypeForKey(name) == MediaFormat.TYPE_INTEGER ? mediaFormat.getInteger(name) : mediaFormat.getFloat(name);
    }

    /**
     * Copies only the language, bit rate, sample rate, channel count and codecs; Media3's also
     * reads the MIME type, video size, frame rate and more.
     */
    public static Format createFormatFromMediaFormat(MediaFormat mediaFormat) {
        return new Format(
                null,
                mediaFormat.containsKey(MediaFormat.KEY_LANGUAGE) ? mediaFormat.getString(MediaFormat.KEY_LANGUAGE) : null,
                integer(mediaFormat, MediaFormat.KEY_BIT_RATE),
                integer(mediaFormat, MediaFormat.KEY_SAMPLE_RATE),
                integer(mediaFormat, MediaFormat.KEY_CHANNEL_COUNT),
                mediaFormat.containsKey(MediaFormat.KEY_CODECS_STRING) ? mediaFormat.getString(MediaFormat.KEY_CODECS_STRING) : null);
    }

    private static int integer(MediaFormat mediaFormat, String name) {
        return mediaFormat.containsKey(name) ? mediaFormat.getInteger(name) : Format.NO_VALUE;
    }
}

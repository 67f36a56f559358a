// Stand-in for Media3 MediaFormatUtil (renamed W0.a_2): B = getFloat with a default, k = createFormatFromMediaFormat.
package W0;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public final class a_2 {
    private a_2() {
    }

    public static float B(MediaFormat mediaFormat, String name, float defaultValue) {
        if (!mediaFormat.containsKey(name)) {
            return defaultValue;
        }
        return mediaFormat.getValueTypeForKey(name) == MediaFormat.TYPE_INTEGER ? mediaFormat.getInteger(name) : mediaFormat.getFloat(name);
    }

    public static Format k(MediaFormat mediaFormat) {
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

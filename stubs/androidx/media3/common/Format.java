// Stand-in for androidx.media3.common.Format, with the fields the tree reads: label, language, bitrate, sampleRate,
// channelCount, codecs; NO_VALUE (-1) = unknown.
package androidx.media3.common;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String label;
    public final String language;
    public final int bitrate;
    public final int sampleRate;
    public final int channelCount;
    public final String codecs;

    public Format(String label, String language, int bitrate, int sampleRate, int channelCount, String codecs) {
        this.label = label;
        this.language = language;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}

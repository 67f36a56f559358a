// Stand-in for androidx.media3.common.Format, with the field names the tree reads (renamed by R8):
// b = label, d = language, k = bitrate, L = sampleRate, J = channelCount, l = codecs; -1 = unknown.
package androidx.media3.common;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String b;
    public final String d;
    public final int k;
    public final int L;
    public final int J;
    public final String l;

    public Format(String label, String language, int bitrate, int sampleRate, int channelCount, String codecs) {
        this.b = label;
        this.d = language;
        this.k = bitrate;
        this.L = sampleRate;
        this.J = channelCount;
        this.l = codecs;
    }
}

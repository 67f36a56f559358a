// Stand-in for Media3 TrackGroup (renamed T0.d0_2): c = track type (1 audio, 2 video, 3 text), d = the formats.
package T0;

import androidx.media3.common.Format;

public final class d0_2 {
    public final int a;
    public final int c;
    public final Format[] d;

    public d0_2(int type, Format... formats) {
        this.a = formats.length;
        this.c = type;
        this.d = formats;
    }
}

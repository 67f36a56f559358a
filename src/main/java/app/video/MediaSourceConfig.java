package app.video;

import T0.W_2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import java.util.Collections;
import java.util.List;

import q4.m0_2;

/**
 * Source without headers or explicit format. mode 0 uses r1.u_2 and any other mode uses the RTSP
 * factory.
 */
public final class MediaSourceConfig extends D4.e {
    public final int mode;

    public MediaSourceConfig(String url, int mode) {
        super(url, 4);
        this.mode = mode;
    }

    @Override // D4.e
    public final T0.G_2 n() {
        // Both branches build the same media item with a null MIME type; mode only changes the
        // factory chosen in o.
        switch (this.mode) {
            case 0:
                T0.y_2 clippingBuilder = new T0.y_2();
                new W_2();
                List streamKeys = Collections.emptyList();
                m0_2 subtitles = m0_2.r;
                T0.B_2 liveBuilder = new T0.B_2();
                T0.E_2 requestMetadata = T0.E_2.a;
                Uri uri = Uri.parse((String) this.o);
                T0.D_2 localConfiguration = uri != null ? new T0.D_2(uri, null, null, streamKeys, subtitles, null, -9223372036854775807L) : null;
                return new T0.G_2("", new T0.A_2(clippingBuilder), localConfiguration, new T0.C_2(liveBuilder), T0.I_2.C, requestMetadata);
            default:
                T0.y_2 clippingBuilder2 = new T0.y_2();
                new W_2();
                List streamKeys2 = Collections.emptyList();
                m0_2 subtitles2 = m0_2.r;
                T0.B_2 liveBuilder2 = new T0.B_2();
                T0.E_2 requestMetadata2 = T0.E_2.a;
                Uri uri2 = Uri.parse((String) this.o);
                T0.D_2 localConfiguration2 = uri2 != null ? new T0.D_2(uri2, null, null, streamKeys2, subtitles2, null, -9223372036854775807L) : null;
                return new T0.G_2("", new T0.A_2(clippingBuilder2), localConfiguration2, new T0.C_2(liveBuilder2), T0.I_2.C, requestMetadata2);
        }
    }

    @Override // D4.e
    public final r1.G_2 o(Context context) {
        switch (this.mode) {
            case 0:
                return new r1.u_2(context);
            default:
                // Every nonzero mode goes here, so those URLs are handled by the RTSP factory.
                return new RtspMediaSource.Factory();
        }
    }
}

package app.video;

import F.F0_2;

import T0.W_2;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import q4.m0_2;

/**
 * Network source with an explicit stream format plus optional HTTP headers and user agent.
 */
public final class NetworkMediaSourceConfig extends D4.e {
    public final int mode;
    public final HashMap headers;
    public final String userAgent;

    public NetworkMediaSourceConfig(String url, int mode, HashMap headers, String userAgent) {
        super(url, 4);
        this.mode = mode;
        this.headers = headers;
        this.userAgent = userAgent;
    }

    @Override // D4.e
    public final T0.G_2 n() {
        T0.y_2 clippingBuilder = new T0.y_2();
        new W_2();
        List streamKeys = Collections.emptyList();
        m0_2 subtitles = m0_2.r;
        T0.B_2 liveBuilder = new T0.B_2();
        T0.E_2 requestMetadata = T0.E_2.a;
        Uri uri = Uri.parse((String) this.o);
        int format = F.w_2.c(this.mode);
        // Formats 1, 2 and 3 pick the Smooth Streaming, DASH and HLS MIME types; any other value
        // leaves the type null.
        String mimeType = format == 1 ? "application/vnd.ms-sstr+xml" : format == 2 ? "application/dash+xml" : format == 3 ? "application/x-mpegURL" : null;
        // localConfiguration is null only when parsing gives no Uri.
        T0.D_2 localConfiguration = uri != null ? new T0.D_2(uri, mimeType, null, streamKeys, subtitles, null, -9223372036854775807L) : null;
        return new T0.G_2("", new T0.A_2(clippingBuilder), localConfiguration, new T0.C_2(liveBuilder), T0.I_2.C, requestMetadata);
    }

    @Override // D4.e
    public final r1.G_2 o(Context context) {
        V1.e httpFactory = new V1.e(1);
        httpFactory.r = this.userAgent;
        httpFactory.p = true;
        // An empty map leaves the HTTP factory's header defaults untouched.
        if (!this.headers.isEmpty()) {
            httpFactory.c(this.headers);
        }
        M3.i_2 dataSourceFactory = new M3.i_2(context, httpFactory);
        r1.u_2 mediaSourceFactory = new r1.u_2(context);
        F0_2 loader = mediaSourceFactory.a;
        // When the data source factory changes, both loader maps are cleared so nothing built with
        // the old factory is reused.
        if (dataSourceFactory != ((M3.i_2) loader.s)) {
            loader.s = dataSourceFactory;
            ((HashMap) loader.q).clear();
            ((HashMap) loader.r).clear();
        }
        mediaSourceFactory.b = dataSourceFactory;
        return mediaSourceFactory;
    }
}

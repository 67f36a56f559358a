/*
 * A VideoAsset for a network URL with request headers and a user agent. getMediaItem adds a MIME
 * hint chosen by mode, and getMediaSourceFactory builds an HTTP-backed DefaultMediaSourceFactory
 * that sends those headers. headers must be non-null, because the factory calls isEmpty on it.
 */
package app.video;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.common.collect.ImmutableList;

public final class NetworkMediaSourceConfig extends VideoAsset {
    public final int mode;
    public final HashMap headers;
    public final String userAgent;

    public NetworkMediaSourceConfig(String url, int mode, HashMap headers, String userAgent) {
        super(url, 4);
        this.mode = mode;
        this.headers = headers;
        this.userAgent = userAgent;
    }

    @Override // VideoAsset
    public final MediaItem getMediaItem() {
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        new MediaItem.DrmConfiguration.Builder();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitles = ImmutableList.of();
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        Uri uri = Uri.parse((String) this.assetUrl);
        // mode is shifted down by one before the MIME type is chosen. Mode 2 gives format 1 and
        // the SmoothStreaming type, 3 gives DASH and 4 gives HLS. Any other mode, for example 1,
        // gives null.
        int format = this.mode - 1;
        String mimeType = format == 1 ? "application/vnd.ms-sstr+xml" : format == 2 ? "application/dash+xml" : format == 3 ? "application/x-mpegURL" : null;
        MediaItem.LocalConfiguration localConfiguration = uri != null ? new MediaItem.LocalConfiguration(uri, mimeType, null, streamKeys, subtitles, null, -9223372036854775807L) : null;
        return new MediaItem("", new MediaItem.ClippingProperties(clippingBuilder), localConfiguration, new MediaItem.LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, requestMetadata);
    }

    @Override // VideoAsset
    public final MediaSource.Factory getMediaSourceFactory(Context context) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // The user agent is set directly on the factory, and cross-protocol redirects such as HTTP
        // to HTTPS are followed.
        httpFactory.userAgent = this.userAgent;
        httpFactory.allowCrossProtocolRedirects = true;
        // Headers become default request properties only when at least one is present.
        if (!this.headers.isEmpty()) {
            httpFactory.setDefaultRequestProperties(this.headers);
        }
        // DefaultDataSource wraps the HTTP factory, so URIs that are not network URIs can still be
        // opened.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
        DefaultMediaSourceFactory.DelegateFactoryLoader loader = mediaSourceFactory.delegateFactoryLoader;
        // Installing a different data source factory clears the cached per-type suppliers and
        // factories. This makes them rebuild with the HTTP-backed source instead of keeping an
        // older one.
        if (dataSourceFactory != loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory;
            loader.mediaSourceFactorySuppliers.clear();
            loader.mediaSourceFactories.clear();
        }
        mediaSourceFactory.dataSourceFactory = dataSourceFactory;
        return mediaSourceFactory;
    }
}

/*
 * A VideoAsset for a URL with no request headers. getMediaItem turns the stored URL into a
 * MediaItem, and getMediaSourceFactory supplies the factory that loads it. Both come from the same
 * asset, so one object decides both what is played and how it is loaded.
 */
package app.video;

import androidx.media3.common.MediaItem;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Collections;
import java.util.List;

import com.google.common.collect.ImmutableList;

/**
 * Source without headers or explicit format. mode 0 uses DefaultMediaSourceFactory and any other mode uses the RTSP
 * factory.
 */
public final class MediaSourceConfig extends VideoAsset {
    public final int mode;

    public MediaSourceConfig(String url, int mode) {
        // VideoAsset holds the URL as assetUrl, and getMediaItem reads it back with a String cast.
        super(url, 4);
        this.mode = mode;
    }

    @Override // VideoAsset
    public final MediaItem getMediaItem() {
        // Both branches build the same media item with a null MIME type; mode only changes the
        // factory chosen in getMediaSourceFactory.
        switch (this.mode) {
            case 0:
                MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                new MediaItem.DrmConfiguration.Builder();
                List streamKeys = Collections.emptyList();
                ImmutableList subtitles = ImmutableList.of();
                MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                // Uri.parse accepts the string without validating it. A null URL would throw here.
                Uri uri = Uri.parse((String) this.assetUrl);
                // The local configuration carries only the URI. The MIME type and the slot after
                // it are null, and the stream keys and subtitles are empty.
                MediaItem.LocalConfiguration localConfiguration = uri != null ? new MediaItem.LocalConfiguration(uri, null, null, streamKeys, subtitles, null, -9223372036854775807L) : null;
                // Clipping and live settings come from fresh builders, so the item uses their
                // defaults.
                return new MediaItem("", new MediaItem.ClippingProperties(clippingBuilder), localConfiguration, new MediaItem.LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, requestMetadata);
            default:
                MediaItem.ClippingConfiguration.Builder clippingBuilder2 = new MediaItem.ClippingConfiguration.Builder();
                new MediaItem.DrmConfiguration.Builder();
                List streamKeys2 = Collections.emptyList();
                ImmutableList subtitles2 = ImmutableList.of();
                MediaItem.LiveConfiguration.Builder liveBuilder2 = new MediaItem.LiveConfiguration.Builder();
                MediaItem.RequestMetadata requestMetadata2 = MediaItem.RequestMetadata.EMPTY;
                Uri uri2 = Uri.parse((String) this.assetUrl);
                MediaItem.LocalConfiguration localConfiguration2 = uri2 != null ? new MediaItem.LocalConfiguration(uri2, null, null, streamKeys2, subtitles2, null, -9223372036854775807L) : null;
                return new MediaItem("", new MediaItem.ClippingProperties(clippingBuilder2), localConfiguration2, new MediaItem.LiveConfiguration(liveBuilder2), MediaMetadata.EMPTY, requestMetadata2);
        }
    }

    @Override // VideoAsset
    public final MediaSource.Factory getMediaSourceFactory(Context context) {
        switch (this.mode) {
            case 0:
                // Mode 0 returns DefaultMediaSourceFactory, which chooses the source type from the
                // media item.
                return new DefaultMediaSourceFactory(context);
            default:
                // Any other mode, for example 1, returns an RTSP factory, and the context is not
                // used.
                return new RtspMediaSource.Factory();
        }
    }
}

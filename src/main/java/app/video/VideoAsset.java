package app.video;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * A video asset (the video player plugin's VideoAsset): assetUrl is its URL; getMediaItem() gives the player's
 * media item and getMediaSourceFactory(context) its media source factory. kind is R8's merge selector.
 */
public abstract class VideoAsset {
    public final Object assetUrl;
    public final int kind;

    public VideoAsset(Object assetUrl, int kind) {
        this.assetUrl = assetUrl;
        this.kind = kind;
    }

    public abstract MediaItem getMediaItem();

    public abstract MediaSource.Factory getMediaSourceFactory(Context context);
}

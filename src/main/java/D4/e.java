package D4;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * A video asset (the video player plugin's VideoAsset): o is its URL; n() gives the player's media
 * item and o(context) its media source factory. kind is R8's merge selector.
 */
public abstract class e {
    public final Object o;
    public final int kind;

    public e(Object assetUrl, int kind) {
        this.o = assetUrl;
        this.kind = kind;
    }

    public abstract MediaItem n();

    public abstract MediaSource.Factory o(Context context);
}

package app.factory;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayerImpl;

import app.config.PlayerConfig;
import app.player.TrackSelectorOptions;
import app.video.VideoAsset;
import app.video.VideoPlayer;

import java.util.function.Consumer;

/** Builds texture players. kind is R8's merge selector. */
public final class PlayerFactory {
    public final int kind;

    public PlayerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the player on looper, the thread it will live on, and hands it to onPlayer before
     * anything else can fail, so that a failed create can still release it. The player picks its
     * decoders and tracks itself, so hardwareAccelerated and trackSelector change nothing.
     */
    public static VideoPlayer create(Context context, PlayerConfig config, Surface surface, boolean hardwareAccelerated, VideoAsset asset, TrackSelectorOptions trackSelector, Looper looper, Consumer onPlayer) {
        ExoPlayerImpl exoPlayer = new ExoPlayerImpl(context, looper);
        onPlayer.accept(exoPlayer);
        return new VideoPlayer(config.events, asset.getMediaItem(), config, () -> exoPlayer, surface);
    }
}

/*
 * Mutable per-player state, keyed by id, that the creation task, the main-handler dispatch and the
 * player callback all read and write.
 */
package app.video;

import androidx.media3.exoplayer.ExoPlayer;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;

public final class PlayerSession {
    public final long id;
    public final TextureRegistry.SurfaceProducer surfaceProducer;
    public VideoPlayer videoPlayer;
    public boolean released;
    public boolean releaseAttempted;
    public boolean surfaceReleased;
    public Throwable releaseError;
    public Throwable closeError;
    public ExoPlayer player;
    /**
     * Volatile because tasks that may run on different threads read and set it, for example
     * PlayerCreateTask and the main-handler DispatchTask.
     */
    public volatile boolean failed;
    public final ArrayList pendingCallbacks;

    public PlayerSession(long id, TextureRegistry.SurfaceProducer surfaceProducer) {
        this.id = id;
        this.surfaceProducer = surfaceProducer;
        this.pendingCallbacks = new ArrayList();
    }
}

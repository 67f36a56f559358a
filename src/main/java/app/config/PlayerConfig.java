package app.config;

import app.video.VideoPlayerCallbacks;

/** Settings a texture player is created with: where it reports its events. */
public final class PlayerConfig {
    public final VideoPlayerCallbacks events;

    public PlayerConfig(VideoPlayerCallbacks events) {
        this.events = events;
    }
}

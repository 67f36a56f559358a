package app.config;

import app.video.QueueItem;

/** Settings a texture player is created with: where it reports its events. */
public final class PlayerConfig {
    public final QueueItem events;

    public PlayerConfig(QueueItem events) {
        this.events = events;
    }
}

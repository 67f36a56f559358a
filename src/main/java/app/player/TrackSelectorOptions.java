package app.player;

/** Track selection settings for a new player; null leaves the player's own selection (first audio and video track). */
public final class TrackSelectorOptions {
}

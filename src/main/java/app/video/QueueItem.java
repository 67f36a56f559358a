package app.video;

/** What a player reports to Dart (app.core.PlayerEventChannel sends it on the player's event channel). */
public interface QueueItem {
    void onInitialized(int width, int height, long duration, int rotationCorrection);

    void onPlaybackStateChanged(Delivery state);

    void onIsPlayingChanged(boolean isPlaying);

    /** trackId is "group_track", or null when no audio track is selected. */
    void onAudioTrackSelected(String trackId);

    void onError(String message);
}

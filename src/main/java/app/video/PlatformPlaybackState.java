package app.video;

/** A player's playback state as Dart sees it. */
public enum PlatformPlaybackState {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
    UNKNOWN
}

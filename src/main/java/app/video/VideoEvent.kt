package app.video

/** An event on a player's event channel. */
abstract class VideoEvent

data class PlaybackStateChangeEvent(val state: PlatformPlaybackState) : VideoEvent()

/** selectedTrackId is "group_track", or null. */
data class AudioTrackChangedEvent(val selectedTrackId: String?) : VideoEvent()

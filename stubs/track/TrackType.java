// Stand-in for a transcoder library's TrackType (track.TrackType): AUDIO is ordinal 0, VIDEO ordinal 1.
package track;

public enum TrackType {
    AUDIO,
    VIDEO
}

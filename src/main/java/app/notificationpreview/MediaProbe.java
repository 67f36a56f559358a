package app.notificationpreview;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * What the media extractor reports about a video edit's source (VideoEditor.open): its tracks, and the size (as
 * displayed, rotation applied) and duration of its video track.
 */
public final class MediaProbe {
    public final int trackCount;
    public final int videoTracks;
    public final int audioTracks;
    /** Tracks without a MIME type or with one that VideoEditFiles.mimeTypePattern rejects. */
    public final int unknownTracks;
    public final int width;
    public final int height;
    /** -1 when the video track does not say. */
    public final long durationUs;

    public MediaProbe(MediaExtractor extractor) {
        int video = 0;
        int audio = 0;
        int unknown = 0;
        int videoWidth = 0;
        int videoHeight = 0;
        long duration = -1;
        trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime == null || !VideoEditFiles.mimeTypePattern.matches(mime)) {
                unknown++;
            } else if (mime.startsWith("video/")) {
                if (video++ == 0) {
                    boolean turned = format.containsKey(MediaFormat.KEY_ROTATION)
                            && format.getInteger(MediaFormat.KEY_ROTATION) % 180 != 0;
                    videoWidth = format.getInteger(turned ? MediaFormat.KEY_HEIGHT : MediaFormat.KEY_WIDTH);
                    videoHeight = format.getInteger(turned ? MediaFormat.KEY_WIDTH : MediaFormat.KEY_HEIGHT);
                    duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : -1;
                }
            } else if (mime.startsWith("audio/")) {
                audio++;
            }
        }
        videoTracks = video;
        audioTracks = audio;
        unknownTracks = unknown;
        width = videoWidth;
        height = videoHeight;
        durationUs = duration;
    }

    /** Requires 1 to 128 known tracks, one video track of at most 8192 px a side and 32 Mpx, and at most one audio track. */
    public void validate() {
        if (trackCount < 1 || trackCount > 128 || unknownTracks != 0 || videoTracks != 1 || audioTracks > 1
                || width < 1 || width > 8192 || height < 1 || height > 8192 || (long) width * height > 33554432L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public long durationMs() {
        return durationUs / 1000;
    }

    /** Requires the recipe to have been made for this source's size and duration. */
    public void checkSpec(EditSpec spec) {
        if (spec.sourceWidth != width || spec.sourceHeight != height || spec.sourceDurationMs != durationMs()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}

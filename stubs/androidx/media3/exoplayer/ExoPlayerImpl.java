// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl: a player that keeps its state and reports events without
// decoding or rendering. Duration and video size come from android.media.MediaMetadataRetriever, the track list
// from android.media.MediaExtractor, both opened on the media item's URI (Robolectric shadows both; tests register
// values there). The position advances with SystemClock.elapsedRealtime() while playing. Every call must come from
// the application looper given to the constructor, and every event is delivered on it.
// The tree also calls members that are private in Media3 (verifyApplicationThread, playbackInfo,
// updatePlayWhenReady) and seekTo(mediaItemIndex, positionMs, isRepeatingCurrentItem), which Media3 declares with a
// seek command too.
package androidx.media3.exoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import q4.m0_2;

public class ExoPlayerImpl implements ExoPlayer {
    /** Its log tag. */
    public static final String TAG = "ExoPlayerImpl";

    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** playbackInfo.trackSelectorResult.tracks is the current Tracks. */
    public PlaybackInfo playbackInfo = new PlaybackInfo(new TrackSelectorResult(Tracks.EMPTY));

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    private final CopyOnWriteArraySet<Player.Listener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endCheck = this::checkEnded;

    private MediaItem mediaItem;
    private Surface surface;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private PlaybackException playerError;
    private long durationMs = TIME_UNSET;
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private boolean released;
    /** Bumped whenever a pending preparation must be dropped. */
    private int preparation;
    /** The position was anchorPositionMs at anchorRealtimeMs; it moves on from there only while playing. */
    private long anchorPositionMs;
    private long anchorRealtimeMs;

    /** Builds a player whose application looper is looper (the current thread's looper, or the main one, if null). */
    public ExoPlayerImpl(Context context, Looper looper) {
        this.context = context;
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    /** Throws when called off the application looper. */
    public final void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread. Current thread: '"
                    + Thread.currentThread().getName() + "', Expected thread: '" + looper.getThread().getName() + "'");
        }
    }

    public final void updatePlayWhenReady(boolean playWhenReady, int playWhenReadyChangeReason) {
        if (released) {
            return;
        }
        // No onPlayWhenReadyChanged is sent here, unlike Media3; listeners hear only
        // onIsPlayingChanged, and only when playing flips.
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    /** The player holds one item. */
    public final int getCurrentMediaItemIndex() {
        verifyApplicationThread();
        return 0;
    }

    public final void prepare() {
        verifyApplicationThread();
        if (released || playbackState != Player.STATE_IDLE) {
            return;
        }
        playerError = null;
        if (mediaItem == null) {
            setPlaybackState(Player.STATE_ENDED);
            return;
        }
        startPreparing();
    }

    /** TIME_UNSET seeks to the default position 0. */
    public final void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        verifyApplicationThread();
        // Any index other than 0 is ignored here, negative ones too, while Media3 throws
        // IllegalArgumentException on a negative index.
        if (released || mediaItemIndex != 0) {
            return;
        }
        long position = positionMs == TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (durationMs != TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        anchorPositionMs = position;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        // The state goes straight to READY or ENDED here, while Media3 passes through BUFFERING on
        // a seek from either state.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            boolean atEnd = durationMs != TIME_UNSET && position >= durationMs && repeatMode == Player.REPEAT_MODE_OFF;
            setPlaybackState(atEnd ? Player.STATE_ENDED : Player.STATE_READY);
        }
        updatePlaying();
    }

    public final void setPlaybackParameters(PlaybackParameters parameters) {
        verifyApplicationThread();
        reanchor();
        // No onPlaybackParametersChanged is sent here, unlike Media3.
        playbackParameters = parameters;
        scheduleEndCheck();
    }

    /** Kept within [0, 1]. */
    public final void setVolume(float volume) {
        verifyApplicationThread();
        // No onVolumeChanged is sent here, unlike Media3.
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** In ms. */
    public final long getCurrentPosition() {
        verifyApplicationThread();
        return positionNow();
    }

    /** In ms: the whole media once it is open, as a local file would be. */
    public final long getBufferedPosition() {
        verifyApplicationThread();
        boolean open = playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED;
        return open && durationMs != TIME_UNSET ? durationMs : positionNow();
    }

    @Override
    public final void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void release() {
        verifyApplicationThread();
        if (released) {
            return;
        }
        released = true;
        preparation++;
        handler.removeCallbacksAndMessages(null);
        reanchor();
        playing = false;
        playbackState = Player.STATE_IDLE;
        listeners.clear();
    }

    public final void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public final Looper getApplicationLooper() {
        return looper;
    }

    /** Replaces the item; a player that was prepared opens the new one at once. */
    public final void setMediaItem(MediaItem mediaItem) {
        verifyApplicationThread();
        if (released) {
            return;
        }
        // No onTimelineChanged or onMediaItemTransition is sent for the new item here, unlike
        // Media3.
        this.mediaItem = mediaItem;
        reanchor();
        anchorPositionMs = 0;
        durationMs = TIME_UNSET;
        setVideoSize(VideoSize.UNKNOWN);
        setTracks(Tracks.EMPTY);
        if (playbackState != Player.STATE_IDLE) {
            startPreparing();
        }
    }

    public final MediaItem getCurrentMediaItem() {
        verifyApplicationThread();
        return mediaItem;
    }

    /** Kept only: nothing is rendered. */
    public final void setVideoSurface(Surface surface) {
        verifyApplicationThread();
        this.surface = surface;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        updatePlayWhenReady(playWhenReady, 1);
    }

    public final void play() {
        setPlayWhenReady(true);
    }

    public final void pause() {
        setPlayWhenReady(false);
    }

    public final boolean getPlayWhenReady() {
        verifyApplicationThread();
        return playWhenReady;
    }

    public final boolean isPlaying() {
        verifyApplicationThread();
        return playing;
    }

    public final int getPlaybackState() {
        verifyApplicationThread();
        return playbackState;
    }

    public final PlaybackException getPlayerError() {
        verifyApplicationThread();
        return playerError;
    }

    public final void seekTo(long positionMs) {
        seekTo(0, positionMs, false);
    }

    /** In ms; TIME_UNSET until the media is open. */
    public final long getDuration() {
        verifyApplicationThread();
        return durationMs;
    }

    public final VideoSize getVideoSize() {
        verifyApplicationThread();
        return videoSize;
    }

    public final float getVolume() {
        verifyApplicationThread();
        return volume;
    }

    public final PlaybackParameters getPlaybackParameters() {
        verifyApplicationThread();
        return playbackParameters;
    }

    /** Player.REPEAT_MODE_OFF, _ONE or _ALL; with repeat on, the position wraps at the end instead of ending. */
    public final void setRepeatMode(int repeatMode) {
        verifyApplicationThread();
        reanchor();
        // No onRepeatModeChanged is sent here, unlike Media3.
        this.repeatMode = repeatMode;
        scheduleEndCheck();
    }

    public final int getRepeatMode() {
        verifyApplicationThread();
        return repeatMode;
    }

    public final Tracks getCurrentTracks() {
        verifyApplicationThread();
        return playbackInfo.trackSelectorResult.tracks;
    }

    /**
     * A TrackSelectionOverride(trackGroup, trackIndex): selects that track of a group of the current tracks and
     * deselects the other tracks of its type, then reports the new tracks.
     */
    public final void setTrackSelectionOverride(TrackGroup trackGroup, int trackIndex) {
        verifyApplicationThread();
        List<Object> groups = new ArrayList<>();
        boolean found = false;
        for (Object element : playbackInfo.trackSelectorResult.tracks.groups) {
            Tracks.Group group = (Tracks.Group) element;
            if (group.mediaTrackGroup.type != trackGroup.type) {
                groups.add(group);
                continue;
            }
            boolean[] selected = new boolean[group.length];
            if (group.mediaTrackGroup == trackGroup) {
                if (trackIndex < 0 || trackIndex >= group.length) {
                    throw new IndexOutOfBoundsException("Track " + trackIndex + " of " + group.length);
                }
                selected[trackIndex] = true;
                found = true;
            }
            groups.add(new Tracks.Group(group.mediaTrackGroup, selected));
        }
        // Throws here for a group that is not among the current tracks, while in Media3 an
        // override in the track selection parameters that matches no group has no effect.
        if (!found) {
            throw new IllegalArgumentException("The track group is not among the current tracks");
        }
        setTracks(new Tracks(new m0_2(groups.toArray())));
    }

    // --- internals ---

    private void startPreparing() {
        setPlaybackState(Player.STATE_BUFFERING);
        updatePlaying();
        int token = ++preparation;
        MediaItem item = mediaItem;
        handler.post(() -> finishPreparing(token, item));
    }

    private void finishPreparing(int token, MediaItem item) {
        if (released || token != preparation) {
            return;
        }
        // The media is opened on the application looper, which is blocked while it reads, while
        // Media3 loads media on its own playback thread.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        MediaExtractor extractor = new MediaExtractor();
        long duration;
        VideoSize size;
        Tracks tracks;
        try {
            Uri uri = item.localConfiguration == null ? null : item.localConfiguration.uri;
            open(uri, retriever, extractor);
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), TIME_UNSET);
            size = readVideoSize(retriever);
            tracks = readTracks(extractor);
        } catch (Exception e) {
            int code = e instanceof FileNotFoundException
                    ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
            fail(new PlaybackException("Source error", e, code));
            return;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
            extractor.release();
        }
        durationMs = duration;
        if (durationMs != TIME_UNSET) {
            anchorPositionMs = Math.min(anchorPositionMs, durationMs);
        }
        setTracks(tracks);
        setVideoSize(size);
        setPlaybackState(Player.STATE_READY);
        updatePlaying();
    }

    private void open(Uri uri, MediaMetadataRetriever retriever, MediaExtractor extractor) throws IOException {
        if (uri == null) {
            throw new IOException("The media item has no URI");
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
            retriever.setDataSource(file.getPath());
            extractor.setDataSource(file.getPath());
        } else if (scheme.equals("asset")) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            try (AssetFileDescriptor asset = context.getAssets().openFd(path.startsWith("/") ? path.substring(1) : path)) {
                retriever.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                extractor.setDataSource(asset);
            }
        } else {
            retriever.setDataSource(context, uri);
            extractor.setDataSource(context, uri, null);
        }
    }

    private static VideoSize readVideoSize(MediaMetadataRetriever retriever) {
        int width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
        int height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
        long rotation = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
        if (width <= 0 || height <= 0) {
            return VideoSize.UNKNOWN;
        }
        // The decoder applies the rotation, so the size is reported as displayed.
        return rotation == 90 || rotation == 270 ? new VideoSize(height, width) : new VideoSize(width, height);
    }

    /** One track group per extractor track; the first track of the first audio and video groups is selected. */
    private static Tracks readTracks(MediaExtractor extractor) {
        int count = extractor.getTrackCount();
        Object[] groups = new Object[count];
        boolean audioSelected = false;
        boolean videoSelected = false;
        for (int index = 0; index < count; index++) {
            MediaFormat format = extractor.getTrackFormat(index);
            String mime = format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
            int type = mime.startsWith("audio/") ? 1 : mime.startsWith("video/") ? 2 : mime.startsWith("text/") ? 3 : mime.startsWith("image/") ? 4 : -1;
            boolean select = (type == 1 && !audioSelected) || (type == 2 && !videoSelected);
            audioSelected |= type == 1;
            videoSelected |= type == 2;
            Format trackFormat = new Format(
                    null,
                    format.containsKey("language") ? format.getString("language") : null,
                    intOrUnset(format, "bitrate"),
                    intOrUnset(format, "sample-rate"),
                    intOrUnset(format, "channel-count"),
                    format.containsKey("codecs-string") ? format.getString("codecs-string") : null);
            groups[index] = new Tracks.Group(new TrackGroup(type, trackFormat), new boolean[] {select});
        }
        return count == 0 ? Tracks.EMPTY : new Tracks(new m0_2(groups));
    }

    private static int intOrUnset(MediaFormat format, String key) {
        return format.containsKey(key) ? format.getInteger(key) : Format.NO_VALUE;
    }

    private static long parseLong(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void fail(PlaybackException error) {
        reanchor();
        playerError = error;
        boolean wasPlaying = playing;
        playing = false;
        handler.removeCallbacks(endCheck);
        // Listeners hear onPlayerError while getPlaybackState still gives BUFFERING, while Media3
        // sends its events only after the state has changed.
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
        }
        setPlaybackState(Player.STATE_IDLE);
        if (wasPlaying) {
            notifyPlaying(false);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        // Only state, error, track, video size and playing changes ever reach listeners in this
        // stub.
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    private void setTracks(Tracks tracks) {
        if (tracks.groups.equals(playbackInfo.trackSelectorResult.tracks.groups)) {
            return;
        }
        playbackInfo = new PlaybackInfo(new TrackSelectorResult(tracks));
        for (Player.Listener listener : listeners) {
            listener.onTracksChanged(tracks);
        }
    }

    private void setVideoSize(VideoSize size) {
        if (size.width == videoSize.width && size.height == videoSize.height) {
            return;
        }
        videoSize = size;
        for (Player.Listener listener : listeners) {
            listener.onVideoSizeChanged(size);
        }
    }

    private void updatePlaying() {
        boolean now = playWhenReady && playbackState == Player.STATE_READY && !released;
        if (now != playing) {
            reanchor();
            playing = now;
            notifyPlaying(now);
        }
        scheduleEndCheck();
    }

    private void notifyPlaying(boolean isPlaying) {
        for (Player.Listener listener : listeners) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }

    private long positionNow() {
        long position = anchorPositionMs;
        if (playing) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * playbackParameters.speed);
            if (durationMs != TIME_UNSET && durationMs > 0) {
                // Repeat wraps the position here with no onPositionDiscontinuity or
                // onMediaItemTransition event, while Media3 sends both on each loop.
                position = repeatMode != Player.REPEAT_MODE_OFF ? position % durationMs : Math.min(position, durationMs);
            }
        }
        return position;
    }

    private void reanchor() {
        anchorPositionMs = positionNow();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (playing && repeatMode == Player.REPEAT_MODE_OFF && durationMs != TIME_UNSET && playbackParameters.speed > 0) {
            long remainingMs = Math.max(0, durationMs - positionNow());
            handler.postDelayed(endCheck, (long) Math.ceil(remainingMs / playbackParameters.speed));
        }
    }

    private void checkEnded() {
        if (!playing) {
            return;
        }
        if (positionNow() < durationMs) {
            scheduleEndCheck();
            return;
        }
        reanchor();
        playing = false;
        setPlaybackState(Player.STATE_ENDED);
        notifyPlaying(false);
    }
}

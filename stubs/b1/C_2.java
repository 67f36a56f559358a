// Stand-in for Media3 ExoPlayerImpl (renamed b1.C_2): a player that keeps its state and reports events without
// decoding or rendering. Duration and video size come from android.media.MediaMetadataRetriever, the track list
// from android.media.MediaExtractor, both opened on the media item's URI (Robolectric shadows both; tests register
// values there). The position advances with SystemClock.elapsedRealtime() while playing. Every call must come from
// the application looper given to the constructor, and every event is delivered on it.
// Renamed members the tree calls: u0() verifyApplicationThread, field u0 = playbackInfo (u0.i.d = current tracks),
// r0(reason, playWhenReady), M() currentMediaItemIndex, c0() prepare, D(index, positionMs, repeating) seekTo,
// j0(PlaybackParameters), o0(volume), O() currentPosition, I() bufferedPosition.
// The readable members (setMediaItem, getDuration, getVideoSize, ...) are for the app code that builds and drives it.
package b1;

import T0.G_2;
import T0.O_2;
import T0.P_2;
import T0.T_2;
import T0.d0_2;
import T0.i0_2;
import T0.j0_2;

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
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import q4.m0_2;

public class C_2 implements p_2 {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** playbackInfo; u0.i.d is the current Tracks. */
    public PlaybackInfo u0 = new PlaybackInfo(new TrackSelectorResult(j0_2.EMPTY));

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    private final CopyOnWriteArraySet<T_2> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endCheck = this::checkEnded;

    private G_2 mediaItem;
    private Surface surface;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private O_2 playerError;
    private long durationMs = TIME_UNSET;
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private float volume = 1f;
    private P_2 playbackParameters = new P_2(1f);
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private boolean released;
    /** Bumped whenever a pending preparation must be dropped. */
    private int preparation;
    /** The position was anchorPositionMs at anchorRealtimeMs; it moves on from there only while playing. */
    private long anchorPositionMs;
    private long anchorRealtimeMs;

    /** Builds a player whose application looper is looper (the current thread's looper, or the main one, if null). */
    public C_2(Context context, Looper looper) {
        this.context = context;
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    // --- renamed members called by the tree ---

    /** verifyApplicationThread: throws when called off the application looper. */
    public final void u0() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread. Current thread: '"
                    + Thread.currentThread().getName() + "', Expected thread: '" + looper.getThread().getName() + "'");
        }
    }

    /** updatePlayWhenReady(changeReason, playWhenReady). */
    public final void r0(int changeReason, boolean playWhenReady) {
        if (released) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    /** getCurrentMediaItemIndex: the player holds one item. */
    public final int M() {
        u0();
        return 0;
    }

    /** prepare. */
    public final void c0() {
        u0();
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

    /** seekTo(mediaItemIndex, positionMs, isRepeatingCurrentItem); TIME_UNSET seeks to the default position 0. */
    public final void D(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        u0();
        if (released || mediaItemIndex != 0) {
            return;
        }
        long position = positionMs == TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (durationMs != TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        anchorPositionMs = position;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            boolean atEnd = durationMs != TIME_UNSET && position >= durationMs && repeatMode == Player.REPEAT_MODE_OFF;
            setPlaybackState(atEnd ? Player.STATE_ENDED : Player.STATE_READY);
        }
        updatePlaying();
    }

    /** setPlaybackParameters. */
    public final void j0(P_2 parameters) {
        u0();
        reanchor();
        playbackParameters = parameters;
        scheduleEndCheck();
    }

    /** setVolume, kept within [0, 1]. */
    public final void o0(float volume) {
        u0();
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** getCurrentPosition in ms. */
    public final long O() {
        u0();
        return positionNow();
    }

    /** getBufferedPosition in ms: the whole media once it is open, as a local file would be. */
    public final long I() {
        u0();
        boolean open = playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED;
        return open && durationMs != TIME_UNSET ? durationMs : positionNow();
    }

    @Override
    public final void addListener(T_2 listener) {
        listeners.add(listener);
    }

    @Override
    public final void release() {
        u0();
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

    // --- readable members for the app code ---

    public final void removeListener(T_2 listener) {
        listeners.remove(listener);
    }

    public final Looper getApplicationLooper() {
        return looper;
    }

    /** Replaces the item; a player that was prepared opens the new one at once. */
    public final void setMediaItem(G_2 mediaItem) {
        u0();
        if (released) {
            return;
        }
        this.mediaItem = mediaItem;
        reanchor();
        anchorPositionMs = 0;
        durationMs = TIME_UNSET;
        setVideoSize(VideoSize.UNKNOWN);
        setTracks(j0_2.EMPTY);
        if (playbackState != Player.STATE_IDLE) {
            startPreparing();
        }
    }

    public final G_2 getCurrentMediaItem() {
        u0();
        return mediaItem;
    }

    /** Kept only: nothing is rendered. */
    public final void setVideoSurface(Surface surface) {
        u0();
        this.surface = surface;
    }

    public final void prepare() {
        c0();
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        u0();
        r0(1, playWhenReady);
    }

    public final void play() {
        setPlayWhenReady(true);
    }

    public final void pause() {
        setPlayWhenReady(false);
    }

    public final boolean getPlayWhenReady() {
        u0();
        return playWhenReady;
    }

    public final boolean isPlaying() {
        u0();
        return playing;
    }

    public final int getPlaybackState() {
        u0();
        return playbackState;
    }

    public final PlaybackException getPlayerError() {
        u0();
        return playerError;
    }

    public final void seekTo(long positionMs) {
        D(0, positionMs, false);
    }

    public final long getCurrentPosition() {
        return O();
    }

    public final long getBufferedPosition() {
        return I();
    }

    /** In ms; TIME_UNSET until the media is open. */
    public final long getDuration() {
        u0();
        return durationMs;
    }

    public final VideoSize getVideoSize() {
        u0();
        return videoSize;
    }

    public final void setVolume(float volume) {
        o0(volume);
    }

    public final float getVolume() {
        u0();
        return volume;
    }

    public final void setPlaybackParameters(P_2 parameters) {
        j0(parameters);
    }

    public final P_2 getPlaybackParameters() {
        u0();
        return playbackParameters;
    }

    /** Player.REPEAT_MODE_OFF, _ONE or _ALL; with repeat on, the position wraps at the end instead of ending. */
    public final void setRepeatMode(int repeatMode) {
        u0();
        reanchor();
        this.repeatMode = repeatMode;
        scheduleEndCheck();
    }

    public final int getRepeatMode() {
        u0();
        return repeatMode;
    }

    public final j0_2 getCurrentTracks() {
        u0();
        return u0.i.d;
    }

    /**
     * A TrackSelectionOverride(trackGroup, trackIndex): selects that track of a group of the current tracks and
     * deselects the other tracks of its type, then reports the new tracks.
     */
    public final void setTrackSelectionOverride(d0_2 trackGroup, int trackIndex) {
        u0();
        List<Object> groups = new ArrayList<>();
        boolean found = false;
        for (Object element : u0.i.d.a) {
            i0_2 group = (i0_2) element;
            if (group.b.c != trackGroup.c) {
                groups.add(group);
                continue;
            }
            boolean[] selected = new boolean[group.a];
            if (group.b == trackGroup) {
                if (trackIndex < 0 || trackIndex >= group.a) {
                    throw new IndexOutOfBoundsException("Track " + trackIndex + " of " + group.a);
                }
                selected[trackIndex] = true;
                found = true;
            }
            groups.add(new i0_2(group.b, selected));
        }
        if (!found) {
            throw new IllegalArgumentException("The track group is not among the current tracks");
        }
        setTracks(new j0_2(new m0_2(groups.toArray())));
    }

    // --- internals ---

    private void startPreparing() {
        setPlaybackState(Player.STATE_BUFFERING);
        updatePlaying();
        int token = ++preparation;
        G_2 item = mediaItem;
        handler.post(() -> finishPreparing(token, item));
    }

    private void finishPreparing(int token, G_2 item) {
        if (released || token != preparation) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        MediaExtractor extractor = new MediaExtractor();
        long duration;
        VideoSize size;
        j0_2 tracks;
        try {
            Uri uri = item.localConfiguration == null ? null : item.localConfiguration.uri;
            open(uri, retriever, extractor);
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), TIME_UNSET);
            size = readVideoSize(retriever);
            tracks = readTracks(extractor);
        } catch (Exception e) {
            int code = e instanceof FileNotFoundException
                    ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
            fail(new O_2("Source error", e, code));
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
    private static j0_2 readTracks(MediaExtractor extractor) {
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
            groups[index] = new i0_2(new d0_2(type, trackFormat), new boolean[] {select});
        }
        return count == 0 ? j0_2.EMPTY : new j0_2(new m0_2(groups));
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

    private void fail(O_2 error) {
        reanchor();
        playerError = error;
        boolean wasPlaying = playing;
        playing = false;
        handler.removeCallbacks(endCheck);
        for (T_2 listener : listeners) {
            listener.H(error);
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
        for (T_2 listener : listeners) {
            listener.j(state);
        }
    }

    private void setTracks(j0_2 tracks) {
        if (tracks.a.equals(u0.i.d.a)) {
            return;
        }
        u0 = new PlaybackInfo(new TrackSelectorResult(tracks));
        for (T_2 listener : listeners) {
            listener.i(tracks);
        }
    }

    private void setVideoSize(VideoSize size) {
        if (size.width == videoSize.width && size.height == videoSize.height) {
            return;
        }
        videoSize = size;
        for (T_2 listener : listeners) {
            if (listener instanceof Player.Listener) {
                ((Player.Listener) listener).onVideoSizeChanged(size);
            }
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
        for (T_2 listener : listeners) {
            listener.G(isPlaying);
        }
    }

    private long positionNow() {
        long position = anchorPositionMs;
        if (playing) {
            position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * playbackParameters.speed);
            if (durationMs != TIME_UNSET && durationMs > 0) {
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

// Stand-in for androidx.media3.transformer.EditedMediaItem: a media item with its effects. The Builder is filled field
// by field (R8 inlined its constructor); timing (a media.TimingPolicy) and extraEffects (an ImmutableList) are two
// fields whose Media3 names are not known.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;

import com.google.common.collect.ImmutableList;
import media.TimingPolicy;

public final class EditedMediaItem {
    /** EditedMediaItem.Builder. */
    public static final class Builder {
        public MediaItem mediaItem;
        public long durationUs;
        public int frameRate;
        public Effects effects;
        public TimingPolicy timing;
        public ImmutableList<?> extraEffects;
        public boolean removeAudio;

        public Builder() {
        }
    }

    public final MediaItem mediaItem;
    public final long durationUs;
    public final int frameRate;
    public final Effects effects;
    public final TimingPolicy timing;
    public final ImmutableList<?> extraEffects;
    public final boolean removeAudio;

    public EditedMediaItem(Builder builder) {
        this.mediaItem = builder.mediaItem;
        this.durationUs = builder.durationUs;
        this.frameRate = builder.frameRate;
        this.effects = builder.effects;
        this.timing = builder.timing;
        this.extraEffects = builder.extraEffects;
        this.removeAudio = builder.removeAudio;
    }
}

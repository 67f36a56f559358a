// Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector: only its Parameters, TrackInfo.Factory
// (create: one TrackInfo per track of a group, as an immutable list) and TextTrackInfo (one text track considered for
// selection).
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

public final class DefaultTrackSelector {
    private DefaultTrackSelector() {
    }

    /** DefaultTrackSelector.Parameters. */
    public static class Parameters {
    }

    /** DefaultTrackSelector.TrackInfo. */
    public abstract static class TrackInfo {
        /** TrackInfo.Factory. */
        public interface Factory {
            ImmutableList<? extends TrackInfo> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    /** DefaultTrackSelector.TextTrackInfo. */
    public static final class TextTrackInfo extends TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;
        public final String preferredLanguage;

        /**
         * Only stores its arguments, unlike Media3's constructor, which also scores the track for
         * selection, such as by language match and default or forced flags.
         */
        public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport, String selectedAudioLanguage, String preferredLanguage) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
            this.preferredLanguage = preferredLanguage;
        }
    }
}

// Stand-in for androidx.media3.common.MediaItem and the nested types its builder fills in. The tree builds it the way
// MediaItem.Builder.build() does (R8 inlined the builder), so the constructors here are public. What the player
// stand-in (androidx.media3.exoplayer.ExoPlayerImpl) and the Transformer stand-in open is localConfiguration.uri.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    /** MediaItem.ClippingConfiguration: the clip start and end in microseconds (endPositionUs = Long.MIN_VALUE,
     * C.TIME_END_OF_SOURCE: to the end of the source). */
    public static class ClippingConfiguration {
        /** ClippingConfiguration.Builder (endPositionUs = C.TIME_END_OF_SOURCE until set). */
        public static final class Builder {
            public long startPositionUs;
            public long endPositionUs = Long.MIN_VALUE;

            public Builder() {
            }

            public Builder setEndPositionUs(long endPositionUs) {
                this.endPositionUs = endPositionUs;
                return this;
            }
        }

        public final long startPositionUs;
        public final long endPositionUs;

        public ClippingConfiguration(Builder builder) {
            this.startPositionUs = builder.startPositionUs;
            this.endPositionUs = builder.endPositionUs;
        }

        public Builder buildUpon() {
            Builder builder = new Builder();
            builder.startPositionUs = startPositionUs;
            builder.endPositionUs = endPositionUs;
            return builder;
        }
    }

    /** MediaItem.ClippingProperties, the type of MediaItem.clippingConfiguration. */
    public static final class ClippingProperties extends ClippingConfiguration {
        public ClippingProperties(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    /** MediaItem.DrmConfiguration; only its Builder is built (and dropped) here. */
    public static final class DrmConfiguration {
        public static final class Builder {
            public Builder() {
            }
        }

        private DrmConfiguration() {
        }
    }

    /** MediaItem.LocalConfiguration: the media URI, its MIME type hint and imageDurationMs (C.TIME_UNSET for
     * non-images). */
    public static final class LocalConfiguration {
        public final Uri uri;
        /** Null when the format is left to the player. */
        public final String mimeType;
        public final long imageDurationMs;

        /** subtitleConfigurations is an ImmutableList. */
        public LocalConfiguration(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, Object subtitleConfigurations, Object tag, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.imageDurationMs = imageDurationMs;
        }
    }

    /** MediaItem.LiveConfiguration: built from its builder; holds no settings. */
    public static final class LiveConfiguration {
        public static final class Builder {
            public Builder() {
            }
        }

        public LiveConfiguration(Builder builder) {
        }
    }

    /** MediaItem.RequestMetadata. */
    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();

        private RequestMetadata() {
        }
    }

    public final String mediaId;
    public final ClippingProperties clippingConfiguration;
    /** Null when the item has no URI. */
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}

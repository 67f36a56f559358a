/*
 * An immutable description of one audio track, identified by group and track index, with optional
 * label, language, bitrate, sample rate, channel count and codec. asList fixes the field order,
 * and both equality, through MessageUtils.deepEquals, and hashing are computed over that list.
 */
package app.video;

import kotlin.collections.CollectionsKt;

import app.messages.MessageUtils;

import java.util.List;

public final class ExoPlayerAudioTrackData {
    public final long groupIndex;
    public final long trackIndex;
    public final String label;
    public final String language;
    public final boolean isSelected;
    public final Long bitrate;
    public final Long sampleRate;
    public final Long channelCount;
    public final String codec;

    public ExoPlayerAudioTrackData(long groupIndex, long trackIndex, String label, String language, boolean isSelected, Long bitrate, Long sampleRate, Long channelCount, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
        this.isSelected = isSelected;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codec = codec;
    }

    /**
     * The order is group index, track index, label, language, selected flag, bitrate, sample rate,
     * channel count, codec. A new field must be added here as well, or equals and hashCode will
     * ignore it.
     */
    public final List asList() {
        return CollectionsKt.listOf(new Object[]{Long.valueOf(this.groupIndex), Long.valueOf(this.trackIndex), this.label, this.language, Boolean.valueOf(this.isSelected), this.bitrate, this.sampleRate, this.channelCount, this.codec});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and any other type are unequal. The identity shortcut applies only after the type
        // test.
        if (!(obj instanceof ExoPlayerAudioTrackData)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return MessageUtils.deepEquals(asList(), ((ExoPlayerAudioTrackData) obj).asList());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same list that equals compares.
        return asList().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders every field in asList order, and an absent optional value prints as null.
        StringBuilder builder = new StringBuilder("ExoPlayerAudioTrackData(groupIndex=").append(this.groupIndex).append(", trackIndex=");
        builder.append(this.trackIndex);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channelCount=");
        builder.append(this.channelCount);
        builder.append(", codec=");
        builder.append(this.codec);
        builder.append(")");
        return builder.toString();
    }
}

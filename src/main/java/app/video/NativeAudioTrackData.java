/*
 * A wrapper around the list held in exoPlayerTracks. Equality, hashing and toString all delegate
 * to that one list.
 */
package app.video;

import kotlin.collections.CollectionsKt;

import app.messages.MessageUtils;

import java.util.List;

public final class NativeAudioTrackData {
    public final List exoPlayerTracks;

    public NativeAudioTrackData(List exoPlayerTracks) {
        this.exoPlayerTracks = exoPlayerTracks;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof NativeAudioTrackData)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Each side is wrapped in a one-element list before deepEquals, the same shape hashCode
        // uses.
        return MessageUtils.deepEquals(CollectionsKt.listOf(this.exoPlayerTracks), CollectionsKt.listOf(((NativeAudioTrackData) obj).exoPlayerTracks));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return CollectionsKt.listOf(this.exoPlayerTracks).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the list through its own toString.
        return "NativeAudioTrackData(exoPlayerTracks=" + this.exoPlayerTracks + ")";
    }
}

// Stand-in for androidx.media3.muxer.Muxer: addTrack (returns the track index) and addMetadataEntry.
package androidx.media3.muxer;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

public interface Muxer {
    int addTrack(Format format);

    void addMetadataEntry(Metadata.Entry entry);
}

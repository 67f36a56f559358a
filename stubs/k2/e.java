// Stand-in for Media3 Muxer (renamed k2.e): o(format) = addTrack (returns the track index), s(entry) = addMetadataEntry.
package k2;

import androidx.media3.common.Format;

public interface e {
    int o(Format format);

    void s(X0.b_2 entry);
}

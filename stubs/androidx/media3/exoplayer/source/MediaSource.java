// Stand-in for androidx.media3.exoplayer.source.MediaSource: only its Factory, the type of the source factories a
// video asset hands out.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }
}

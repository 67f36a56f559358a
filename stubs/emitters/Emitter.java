// Stand-in for a video-size event emitter (emitters.Emitter).
package emitters;

import androidx.media3.common.VideoSize;

public interface Emitter {
    void emit(VideoSize videoSize);
}

// Stand-in for a video-size event emitter (emitters.Emitter).
package emitters;

import media.VideoSize;

public interface Emitter {
    void emit(VideoSize videoSize);
}

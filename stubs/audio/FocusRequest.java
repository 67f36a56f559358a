// Stand-in for AudioFocusRequestCompat's handler-bound listener (audio.FocusRequest): the focus-change listener it forwards to.
package audio;

import android.media.AudioManager;

public final class FocusRequest {
    public final AudioManager.OnAudioFocusChangeListener listener;

    public FocusRequest(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }
}

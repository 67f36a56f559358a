// Stand-in for Media3 ExoPlayer (renamed b1.p_2), the player interface; b1.C_2 is the implementation.
// Listeners may be T0.T_2 (renamed Player.Listener) or androidx.media3.common.Player.Listener.
package b1;

import T0.T_2;

public interface p_2 {
    void addListener(T_2 listener);

    void release();
}

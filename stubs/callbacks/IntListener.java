// Stand-in for a CameraX int listener (as callbacks.IntListener).
package callbacks;

public interface IntListener {
    void onChanged(int value);
}

// Stand-in for a CameraX int consumer (as capture.IntCallback).
package capture;

public interface IntCallback {
    void accept(int value);
}

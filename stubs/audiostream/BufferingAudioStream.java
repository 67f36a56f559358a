// Stand-in for CameraX's BufferedAudioStream (as audiostream.BufferingAudioStream): buffer size and frame size.
package audiostream;

public final class BufferingAudioStream {
    public int bufferSize;
    public final int bytesPerFrame;

    public BufferingAudioStream(int bufferSize, int bytesPerFrame) {
        this.bufferSize = bufferSize;
        this.bytesPerFrame = bytesPerFrame;
    }
}

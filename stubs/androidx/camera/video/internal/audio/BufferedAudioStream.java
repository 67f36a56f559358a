// Stand-in for CameraX's BufferedAudioStream (androidx.camera.video.internal.audio.BufferedAudioStream): buffer size and
// frame size.
package androidx.camera.video.internal.audio;

public final class BufferedAudioStream {
    public int mBufferSize;
    public final int mBytesPerFrame;

    public BufferedAudioStream(int bufferSize, int bytesPerFrame) {
        this.mBufferSize = bufferSize;
        this.mBytesPerFrame = bytesPerFrame;
    }
}

// Stand-in for CameraPipe's AndroidImageWriter (androidx.camera.camera2.pipe.media.AndroidImageWriter): an ImageWriter
// for one input stream.
package androidx.camera.camera2.pipe.media;

import android.media.ImageWriter;

public final class AndroidImageWriter implements ImageWriter.OnImageReleasedListener {
    public final ImageWriter imageWriter;
    public final int inputStreamId;

    public AndroidImageWriter(ImageWriter imageWriter, int inputStreamId) {
        this.imageWriter = imageWriter;
        this.inputStreamId = inputStreamId;
    }

    /**
     * Empty here; CameraPipe's class passes each release to its release listener.
     */
    @Override
    public void onImageReleased(ImageWriter writer) {
    }
}

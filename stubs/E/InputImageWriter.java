// Stand-in for CameraPipe's AndroidImageWriter (renamed E.InputImageWriter): an ImageWriter for one input stream.
package E;

import android.media.ImageWriter;

public final class InputImageWriter implements ImageWriter.OnImageReleasedListener {
    public final ImageWriter imageWriter;
    public final int inputId;

    public InputImageWriter(ImageWriter imageWriter, int inputId) {
        this.imageWriter = imageWriter;
        this.inputId = inputId;
    }

    @Override
    public void onImageReleased(ImageWriter writer) {
    }
}

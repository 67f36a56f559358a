/*
 * Wraps an Android camera Image as the camera pipeline's ImageWrapper. It caches the image's
 * format, size and timestamp at construction, forwards close to the image, and hands out the image
 * or its HardwareBuffer through unwrapAs.
 */
package camera;

import android.hardware.HardwareBuffer;
import android.media.Image;
import android.os.Build;

import kotlin.jvm.internal.Reflection;

import androidx.camera.camera2.pipe.StreamFormat;
import androidx.camera.camera2.pipe.media.ImageWrapper;

public final class ImageProxy implements ImageWrapper {
    public final Image image;
    /**
     * Read once from the image, so toString needs no further calls on it.
     */
    public final int format;
    public final int width;
    public final int height;
    public final long timestamp;

    public ImageProxy(Image image) {
        this.image = image;
        format = image.getFormat();
        width = image.getWidth();
        height = image.getHeight();
        timestamp = image.getTimestamp();
    }

    @Override
    public final void close() {
        image.close();
    }

    @Override
    public final Object unwrapAs(kotlin.reflect.KClass type) {
        boolean isImage = type.equals(Reflection.getOrCreateKotlinClass(Image.class));
        Image image = this.image;
        if (isImage) {
            return image;
        }
        // getHardwareBuffer exists only from API 28, the level after O_MR1. Older devices get
        // null, as does any other requested type.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && type.equals(Reflection.getOrCreateKotlinClass(HardwareBuffer.class))) {
            return image.getHardwareBuffer();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Image-" + StreamFormat.nameOf(format) + "-w" + width + "h" + height + "-t" + timestamp;
    }
}

// Stand-in for CameraPipe's StreamFormat value class (androidx.camera.camera2.pipe.StreamFormat): an image format value;
// nameOf(value) stands for its name (the mangled StreamFormat.getName-impl), the name of an android.graphics.ImageFormat
// value.
package androidx.camera.camera2.pipe;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

/**
 * Unlike the Kotlin value class, whose boxed equals and hashCode compare the wrapped value, this
 * stub keeps Object's identity equals and hashCode, so two StreamFormat instances with the same
 * value are not equal.
 */
public final class StreamFormat {
    public final int value;

    public StreamFormat(int value) {
        this.value = value;
    }

    public static String nameOf(int format) {
        switch (format) {
            case ImageFormat.UNKNOWN: return "UNKNOWN";
            case ImageFormat.PRIVATE: return "PRIVATE";
            case ImageFormat.DEPTH16: return "DEPTH16";
            case ImageFormat.DEPTH_JPEG: return "DEPTH_JPEG";
            case ImageFormat.DEPTH_POINT_CLOUD: return "DEPTH_POINT_CLOUD";
            case ImageFormat.FLEX_RGB_888: return "FLEX_RGB_888";
            case ImageFormat.FLEX_RGBA_8888: return "FLEX_RGBA_8888";
            case ImageFormat.HEIC: return "HEIC";
            case ImageFormat.JPEG: return "JPEG";
            case ImageFormat.JPEG_R: return "JPEG_R";
            case ImageFormat.NV16: return "NV16";
            case ImageFormat.NV21: return "NV21";
            case ImageFormat.RAW10: return "RAW10";
            case ImageFormat.RAW12: return "RAW12";
            case ImageFormat.RAW_PRIVATE: return "RAW_PRIVATE";
            case ImageFormat.RAW_SENSOR: return "RAW_SENSOR";
            case ImageFormat.RGB_565: return "RGB_565";
            case PixelFormat.RGBA_8888: return "RGBA_8888";
            case ImageFormat.Y8: return "Y8";
            case ImageFormat.YCBCR_P010: return "YCBCR_P010";
            case ImageFormat.YUV_420_888: return "YUV_420_888";
            case ImageFormat.YUV_422_888: return "YUV_422_888";
            case ImageFormat.YUV_444_888: return "YUV_444_888";
            case ImageFormat.YUY2: return "YUY2";
            case ImageFormat.YV12: return "YV12";
            default: return "UNKNOWN-" + Integer.toHexString(format);
        }
    }
}

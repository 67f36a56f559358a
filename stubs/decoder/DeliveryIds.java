// Stand-in for Glide's VideoDecoder.TARGET_FRAME option (decoder.DeliveryIds.targetFrame): the frame time in µs.
package decoder;

public final class DeliveryIds {
    public static final String targetFrame = "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame";

    private DeliveryIds() {
    }
}

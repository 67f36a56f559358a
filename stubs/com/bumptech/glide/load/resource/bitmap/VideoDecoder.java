// Stand-in for com.bumptech.glide.load.resource.bitmap.VideoDecoder: only its TARGET_FRAME option (the frame time in
// µs), here as the option's key.
package com.bumptech.glide.load.resource.bitmap;

public final class VideoDecoder {
    public static final String TARGET_FRAME = "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame";

    private VideoDecoder() {
    }
}

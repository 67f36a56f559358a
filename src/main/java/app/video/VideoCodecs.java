/*
 * Holds one method codec for the video channels, built on VideoMessageCodec kind 1.
 */
package app.video;

import app.player.VideoMessageCodec;

public abstract class VideoCodecs {
    /**
     * Static final, so one codec instance is made at class load and shared.
     */
    public static final io.flutter.plugin.common.StandardMethodCodec methodCodec = new io.flutter.plugin.common.StandardMethodCodec(new VideoMessageCodec(1));
}

package app.player;

import io.flutter.plugin.common.StandardMessageCodec;

/** The video channels' message codec (the standard one: messages pass as Java objects). kind is R8's merge selector. */
public final class VideoMessageCodec extends StandardMessageCodec {
    public final int kind;

    public VideoMessageCodec(int kind) {
        this.kind = kind;
    }
}

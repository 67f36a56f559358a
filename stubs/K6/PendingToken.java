// Stand-in for the camera_android_camerax plugin's Pigeon codec (renamed K6.PendingToken); messages pass as Java objects.
package K6;

public final class PendingToken extends io.flutter.plugin.common.StandardMessageCodec {
    public final int kind;

    public PendingToken(int kind) {
        this.kind = kind;
    }
}

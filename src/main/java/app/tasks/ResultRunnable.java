/*
 * Delivers one stored value to a Flutter MethodChannel.Result when run, and kind chooses how. Kind
 * 0 sends success and ignores an IllegalStateException from that call. Kinds 1 and 2 send success
 * directly. Kind 3 and every other kind first ask ResultBox.exceptionOrNull whether the value is a
 * failure, and answer with an error code if so.
 */
package app.tasks;

import app.result.ResultBox;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.notificationpreview.LocalVideoFrame;

public final class ResultRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3, negatives included, reaches the
     * default video-frame branch.
     */
    public final int kind;

    public final io.flutter.plugin.common.MethodChannel.Result result;

    /**
     * For kinds 3 and up, this holds a result that ResultBox.exceptionOrNull inspects. A null from
     * it means success.
     */
    public final Object value;

    /**
     * Takes the value before the result; the constructor further down takes the same arguments in
     * the opposite order.
     */
    public ResultRunnable(Object value, io.flutter.plugin.common.MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.value = value;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                io.flutter.plugin.common.MethodChannel.Result reply = this.result;
                Object payload = this.value;
                // Catching IllegalStateException makes run return normally instead of throwing on
                // the thread that runs it.
                try {
                    reply.success(payload);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            }
            case 1:
                this.result.success(this.value);
                return;
            case 2:
                this.result.success(this.value);
                return;
            case 3: {
                Object payload = this.value;
                Throwable failure = ResultBox.exceptionOrNull(payload);
                io.flutter.plugin.common.MethodChannel.Result reply = this.result;
                if (failure == null) {
                    reply.success(payload);
                    return;
                } else {
                    // The failure itself is not forwarded; the reply carries a fixed code and
                    // message and null details.
                    reply.error("notification_preview_unavailable", "Notification preview crypto unavailable", null);
                    return;
                }
            }
            default: {
                Object payload = this.value;
                Throwable failure = ResultBox.exceptionOrNull(payload);
                io.flutter.plugin.common.MethodChannel.Result reply = this.result;
                if (failure == null) {
                    Pair[] pairs = new Pair[2];
                    // Only the success path casts, so a successful value here must be a
                    // LocalVideoFrame.
                    LocalVideoFrame localVideoFrame = (LocalVideoFrame) payload;
                    byte[] bytes = localVideoFrame.bytes;
                    pairs[0] = new Pair("bytes", bytes);
                    Long positionMs = localVideoFrame.positionMs;
                    pairs[1] = new Pair("positionMs", positionMs);
                    reply.success(MapsKt.mapOf(pairs));
                    return;
                }
                reply.error("frame_unavailable", null, null);
                return;
            }
        }
    }

    public ResultRunnable(io.flutter.plugin.common.MethodChannel.Result result, Object value, int kind) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }
}

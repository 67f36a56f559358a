/*
 * Runnable that sends one method-channel success reply, with kind choosing its shape.
 */
package app.notificationpreview;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class ResultReplyTask implements Runnable {

    public final int kind;

    public final io.flutter.plugin.common.MethodChannel.Result reply;

    public final String value;

    public ResultReplyTask(io.flutter.plugin.common.MethodChannel.Result reply, String value, int kind) {
        this.kind = kind;
        this.reply = reply;
        this.value = value;
    }

    @Override
    public final void run() {
        Pair[] entries;
        switch (this.kind) {
            case 0:
                // Kind 0 sends the string as is, null included; AccountDeletionStorageTask uses
                // this kind.
                this.reply.success(this.value);
                break;
            default:
                // Any other kind wraps the value in a map with version 1 and the value under
                // audio.
                entries = new Pair[]{new Pair("version", 1), new Pair("audio", this.value)};
                this.reply.success(MapsKt.mapOf(entries));
                break;
        }
    }
}

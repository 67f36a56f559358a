package app.notificationpreview;

import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Sends a result to reply on whatever thread runs the task; kind 0 sends the bare string.
 */
public final class ResultReplyTask implements Runnable {

    public final int kind;

    public final io.flutter.plugin.common.MethodChannel.Result reply;

    public final String audio;

    public ResultReplyTask(io.flutter.plugin.common.MethodChannel.Result reply, String audio, int kind) {
        this.kind = kind;
        this.reply = reply;
        this.audio = audio;
    }

    @Override
    public final void run() {
        Pair[] pairArr;
        switch (this.kind) {
            case 0:
                this.reply.success(this.audio);
                break;
            default:
                // Other kinds wrap the string as {version: 1, audio: value}; the value may be
                // null.
                pairArr = new Pair[]{new Pair("version", 1), new Pair("audio", this.audio)};
                this.reply.success(MapsKt.mapOf(pairArr));
                break;
        }
    }
}

package app.callbacks;

import kotlin.Unit;

import app.player.CreateCallback;
import app.video.VideoOwner;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1: a texture player was closed while it was being created; once its release finishes, the
 * create call is answered with the closed error.
 */
public final class DeferredReply implements Function1 {
    public final int kind;
    public final VideoOwner owner;
    public final CreateCallback reply;

    public DeferredReply(VideoOwner owner, CreateCallback reply, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public Object invoke(Object releaseResult) {
        reply.invoke(new app.result.ResultBox(kotlin.ResultKt.createFailure(VideoOwner.closedError())));
        return Unit.INSTANCE;
    }
}

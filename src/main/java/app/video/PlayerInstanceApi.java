package app.video;

import app.api.VideoApiImpl;
import app.channel.ReplyWrapper;

import kotlin.jvm.functions.Function1;

/**
 * The per-player API of a platform-view player, which lives on the main thread: calls run and are
 * answered at once.
 */
public final class PlayerInstanceApi extends VideoApiImpl {
    public final VideoPlayer player;

    public PlayerInstanceApi(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void dispatch(ReplyWrapper reply, Function1 call) {
        Object result;
        try {
            result = call.invoke(player);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        reply.invoke(new app.result.ResultBox(result));
    }
}

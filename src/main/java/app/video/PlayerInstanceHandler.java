package app.video;

import app.api.VideoApiImpl;
import app.channel.ReplyWrapper;
import app.tasks.TaskRunnable;

import kotlin.jvm.functions.Function1;

/**
 * The per-player API of a texture player: each call runs on the owner's handler thread, where the
 * player lives (TaskRunnable kind 6), and is answered on the main thread (kind 5).
 */
public final class PlayerInstanceHandler extends VideoApiImpl {
    public final VideoOwner owner;
    public final PlayerSession session;

    public PlayerInstanceHandler(VideoOwner owner, PlayerSession session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void dispatch(ReplyWrapper reply, Function1 call) {
        owner.threadHandler.post(new TaskRunnable(owner, session, call, reply, 6));
    }
}

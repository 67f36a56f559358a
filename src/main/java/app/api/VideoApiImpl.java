package app.api;

import app.channel.ReplyWrapper;
import app.video.VideoApi;

import kotlin.jvm.functions.Function1;

/**
 * Runs one call of the per-player API on the player (an app.video.VideoPlayer) and answers reply
 * with its outcome.
 */
public abstract class VideoApiImpl implements VideoApi {
    public abstract void dispatch(ReplyWrapper reply, Function1 call);
}

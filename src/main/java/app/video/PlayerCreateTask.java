/*
 * A Runnable that builds a VideoPlayer for a session and hands the outcome to the owner's main
 * handler. It throws early if the session has already failed. Otherwise it creates the player
 * inside a trace section, using the looper of the owner's handler thread. On any failure it marks
 * the session failed and releases it. The result, either the player or a Result.Failure, is then
 * posted as a DispatchTask of kind 0, which replies to the callback.
 */
package app.video;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Looper;
import android.os.Trace;
import android.view.Surface;

import app.config.PlayerConfig;
import app.factory.PlayerFactory;
import app.player.CreateCallback;
import app.player.TrackSelectorOptions;

import io.flutter.view.TextureRegistry;

public final class PlayerCreateTask implements Runnable {
    public final VideoOwner owner;
    public final PlayerSession session;
    public final PlayerConfig config;
    public final Surface surface;
    public final boolean hardwareAccelerated;
    public final VideoAsset asset;
    public final TrackSelectorOptions trackSelector;
    public final CreateCallback callback;
    public final TextureRegistry.SurfaceProducer textureProducer;

    public PlayerCreateTask(VideoOwner owner, PlayerSession session, PlayerConfig config, Surface surface, boolean hardwareAccelerated, VideoAsset asset, TrackSelectorOptions trackSelector, CreateCallback callback, TextureRegistry.SurfaceProducer textureProducer) {
        this.owner = owner;
        this.session = session;
        this.config = config;
        this.surface = surface;
        this.hardwareAccelerated = hardwareAccelerated;
        this.asset = asset;
        this.trackSelector = trackSelector;
        this.callback = callback;
        this.textureProducer = textureProducer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result;
        try {
            // A session that has already failed is turned into a failure by throwing closedError,
            // and no player is built.
            if (session.failed) {
                throw VideoOwner.closedError();
            }
            Trace.beginSection("LetsVideoOwner.create");
            try {
                Context context = owner.context;
                // A null surface throws here and is reported like any other creation failure.
                Intrinsics.checkNotNull(surface);
                Looper looper = owner.handlerThread.getLooper();
                Intrinsics.checkNotNullExpressionValue(looper, "getLooper(...)");
                // The player arrives through CallbackConsumer kind 0, which stores it in
                // session.player; the handler thread's looper is the one passed in.
                VideoPlayer handle = PlayerFactory.create(context, config, surface, hardwareAccelerated, asset, trackSelector, looper, new CallbackConsumer(session, 0));
                result = handle;
                // videoPlayer is set only when create returns normally.
                session.videoPlayer = handle;
            } finally {
                // The trace section is closed even when creation throws.
                Trace.endSection();
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
            // failed is set and the player released before the post, so the main-handler step only
            // disposes the session and replies.
            session.failed = true;
            owner.releasePlayer(session);
        }
        owner.mainHandler.post(new DispatchTask(owner, result, session, callback, textureProducer, 0));
    }
}

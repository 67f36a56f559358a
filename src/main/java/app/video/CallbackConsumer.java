/*
 * A Consumer that does one of two jobs, chosen by kind. Kind 0 takes a newly built ExoPlayer and
 * stores it on a PlayerSession. Any other kind takes a File, deletes it, and logs a warning
 * through the profiler's logger if the delete fails.
 */
package app.video;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import io.sentry.SentryLevel;
import io.sentry.android.core.PerfettoProfiler;

import java.io.File;
import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                PlayerSession playerSession = (PlayerSession) this.target;
                ExoPlayer player = (ExoPlayer) value;
                // Throws on a null player, so this path never sets session.player to null.
                Intrinsics.checkNotNullParameter(player, "it");
                playerSession.player = player;
                return;
            default:
                PerfettoProfiler profiler = (PerfettoProfiler) this.target;
                File file = (File) value;
                // Throws a NullPointerException when the target is null, before the file is
                // touched.
                profiler.getClass();
                // A null file is ignored. A file that delete() reports as not removed leads only
                // to the warning.
                if (file != null && !file.delete()) {
                    profiler.logger.log(SentryLevel.WARNING, "Failed to delete late Perfetto trace file %s", file.getPath());
                    return;
                }
                return;
        }
    }
}

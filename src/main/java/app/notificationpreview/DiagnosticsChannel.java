/*
 * Keeps the app context and diagnostics state, and registers ChannelOwnerHandlers kind 22, bound
 * to this object, as the handler of the diagnostics method channel; transportAllowed starts false.
 */
package app.notificationpreview;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.SentryOptions;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiagnosticsChannel {

    public final Context context;

    public boolean diagnosticsEnabled;

    public Long revokedAt;

    public AtomicBoolean transportAllowed;

    public DiagnosticsChannel(Context context, io.flutter.plugin.common.BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(
                messenger,
                "messenger");
        this.context = context;
        MethodChannel methodChannel = new MethodChannel(messenger, "lets.app/diagnostics");
        this.transportAllowed = new AtomicBoolean(false);
        methodChannel.setMethodCallHandler(new ChannelOwnerHandlers(this, 22));
    }

    /**
     * Builds a new IntakeStore on each call, pointing at revocation.json in the app files
     * directory and holding a Sentry JsonSerializer in its clock field; nothing here reads or
     * creates the file.
     */
    public final IntakeStore createPolicy() {
        File filesDir = this.context.getFilesDir();
        File file = new File(filesDir, "lets-diagnostics-policy/revocation.json");
        io.sentry.JsonSerializer serializer = new io.sentry.JsonSerializer(new SentryOptions());
        IntakeStore policy = new IntakeStore();
        policy.store = file;
        policy.clock = serializer;
        return policy;
    }
}

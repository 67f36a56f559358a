package app.notificationpreview;

import android.content.Context;
import app.core.NotificationStateSupplier;
import allerix.JournalThreadFactory;
import app.preview.PreviewIdentityLookup;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wires the suppliers, a clock and one worker executor used for diagnostics.
 */
public final class DiagnosticsDependencies {

    public final Function0 stateSupplier;
    public final Function2 composable;
    public final Function0 system;
    public final Function0 clock;
    public final ExecutorService executor;
    public final Executor callbackExecutor;

    public DiagnosticsDependencies(Context context) {
        NotificationStateSupplier notificationStateSupplier = new NotificationStateSupplier(context, 1);
        PreviewIdentityLookup previewIdentityLookup = new PreviewIdentityLookup(context, 2);
        NotificationStateSupplier notificationStateSupplier2 = new NotificationStateSupplier(context, 2);
        // Clock readings are elapsedRealtime milliseconds, so changes to the wall clock do not
        // affect them.
        ElapsedRealtimeSupplier elapsedRealtimeSupplier = ElapsedRealtimeSupplier.instance;
        this.stateSupplier = notificationStateSupplier;
        this.composable = previewIdentityLookup;
        this.system = notificationStateSupplier2;
        this.clock = elapsedRealtimeSupplier;
        // A single thread runs work in submission order. callbackExecutor is this same executor,
        // so callbacks queue behind any pending work.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new JournalThreadFactory(2));
        this.executor = singleThreadExecutor;
        Intrinsics.checkNotNull(singleThreadExecutor);
        this.callbackExecutor = singleThreadExecutor;
    }
}

/*
 * Wires fixed suppliers and a clock to one single-thread executor, so worker tasks and their
 * callbacks run one at a time on the same thread.
 */
package app.notificationpreview;

import android.content.Context;
import app.core.NotificationStateSupplier;
import allerix.WorkerThreadFactory;
import app.preview.PreviewIdentityLookup;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * What the notification-preview worker uses: the stored session, the stored preview public keys and
 * the notification policy suppliers, a clock and one worker executor.
 */
public final class PreviewWorkerDependencies {

    public final Function0 sessionSupplier;
    public final Function2 publicKeysLookup;
    public final Function0 policySupplier;
    public final Function0 clock;
    public final ExecutorService executor;
    public final Executor callbackExecutor;

    public PreviewWorkerDependencies(Context context) {
        // Session and policy both come from NotificationStateSupplier, told apart only by the kind
        // passed, 1 or 2.
        this.sessionSupplier = new NotificationStateSupplier(context, 1);
        this.publicKeysLookup = new PreviewIdentityLookup(context, 2);
        this.policySupplier = new NotificationStateSupplier(context, 2);
        this.clock = ElapsedRealtimeSupplier.instance;
        this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(2));
        Intrinsics.checkNotNull(this.executor);
        // callbackExecutor is the same executor, so a callback queued from a task runs after that
        // task ends, on the same thread.
        this.callbackExecutor = this.executor;
    }
}

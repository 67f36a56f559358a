/*
 * A no-argument function whose kind picks the action on its bound receiver, and which returns Unit
 * in every case. Kind 0 treats the receiver as MainActivity and refreshes its bottom inset. Any
 * other kind treats it as PreviewWorkerDependencies and only asserts that it is on the main
 * thread.
 */
package app.notificationpreview;

import kotlin.Unit;

import android.os.Looper;
import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import com.evnotro.lets_app.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

    public final int kind;

    public ActivityViewAction(
            int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceKind, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        Object receiver = this.receiver;

        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) receiver;
                View view = mainActivity.contentView;
                // Skipped when the content view is missing or not attached, since
                // getRootWindowInsets then gives null.
                if (view != null) {
                    WindowInsetsCompat snapshot = ViewCompat.getRootWindowInsets(view);
                    if (snapshot != null) {
                        mainActivity.updateBottomInset(snapshot);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PreviewWorkerDependencies dependencies = (PreviewWorkerDependencies) receiver;
                dependencies.getClass();
                // Throws IllegalStateException off the main thread; the cast above throws first if
                // the receiver is another type.
                if (!Intrinsics.areEqual(
                        Looper.myLooper(), Looper.getMainLooper())) {
                    throw new IllegalStateException("Check failed.");
                }
                return Unit.INSTANCE;
            }
        }
    }
}

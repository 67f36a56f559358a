// Stand-in for the scope shutdown action of CameraPipe's ThreadConfigModule.provideThreads (a lambda; as
// app.core.ScopeShutdown): cancels the two scopes held in the refs.
package app.core;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeShutdown implements Runnable {
    public final Ref.ObjectRef scope;
    public final Ref.ObjectRef dispatchScope;
    public final int kind;

    public ScopeShutdown(Ref.ObjectRef scope, Ref.ObjectRef dispatchScope, int kind) {
        this.scope = scope;
        this.dispatchScope = dispatchScope;
        this.kind = kind;
    }

    @Override
    public void run() {
        CoroutineScopeKt.cancel((CoroutineScope) scope.element, null);
        CoroutineScopeKt.cancel((CoroutineScope) dispatchScope.element, null);
    }
}

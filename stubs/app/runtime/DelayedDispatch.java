// Stand-in for the suspend lambda that runs Delivery.delayedDispatch() (as app.runtime.DelayedDispatch), launched
// when a Delivery's last user leaves.
package app.runtime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DelayedDispatch extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Delivery delivery;
    private int label;

    @SuppressWarnings("unchecked")
    public DelayedDispatch(Delivery delivery, Continuation completion) {
        super(2, completion);
        this.delivery = delivery;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = DelayedDispatchKt.delayedDispatch(delivery, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DelayedDispatch(delivery, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((DelayedDispatch) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

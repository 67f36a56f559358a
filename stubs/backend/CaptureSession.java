// Stand-in for CameraPipe's camera-availability callbackFlow block (as backend.CaptureSession). The camera service is
// the device's: the stand-in reports no availability events and closes the flow's channel.
package backend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

public final class CaptureSession extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object monitor;
    private Object producer;

    @SuppressWarnings("unchecked")
    public CaptureSession(Object monitor, Continuation completion) {
        super(2, completion);
        this.monitor = monitor;
    }

    /**
     * A null cause closes the channel normally, and closing before returning keeps callbackFlow
     * from throwing for a block that ends without awaitClose.
     */
    @Override
    protected Object invokeSuspend(Object result) {
        ((ProducerScope<?>) producer).getChannel().close(null);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        CaptureSession block = new CaptureSession(monitor, completion);
        block.producer = value;
        return (Continuation) block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object producer, Object completion) {
        return ((CaptureSession) (Object) create(producer, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

package app.runtime;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.camera.camera2.pipe.core.MutexesKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

/**
 * Function reference to {@code MutexesKt.lockWithoutOwner}: locks the given
 * mutex without an owner.
 */
public final class LockWithoutOwnerFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * A single shared instance. It holds no per-call state.
     */
    public static final LockWithoutOwnerFunction LOCK_WITHOUT_OWNER;

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int shape) {
        super(arity, owner, name, signature, shape);
    }

    @Override
    public final Object invoke(Object mutexArgument, Object continuationArgument) {
        Mutex mutex = (Mutex) mutexArgument;
        Continuation continuation = (Continuation) continuationArgument;
        // The lock either finishes at once or returns the suspend marker. The marker is passed
        // through so the caller suspends, and any other result becomes Unit.INSTANCE.
        Object outcome = ((MutexImpl) mutex).lock(null, continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return Unit.INSTANCE;
    }

    static {
        // Arity 2 matches invoke's two arguments, the mutex and the continuation.
        LockWithoutOwnerFunction LOCK_WITHOUT_OWNER2 = new LockWithoutOwnerFunction(2, MutexesKt.class, "lockWithoutOwner",
                "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
                , 1);
        LOCK_WITHOUT_OWNER = LOCK_WITHOUT_OWNER2;
    }
}

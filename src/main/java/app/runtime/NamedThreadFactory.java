/*
 * A ThreadFactory that lets a delegate create each thread, then renames it to the prefix plus a
 * number taken from a shared atomic counter.
 */
package app.runtime;

import kotlinx.atomicfu.AtomicInt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory adapter that appends a zero-padded numeric suffix to the
 * created thread name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;

    /** Atomic source for the worker name suffixes. */
    public final AtomicInt counter;

    public NamedThreadFactory(ThreadFactory delegate, String namePrefix, AtomicInt counter) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        Intrinsics.checkNotNullExpressionValue(thread, "newThread(...)");
        String suffix = String.valueOf(this.counter.incrementAndGet());
        // padStart only pads to at least two characters: 7 becomes "07", and 123 stays "123".
        // Factories sharing one counter continue a single numbering.
        String paddedSuffix = StringsKt.padStart(suffix, 2, '0');
        thread.setName(this.namePrefix + paddedSuffix);
        return thread;
    }
}

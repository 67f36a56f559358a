/*
 * Implements WindowBackend on top of the window extensions by sharing one WindowLayoutConsumer
 * among all callbacks registered for the same Context. Three maps, all guarded by lock, record
 * context to consumer, callback to context, and consumer to its subscription. For an Activity the
 * consumer is subscribed through ConsumerAdapter, so layout updates reach its updateLayout through
 * a WindowLayoutInfoFunction; any other context gets an empty layout at once. Unregistering
 * removes the callback and, when its context has no callbacks left, drops the consumer and ends
 * the subscription.
 */
package app.windowlayout;

import androidx.core.util.Consumer;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.content.Context;

import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.WindowBackend;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Reflection;

public final class ExtensionWindowLayoutProvider implements WindowBackend {
    public final WindowLayoutComponent component;
    public final ConsumerAdapter extensionAdapter;

    /**
     * Holds subscriptions only for Activity contexts; other consumers have no entry.
     */
    public final LinkedHashMap registrationsByConsumer;
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap consumersByContext = new LinkedHashMap();
    /**
     * Lets unregisterLayoutChangeCallback find a callback's context, since callers pass only the
     * callback.
     */
    public final LinkedHashMap contextsByCallback = new LinkedHashMap();

    public ExtensionWindowLayoutProvider(WindowLayoutComponent windowLayoutComponent, ConsumerAdapter consumerAdapter) {
        this.component = windowLayoutComponent;
        this.extensionAdapter = consumerAdapter;
        this.registrationsByConsumer = new LinkedHashMap();
    }

    @Override // WindowBackend
    public void registerLayoutChangeCallback(Context context, Executor executor, Consumer callback) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) this.consumersByContext.get(context);
            if (windowLayoutConsumer == null) {
                WindowLayoutConsumer windowLayoutConsumer2 = new WindowLayoutConsumer(context);
                this.consumersByContext.put(context, windowLayoutConsumer2);
                this.contextsByCallback.put(callback, context);
                // The callback is added before the subscription starts, so the first update
                // already reaches it; a new consumer has no cached layout, so nothing is replayed
                // here.
                windowLayoutConsumer2.addCallback(callback);
                if (context instanceof Activity) {
                    // The function reference is bound to the new consumer, so each
                    // WindowLayoutInfo from the extension goes to its updateLayout.
                    ConsumerAdapter.Subscription registration = this.extensionAdapter.createSubscription(this.component, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), (Activity) context,
                            new WindowLayoutInfoFunction(1, windowLayoutConsumer2, WindowLayoutConsumer.class, "accept",
                            "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0, 0));
                    LinkedHashMap linkedHashMap = this.registrationsByConsumer;
                    // Kept so unregisterLayoutChangeCallback can unsubscribe once the last callback for this context leaves.
                    linkedHashMap.put(windowLayoutConsumer2, registration);
                } else {
                    // Non-activity contexts get an empty layout right away.
                    windowLayoutConsumer2.updateLayout(new WindowLayoutInfo(EmptyList.INSTANCE));
                }
            } else {
                // Joining an existing consumer replays its last layout to the callback at once, if
                // one was cached; registering the same callback twice leaves one entry in the set.
                windowLayoutConsumer.addCallback(callback);
                this.contextsByCallback.put(callback, context);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // WindowBackend
    public void unregisterLayoutChangeCallback(Consumer callback) {
        LinkedHashMap linkedHashMap = this.consumersByContext;
        LinkedHashMap linkedHashMap2 = this.contextsByCallback;
        ReentrantLock reentrantLock = this.lock;

        reentrantLock.lock();
        try {
            // An unknown or already removed callback returns without error.
            Context context = (Context) linkedHashMap2.get(callback);
            if (context == null) {
                return;
            }
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) linkedHashMap.get(context);
            if (windowLayoutConsumer == null) {
                return;
            }
            Set set = windowLayoutConsumer.callbacks;
            ReentrantLock reentrantLock2 = windowLayoutConsumer.lock;

            // The consumer's own lock guards its set because updateLayout iterates the set under
            // that lock; here it is always taken inside the provider lock.
            reentrantLock2.lock();
            try {
                set.remove(callback);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap2.remove(callback);
            // Other callbacks for the context remain, so the consumer and its subscription stay.
            if (!set.isEmpty()) {
                return;
            }
            linkedHashMap.remove(context);
            ConsumerAdapter.Subscription registration = (ConsumerAdapter.Subscription) this.registrationsByConsumer.remove(windowLayoutConsumer);
            if (registration != null) {
                try {
                    // Ends the subscription by invoking its stored removeMethod on obj with the
                    // listener; consumers for non-Activity contexts have no registration and skip
                    // this.
                    registration.removeMethod.invoke(registration.obj, registration.listener);
                } catch (Throwable thrown) {
                    // Passes any exception of the unsubscribe call on unchanged.
                    throw rethrow(thrown);
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping it or declaring it on unregisterLayoutChangeCallback.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked and never fails, and the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

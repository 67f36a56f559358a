package app.windowlayout;

import K6.H_2;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Reflection;

/**
 * Shares one WindowLayoutConsumer per context among all callbacks for that context. Only Activity
 * contexts are registered with the extension component.
 */
public final class ExtensionWindowLayoutProvider implements z2.a_2 {
    public final WindowLayoutComponent component;
    public final u2.b_2 extensionAdapter;

    /**
     * Maps each consumer to the registration handle needed to unsubscribe it. Consumers for
     * non-activity contexts never get an entry.
     */
    public final LinkedHashMap registrationsByConsumer;
    /**
     * Guards all three maps. It is always taken before a consumer's own lock, and that order must
     * hold to avoid deadlock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap consumersByContext = new LinkedHashMap();
    public final LinkedHashMap contextsByCallback = new LinkedHashMap();

    public ExtensionWindowLayoutProvider(WindowLayoutComponent windowLayoutComponent, u2.b_2 consumerAdapter) {
        this.component = windowLayoutComponent;
        this.extensionAdapter = consumerAdapter;
        this.registrationsByConsumer = new LinkedHashMap();
    }

    @Override // z2.a_2
    public void a(Context context, n2.b_2 executor, H_2 callback) {
        // Subscribing twice with the same callback overwrites its context mapping. Under a
        // different context, the callback would then be unsubscribed only from the newer one.
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) this.consumersByContext.get(context);
            if (windowLayoutConsumer == null) {
                WindowLayoutConsumer windowLayoutConsumer2 = new WindowLayoutConsumer(context);
                this.consumersByContext.put(context, windowLayoutConsumer2);
                this.contextsByCallback.put(callback, context);
                // The callback is added before registration, so any layout the registration
                // triggers already reaches it.
                windowLayoutConsumer2.addCallback(callback);
                if (context instanceof Activity) {
                    v2.d_2 registration = this.extensionAdapter.a(this.component, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), (Activity) context,
                            new WindowLayoutInfoFunction(1, windowLayoutConsumer2, WindowLayoutConsumer.class, "accept",
                            "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0, 0));
                    LinkedHashMap linkedHashMap = this.registrationsByConsumer;
                    // Kept so b can unsubscribe once the last callback for this context leaves.
                    linkedHashMap.put(windowLayoutConsumer2, registration);
                } else {
                    // Non-activity contexts get an empty layout right away.
                    windowLayoutConsumer2.updateLayout(new WindowLayoutInfo(EmptyList.INSTANCE));
                }
            } else {
                // addCallback replays the consumer's last layout, so a late subscriber still gets
                // a value without waiting for the next change.
                windowLayoutConsumer.addCallback(callback);
                this.contextsByCallback.put(callback, context);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // z2.a_2
    public void b(H_2 callback) {
        LinkedHashMap linkedHashMap = this.consumersByContext;
        LinkedHashMap linkedHashMap2 = this.contextsByCallback;
        ReentrantLock reentrantLock = this.lock;

        reentrantLock.lock();
        try {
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

            // The set is changed only under the consumer's lock, because updateLayout iterates it
            // under that same lock.
            reentrantLock2.lock();
            try {
                set.remove(callback);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap2.remove(callback);
            // The consumer and its registration survive while any callback for the context
            // remains.
            if (!set.isEmpty()) {
                return;
            }
            linkedHashMap.remove(context);
            v2.d_2 registration = (v2.d_2) this.registrationsByConsumer.remove(windowLayoutConsumer);
            if (registration != null) {
                try {
                    // The handle stores the call and its two arguments together, so one invoke
                    // performs the whole unsubscribe.
                    registration.a.invoke(registration.b, registration.c);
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
     * Throws any Throwable, checked ones included, without wrapping it or declaring it on b.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

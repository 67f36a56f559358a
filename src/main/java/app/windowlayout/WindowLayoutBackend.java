package app.windowlayout;

import K6.H_2;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Same sharing scheme as ExtensionWindowLayoutProvider, but every context, activity or not, is
 * registered directly with the component. No layout is pushed up front.
 */
public final class WindowLayoutBackend implements z2.a_2 {
    public final WindowLayoutComponent component;
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap consumersByContext = new LinkedHashMap();
    public final LinkedHashMap contextsByCallback = new LinkedHashMap();

    public WindowLayoutBackend(WindowLayoutComponent windowLayoutComponent) {
        this.component = windowLayoutComponent;
    }

    /**
     * A callback already subscribed for a context is kept only once, because the consumer stores
     * callbacks in a set. It still receives the last layout again.
     */
    @Override // z2.a_2
    public void a(Context context, n2.b_2 executor, H_2 callback) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) this.consumersByContext.get(context);
            if (windowLayoutConsumer != null) {
                windowLayoutConsumer.addCallback(callback);
                this.contextsByCallback.put(callback, context);
            } else {
                WindowLayoutConsumer windowLayoutConsumer2 = new WindowLayoutConsumer(context);
                this.consumersByContext.put(context, windowLayoutConsumer2);
                this.contextsByCallback.put(callback, context);
                windowLayoutConsumer2.addCallback(callback);
                // The consumer itself is the listener, and b removes it with the same reference.
                this.component.addWindowLayoutInfoListener(context, windowLayoutConsumer2);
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

            reentrantLock2.lock();
            try {
                set.remove(callback);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap2.remove(callback);
            if (!set.isEmpty()) {
                return;
            }
            // The listener is removed only when no callback is left for this context.
            linkedHashMap.remove(context);
            this.component.removeWindowLayoutInfoListener(windowLayoutConsumer);
        } finally {
            reentrantLock.unlock();
        }
    }
}

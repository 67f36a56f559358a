/*
 * Implements WindowBackend by giving each Context one shared WindowLayoutConsumer, which is itself
 * registered with the WindowLayoutComponent as the layout listener for every kind of context.
 * Under lock, consumersByContext and contextsByCallback track which callbacks belong to which
 * consumer, and the listener is removed once a context's last callback is unregistered.
 */
package app.windowlayout;

import androidx.core.util.Consumer;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.adapter.WindowBackend;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutBackend implements WindowBackend {
    public final WindowLayoutComponent component;
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap consumersByContext = new LinkedHashMap();
    public final LinkedHashMap contextsByCallback = new LinkedHashMap();

    public WindowLayoutBackend(WindowLayoutComponent windowLayoutComponent) {
        this.component = windowLayoutComponent;
    }

    @Override // WindowBackend
    public void registerLayoutChangeCallback(Context context, Executor executor, Consumer callback) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) this.consumersByContext.get(context);
            // A later callback for a known context joins the existing consumer and has its cached
            // layout replayed by addCallback.
            if (windowLayoutConsumer != null) {
                windowLayoutConsumer.addCallback(callback);
                this.contextsByCallback.put(callback, context);
            } else {
                WindowLayoutConsumer windowLayoutConsumer2 = new WindowLayoutConsumer(context);
                this.consumersByContext.put(context, windowLayoutConsumer2);
                this.contextsByCallback.put(callback, context);
                // Added before the listener is registered, so a layout delivered during or right
                // after addWindowLayoutInfoListener already reaches this callback.
                windowLayoutConsumer2.addCallback(callback);
                // The consumer itself is the listener, and unregisterLayoutChangeCallback removes it with the same reference.
                this.component.addWindowLayoutInfoListener(context, windowLayoutConsumer2);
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
            Context context = (Context) linkedHashMap2.get(callback);
            // Returns silently for a callback that was never registered or is already gone.
            if (context == null) {
                return;
            }
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) linkedHashMap.get(context);
            if (windowLayoutConsumer == null) {
                return;
            }
            Set set = windowLayoutConsumer.callbacks;
            ReentrantLock reentrantLock2 = windowLayoutConsumer.lock;

            // updateLayout iterates this set under the consumer's lock, so removal takes the same
            // lock, nested inside the backend lock.
            reentrantLock2.lock();
            try {
                set.remove(callback);
            } finally {
                reentrantLock2.unlock();
            }
            linkedHashMap2.remove(callback);
            // The listener stays while any callback for this context remains.
            if (!set.isEmpty()) {
                return;
            }
            linkedHashMap.remove(context);
            // The consumer leaves the map before its listener is removed, both under the backend
            // lock, so a new registration for the context builds a fresh consumer.
            this.component.removeWindowLayoutInfoListener(windowLayoutConsumer);
        } finally {
            reentrantLock.unlock();
        }
    }
}

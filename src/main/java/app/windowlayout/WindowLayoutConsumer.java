package app.windowlayout;

import K6.H_2;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import y2.j_2;

/**
 * Fans one stream of layout updates out to many callbacks and remembers the most recent converted
 * layout.
 */
public final class WindowLayoutConsumer implements C0.a_2, Consumer {
    public final Context context;
    public final LinkedHashSet callbacks;
    public final ReentrantLock lock;
    /**
     * Stays null until the first update. Until then, new callbacks get nothing on subscribe.
     */
    public j_2 lastLayout;

    public WindowLayoutConsumer(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.callbacks = new LinkedHashSet();
    }

    public final void updateLayout(WindowLayoutInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Conversion needs the context, so each consumer is bound to exactly one context.
            j_2 layout = A2.e.b(this.context, value);
            this.lastLayout = layout;
            Iterator it = this.callbacks.iterator();
            // Callbacks run while the lock is held. A slow callback delays other updates, and also
            // delays subscriptions for this context.
            while (it.hasNext()) {
                ((C0.a_2) it.next()).accept(layout);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void accept(Object obj) {
        updateLayout((WindowLayoutInfo) obj);
    }

    public final void addCallback(H_2 callback) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            j_2 layout = this.lastLayout;
            // The replay happens before the insert and under the same lock, so no update can land
            // between them and be missed or delivered twice.
            if (layout != null) {
                callback.accept(layout);
            }
            this.callbacks.add(callback);
        } finally {
            reentrantLock.unlock();
        }
    }
}

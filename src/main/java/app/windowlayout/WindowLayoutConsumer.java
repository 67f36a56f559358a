/*
 * Fans out layout updates for one Context: each extension WindowLayoutInfo is translated with
 * ExtensionsWindowLayoutInfoAdapter, cached as lastLayout and passed to every registered callback.
 * A single lock guards both the cache and the callback set, so registration and delivery never
 * interleave.
 */
package app.windowlayout;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter;

public final class WindowLayoutConsumer implements androidx.core.util.Consumer, Consumer {
    public final Context context;
    public final LinkedHashSet callbacks;
    public final ReentrantLock lock;
    public androidx.window.layout.WindowLayoutInfo lastLayout;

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
            // Callbacks run while the lock is held; because it is reentrant, a callback on this
            // thread may call addCallback, but other threads wait until delivery ends.
            androidx.window.layout.WindowLayoutInfo layout = ExtensionsWindowLayoutInfoAdapter.translate(this.context, value);
            this.lastLayout = layout;
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((androidx.core.util.Consumer) it.next()).accept(layout);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Entry point for the extension's Consumer interface; the argument must be the extension
        // WindowLayoutInfo or the cast throws.
        updateLayout((WindowLayoutInfo) obj);
    }

    public final void addCallback(androidx.core.util.Consumer callback) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            androidx.window.layout.WindowLayoutInfo layout = this.lastLayout;
            // Replays the cached layout before adding, so a new callback gets the current state at
            // once; a callback already in the set is replayed again but not added twice.
            if (layout != null) {
                callback.accept(layout);
            }
            this.callbacks.add(callback);
        } finally {
            reentrantLock.unlock();
        }
    }
}

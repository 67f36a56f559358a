/*
 * Serves as a WindowBackend that never reports layout changes: each registration gets one empty
 * WindowLayoutInfo and nothing is kept.
 */
package app.windowlayout;

import androidx.core.util.Consumer;

import kotlin.collections.EmptyList;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.WindowBackend;

public final class FallbackWindowLayoutProvider
        implements WindowBackend {
    @Override
    public void registerLayoutChangeCallback(Context context, Executor executor, Consumer callback) {
        // Delivered on the registering thread before the call returns.
        callback.accept(new WindowLayoutInfo(EmptyList.INSTANCE));
    }

    /**
     * Nothing is registered in registerLayoutChangeCallback, so unsubscribing has nothing to release.
     */
    @Override
    public void unregisterLayoutChangeCallback(Consumer callback) {
    }
}

package app.windowlayout;

import K6.H_2;

import kotlin.collections.EmptyList;

import android.content.Context;

import y2.j_2;

/**
 * Provider that reports a fixed layout once per subscription and keeps no state, so there is
 * nothing to undo.
 */
public final class FallbackWindowLayoutProvider
        implements z2.a_2 {
    @Override
    public void a(Context context, n2.b_2 executor, H_2 callback) {
        // Replies synchronously on the calling thread. The executor is ignored, and every context
        // gets the same value that non-activity contexts get elsewhere.
        callback.accept(new j_2(EmptyList.INSTANCE));
    }

    /**
     * Nothing is registered in a, so unsubscribing has nothing to release.
     */
    @Override
    public void b(H_2 callback) {
    }
}

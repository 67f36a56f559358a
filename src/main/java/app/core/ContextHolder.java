package app.core;

import android.content.Context;

/** Holds a context for NotificationStateSupplier kind 0. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package io.sentry.android.core;

import io.sentry.transport.ITransportGate;

import java.util.concurrent.atomic.AtomicBoolean;

/** The diagnostics transport gate: Sentry sends (or keeps envelopes cached) as the shared flag says. */
public final class v0_2 implements ITransportGate {
    public final AtomicBoolean transportAllowed;

    public v0_2(AtomicBoolean transportAllowed) {
        this.transportAllowed = transportAllowed;
    }

    @Override
    public boolean isConnected() {
        return this.transportAllowed.get();
    }
}

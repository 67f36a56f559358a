package app.notificationpreview;

import io.sentry.transport.ITransportGate;

import java.util.concurrent.atomic.AtomicBoolean;

/** The diagnostics transport gate: Sentry sends (or keeps envelopes cached) as the shared flag says. */
public final class DiagnosticsTransportGate implements ITransportGate {
    public final AtomicBoolean transportAllowed;

    public DiagnosticsTransportGate(AtomicBoolean transportAllowed) {
        this.transportAllowed = transportAllowed;
    }

    @Override
    public boolean isConnected() {
        return this.transportAllowed.get();
    }
}

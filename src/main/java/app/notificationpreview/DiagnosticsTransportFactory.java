/*
 * Sentry calls create with its own options; the factory builds Sentry's asynchronous HTTP
 * transport with a rate limiter and the options' transport gate, then wraps it in a
 * FilteringTransport. The four fields, set once in the constructor, feed each config it builds.
 */
package app.notificationpreview;

import io.sentry.ITransportFactory;
import io.sentry.RequestDetails;
import io.sentry.SentryOptions;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The diagnostics transport factory: Sentry's own HTTP transport behind a FilteringTransport that
 * checks each envelope against the consent state (cutoff, enabledSince) and the revocation policy.
 */
public final class DiagnosticsTransportFactory implements ITransportFactory {
    /**
     * The same AtomicBoolean object reaches every config, so later set calls on the shared flag
     * show there.
     */
    public final AtomicBoolean transportAllowed;
    public final String release;
    public final CleanupState consentState;
    public final IntakeStore policy;

    public DiagnosticsTransportFactory(AtomicBoolean transportAllowed, String release, CleanupState consentState, IntakeStore policy) {
        this.transportAllowed = transportAllowed;
        this.release = release;
        this.consentState = consentState;
        this.policy = policy;
    }

    @Override
    public ITransport create(SentryOptions options, RequestDetails requestDetails) {
        AsyncHttpTransport delegate = new AsyncHttpTransport(options, new RateLimiter(options), options.getTransportGate(), requestDetails);
        // cutoff and enabledSince are read from consentState on each create call.
        return new FilteringTransport(delegate, new DiagnosticsTransportConfig(options.getSerializer(), this.transportAllowed, this.release,
                this.consentState.cutoff, this.consentState.enabledSince, this.policy));
    }
}

package io.sentry;

import app.notificationpreview.CachingTransport;
import app.notificationpreview.CleanupState;
import app.notificationpreview.IntakeStore;
import app.notificationpreview.SentryState;

import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The diagnostics transport factory: Sentry's own HTTP transport behind a CachingTransport that
 * checks each envelope against the consent state (cutoff, enabledSince) and the revocation policy.
 */
public final class I0_2 implements ITransportFactory {
    public final AtomicBoolean transportAllowed;
    public final String release;
    public final CleanupState consentStore;
    public final IntakeStore policyStore;

    public I0_2(AtomicBoolean transportAllowed, String release, CleanupState consentStore, IntakeStore policyStore) {
        this.transportAllowed = transportAllowed;
        this.release = release;
        this.consentStore = consentStore;
        this.policyStore = policyStore;
    }

    @Override
    public ITransport create(SentryOptions options, RequestDetails requestDetails) {
        AsyncHttpTransport delegate = new AsyncHttpTransport(options, new RateLimiter(options), options.getTransportGate(), requestDetails);
        return new CachingTransport(delegate, new SentryState(options.getSerializer(), this.transportAllowed, this.release,
                this.consentStore.cutoff, this.consentStore.enabledSince, this.policyStore));
    }
}

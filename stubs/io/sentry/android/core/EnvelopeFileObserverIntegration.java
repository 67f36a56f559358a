// Stand-in for io.sentry.android.core.EnvelopeFileObserverIntegration (sentry-android-core, an AAR), with
// the members the tree reaches: startLock, isClosed and startOutboxSender.
package io.sentry.android.core;

import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.util.AutoClosableReentrantLock;

public final class EnvelopeFileObserverIntegration {
    public final AutoClosableReentrantLock startLock = new AutoClosableReentrantLock();
    public boolean isClosed;
    /** The outbox path being watched, once started. */
    public String watchedPath;

    /** Starts watching the outbox path. This host has no file observer, so only the path is kept. */
    public void startOutboxSender(IScopes scopes, SentryOptions options, String path) {
        this.watchedPath = path;
    }
}

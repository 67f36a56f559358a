package app.notificationpreview;

import io.sentry.SentryEvent;

import java.io.IOException;

/** The diagnostics policy FilteringTransport asks last, just before an event goes out. */
public interface DiagnosticsPolicy {
    boolean accepts(SentryEvent event) throws IOException;
}

package app.notificationpreview;

import io.sentry.SentryEvent;

import java.io.IOException;

/** The diagnostics policy CachingTransport asks last, just before an event goes out. */
public interface SentryOptions2 {
    boolean accepts(SentryEvent event) throws IOException;
}

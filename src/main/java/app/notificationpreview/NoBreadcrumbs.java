/*
 * Implements a Sentry breadcrumb filter that discards every breadcrumb, whatever selector it was
 * constructed with.
 */
package app.notificationpreview;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryOptions;

/** BeforeBreadcrumbCallback; selector 26 (diagnostics) keeps no breadcrumb. */
public final class NoBreadcrumbs implements SentryOptions.BeforeBreadcrumbCallback {
    public final int selector;

    public NoBreadcrumbs(int selector) {
        this.selector = selector;
    }

    @Override
    public Breadcrumb execute(Breadcrumb breadcrumb, Hint hint) {
        // A null result makes Sentry drop the breadcrumb instead of recording it.
        return null;
    }
}

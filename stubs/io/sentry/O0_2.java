// Stand-in for io.sentry.SentryClient's private state as R8 exposed it (renamed io.sentry.O0_2): b is its
// options. The real SentryClient keeps them private.
package io.sentry;

public final class O0_2 {
    public final SentryOptions b;

    public O0_2(SentryOptions options) {
        this.b = options;
    }
}

// Stand-in for io.sentry.SentryClient's private state as R8 exposed it (renamed io.sentry.O0_2): options is
// its options. The real SentryClient keeps them private, and a stand-in under its own name would hide the
// sentry jar's class.
package io.sentry;

public final class O0_2 {
    public final SentryOptions options;

    public O0_2(SentryOptions options) {
        this.options = options;
    }
}

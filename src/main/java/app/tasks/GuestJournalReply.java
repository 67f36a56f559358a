/*
 * Answers a Flutter MethodChannel.Result, stored as target, from a stored outcome when run() is
 * called with kind 1.
 */
package app.tasks;

import allerix.FailureResult;
import allerix.SuccessResult;

/** Runnable whose kind picks the work; kind 1 answers a guest journal call on the main thread. */
public final class GuestJournalReply implements Runnable {
    public final Object outcome;
    public final Object target;
    public final int kind;

    public GuestJournalReply(final Object outcome, final Object target, final int kind) {
        this.outcome = outcome;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                final io.flutter.plugin.common.MethodChannel.Result result = (io.flutter.plugin.common.MethodChannel.Result) target;
                // A SuccessResult sends its value. Any other outcome is cast to FailureResult, so
                // a third type throws ClassCastException. A failure sends only its code, with null
                // message and details.
                if (outcome instanceof SuccessResult) {
                    result.success(((SuccessResult) outcome).value);
                } else {
                    result.error(((FailureResult) outcome).failure.code, null, null);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

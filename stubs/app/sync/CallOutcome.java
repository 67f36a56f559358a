// Stand-in for a boxed kotlinx.coroutines.channels.ChannelResult as named in app/sync/SuspendBlockRunner
// (app.sync.CallOutcome): value is Unit on success or an app.sync.CallFailure.
package app.sync;

public final class CallOutcome {
    public final Object value;

    public CallOutcome(Object value) {
        this.value = value;
    }
}

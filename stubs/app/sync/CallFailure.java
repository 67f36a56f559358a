// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed as named in app/sync/SuspendBlockRunner
// (app.sync.CallFailure); a channels.ReceiveFailure (ChannelResult.Failed) with its cause.
package app.sync;

public final class CallFailure extends channels.ReceiveFailure {
    public CallFailure(Throwable cause) {
        super(cause);
    }
}

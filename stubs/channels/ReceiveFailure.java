// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed as named in the CameraPipe code
// (channels.ReceiveFailure); cause is set when the channel was closed (ChannelResult.Closed).
package channels;

public class ReceiveFailure {
    public final Throwable cause;

    public ReceiveFailure(Throwable cause) {
        this.cause = cause;
    }
}

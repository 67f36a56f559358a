// Stand-in for kotlinx.coroutines.channels.Channel as named in the CameraPipe code (channels.Pipe). Its tryReceive
// and trySend return an unboxed ChannelResult: the element (or Unit) on success, a ChannelResult.Failed when it
// failed.
package channels;

public interface Pipe {
    Object tryReceive();

    Object trySend(Object element);
}

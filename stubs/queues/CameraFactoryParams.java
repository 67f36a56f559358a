// Stand-in for CameraPipe's PruningProcessingQueue state (as queues.CameraFactoryParams): the buffer, the channel of
// incoming items and the prune callback.
package queues;

public final class CameraFactoryParams {
    public Object buffer;
    public Object channel;
    public Object callback;

    public CameraFactoryParams(Object buffer, Object channel, Object callback) {
        this.buffer = buffer;
        this.channel = channel;
        this.callback = callback;
    }
}

// Stand-in for the owner of a stream set (playback.StreamHolder): the set and the executor its items are submitted on.
package playback;

import java.util.concurrent.Executor;

public class StreamHolder {
    public final StreamSet streamSet;
    public final Executor executor;

    public StreamHolder(StreamSet streamSet, Executor executor) {
        this.streamSet = streamSet;
        this.executor = executor;
    }
}

// Stand-in for one input slot of a Media3 stream set (playback.StreamSlot): released flag and its pending items.
package playback;

import java.util.ArrayDeque;

public class StreamSlot {
    public boolean released;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
}

// Stand-in for a Media3 player-state queue (media.PlaybackStateQueue): handler (a media.HandlerWrapper), the number of
// pending operations, the current state; enqueue posts a deferred call on the handler, apply sets the current state.
package media;

import tasks.DeferredCall;

public class PlaybackStateQueue {
    public final Object handler;
    public int pendingOperations;
    public Object current;

    public PlaybackStateQueue(HandlerWrapper handler) {
        this.handler = handler;
    }

    public void enqueue(DeferredCall call) {
        ((HandlerWrapper) handler).post(call, false);
    }

    public void apply(int value) {
        current = value;
    }
}

// Stand-in for Media3 MediaSourceEventListener.EventDispatcher (renamed dispatch.EventDispatcher): the window index
// its events are for.
package dispatch;

public class EventDispatcher {
    public final int windowIndex;

    public EventDispatcher(int windowIndex) {
        this.windowIndex = windowIndex;
    }
}

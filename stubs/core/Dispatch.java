// Stand-in for the Media3 helper that delivers a playback event on its event handler (core.Dispatch.deliver); with no
// handler the event runs at once.
package core;

import android.os.Handler;

import player.PlaybackEvent;

public final class Dispatch {
    private Dispatch() {
    }

    public static void deliver(Handler eventHandler, PlaybackEvent event) {
        if (eventHandler == null) {
            event.run();
        } else {
            eventHandler.post(event);
        }
    }
}

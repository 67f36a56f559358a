// Stand-in for CameraPipe's Parameters command (as app.notifications.chat.KeyboardInsetsController): graph state
// parameters and 3A overrides.
package app.notifications.chat;

import java.util.Map;

public final class KeyboardInsetsController implements PendingToken {
    public final Map state;
    public final Map overrides;

    public KeyboardInsetsController(Map state, Map overrides) {
        this.state = state;
        this.overrides = overrides;
    }
}

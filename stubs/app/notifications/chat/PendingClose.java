// Stand-in for CameraPipe's Trigger command (as app.notifications.chat.PendingClose): the trigger parameters.
package app.notifications.chat;

import java.util.Map;

public final class PendingClose implements PendingToken {
    public final Map parameters;

    public PendingClose(Map parameters) {
        this.parameters = parameters;
    }
}

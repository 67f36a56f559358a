// Stand-in for CameraPipe's GraphLoop state (as app.notifications.chat.ChatSession): the repeating request, the request
// processor, the required parameters and what each command did. The camera is the device's: commands are recorded, and
// handled ones leave the list, as the loop requires.
package app.notifications.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatSession {
    /** Whether captures may be processed. */
    public static final class Policy {
        public boolean active;

        public boolean isActive() {
            return active;
        }
    }

    /** The current request processor. */
    public static final class Stack {
        public int clears;
        public int resets;

        public void clear() {
            clears++;
        }

        public void reset() {
            resets++;
        }
    }

    public Object pendingBatch;
    public final Policy policy = new Policy();
    public Stack stack;
    public Map settings;
    public Map state;
    public Map overrides;
    public Map mergedSettings;
    public final List<Object> handled = new ArrayList<>();

    public ChatSession(Map settings) {
        this.settings = settings;
        this.mergedSettings = settings;
    }

    public void applySettings() {
        handled.add(mergedSettings);
    }

    public void processPending(List<PendingToken> list) {
        handled.addAll(list);
        list.clear();
    }

    public void processRequest(List<PendingToken> list, int index, PendingRequest request) {
        handled.add(list.remove(index));
    }

    public void handleRelease(List<PendingToken> list, int index, PendingRelease release, boolean flag) {
        handled.add(list.remove(index));
    }

    public void handleClose(List<PendingToken> list, int index, PendingClose close) {
        handled.add(list.remove(index));
    }

    public void handleWait(List<PendingToken> list, int index, boolean flag) {
        pendingBatch = list.remove(index);
        handled.add(pendingBatch);
    }

    public void release(Object item) {
        handled.add(item);
    }
}

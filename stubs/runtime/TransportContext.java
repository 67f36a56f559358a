// Stand-in for com.google.android.datatransport.runtime.TransportContext (as runtime.TransportContext): a destination.
package runtime;

import codec.Priority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}

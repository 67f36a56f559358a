// Stand-in for com.google.android.datatransport.runtime.TransportFactoryImpl (renamed F3.DefaultTransportProvider):
// the encodings it takes, its destination and where sent events go.
package F3;

import java.util.List;
import java.util.Set;

public final class DefaultTransportProvider implements C3.TransportProvider {
    public final Set supportedEncodings;
    public final Object transportContext;
    /** Receives every event sent through a transport of this factory. */
    public final List transportInternal;

    public DefaultTransportProvider(Set supportedEncodings, Object transportContext, List transportInternal) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.transportInternal = transportInternal;
    }
}

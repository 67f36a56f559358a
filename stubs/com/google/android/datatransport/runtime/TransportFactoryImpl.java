// Stand-in for com.google.android.datatransport.runtime.TransportFactoryImpl: the encodings it takes, its destination
// and where sent events go.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportFactory;

import java.util.List;
import java.util.Set;

public final class TransportFactoryImpl implements TransportFactory {
    public final Set supportedPayloadEncodings;
    public final Object transportContext;
    /** Receives every event sent through a transport of this factory. */
    public final List transportInternal;

    public TransportFactoryImpl(Set supportedPayloadEncodings, Object transportContext, List transportInternal) {
        this.supportedPayloadEncodings = supportedPayloadEncodings;
        this.transportContext = transportContext;
        this.transportInternal = transportInternal;
    }
}

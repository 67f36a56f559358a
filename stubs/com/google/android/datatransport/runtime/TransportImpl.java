// Stand-in for com.google.android.datatransport.runtime.TransportImpl: sends events to the factory's transportInternal
// list; the network backend is not part of the stand-in.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;

import java.util.List;

public final class TransportImpl {
    public final Object transportContext;
    public final Encoding payloadEncoding;
    public final d1.EventEncoder transformer;
    public final List transportInternal;

    public TransportImpl(Object transportContext, Encoding payloadEncoding, d1.EventEncoder transformer, List transportInternal) {
        this.transportContext = transportContext;
        this.payloadEncoding = payloadEncoding;
        this.transformer = transformer;
        this.transportInternal = transportInternal;
    }

    public void send(Event event) {
        synchronized (transportInternal) {
            transportInternal.add(event);
        }
    }
}

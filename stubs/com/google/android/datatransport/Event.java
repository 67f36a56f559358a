// Stand-in for com.google.android.datatransport.Event: a payload and its product data; the constructor stands for
// Event.ofData(payload, productData).
package com.google.android.datatransport;

public final class Event {
    public final Object payload;
    public final ProductData productData;

    public Event(Object payload, ProductData productData) {
        this.payload = payload;
        this.productData = productData;
    }
}

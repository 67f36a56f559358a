// Stand-in for com.google.android.datatransport.Event (renamed C3.TransportEvent): a payload and its product data.
package C3;

public final class TransportEvent {
    public final Object payload;
    public final ProductInfo productData;

    public TransportEvent(Object payload, ProductInfo productData) {
        this.payload = payload;
        this.productData = productData;
    }
}

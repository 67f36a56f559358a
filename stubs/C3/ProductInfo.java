// Stand-in for com.google.android.datatransport.ProductData (renamed C3.ProductInfo).
package C3;

public final class ProductInfo {
    public final Integer productId;

    public ProductInfo(Integer productId) {
        this.productId = productId;
    }
}

// Stand-in for com.google.android.datatransport.ProductData; the constructor stands for ProductData.withProductId.
package com.google.android.datatransport;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }
}

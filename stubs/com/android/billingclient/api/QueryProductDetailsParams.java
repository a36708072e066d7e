// Stand-in for Play Billing QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public List<Product> getProductList() { return products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> list) { products = new ArrayList<>(list); return this; }
        /**
         * build() here accepts an empty list or products of mixed types, where Play Billing's
         * builder throws IllegalArgumentException.
         */
        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(products); }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public String getProductId() { return productId; }
        public String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String id) { productId = id; return this; }
            public Builder setProductType(String type) { productType = type; return this; }
            /**
             * Builds even with a null id or type, unlike Play Billing, which throws
             * IllegalArgumentException.
             */
            public Product build() { return new Product(productId, productType); }
        }
    }
}

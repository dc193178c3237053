/*
 * Builds a query entry from a product id string and the type given at construction. No doc id is
 * ever set here, so the type "first_party" always throws.
 */
package app.billing;

public final class ProductDetailsMapper implements j.a.j0.g_2 {
    public final String productType;

    public ProductDetailsMapper(String productType) {
        this.productType = productType;
    }

    @Override
    public final Object apply(Object obj) {
        String productType = this.productType;
        String productId = (String) obj;
        g.b.a.a.k_2.b.a builder = new g.b.a.a.k_2.b.a();
        builder.a = productId;
        builder.b = productType;
        // The checks run in order: a "first_party" type first, then a null id, then a null type,
        // and each throws IllegalArgumentException.
        if ("first_party".equals(productType)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        } else if (builder.a == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        } else if (builder.b != null) {
            return new g.b.a.a.k_2.b(builder);
        } else {
            throw new IllegalArgumentException("Product type must be provided.");
        }
    }
}

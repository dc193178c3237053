// Stand-in for the billing library's QueryPurchasesParams (shrunk name g.b.a.a.l_2): the product type.
package g.b.a.a;

public final class l_2 {
    public final String a;

    /**
     * No check here; the library requires a product type.
     */
    public l_2(a builder) {
        a = builder.a;
    }

    public static final class a {
        public String a;
    }
}

// Stand-in for the billing library's QueryProductDetailsParams (shrunk name g.b.a.a.k_2): the products asked for.
package g.b.a.a;

public final class k_2 {
    public final g.k.a.e.j.k.e_2 a;

    /**
     * No check here; the library's builder rejects an unset or empty product list.
     */
    public k_2(a builder) {
        a = builder.a;
    }

    public static final class a {
        public g.k.a.e.j.k.e_2 a;
    }

    /** One product: id a, type b. */
    public static final class b {
        public final String a;
        public final String b;

        public b(a builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a {
            public String a;
            public String b;
        }
    }
}

// Stand-in for the billing library's BillingFlowParams (shrunk name g.b.a.a.e_2).
package g.b.a.a;

import java.util.ArrayList;

public final class e_2 {
    public boolean a_4;
    public String b;
    public String c;
    public b d_3;
    public g.k.a.e.j.k.e_2 e;
    public ArrayList f;
    public boolean g_4;

    /** ProductDetailsParams: the product and its offer token. */
    public static final class a {
        public final i_2 a_4;
        public final String b;

        a(a_2 builder) {
            a_4 = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            i_2 a;
            public String b;

            public void b(i_2 details) {
                a = details;
            }

            /**
             * No null check on the product here, while the library's build() requires
             * ProductDetails.
             */
            public a a() {
                return new a(this);
            }
        }
    }

    /** Subscription update params: old token, original external transaction id, proration mode. */
    public static final class b {
        public String a;
        public String b;
        public int c;
    }
}

// Stand-in for androidx.work.OneTimeWorkRequest (shrunk name f.k0.o_2) and its builder o_2.a.
package f.k0;

public final class o_2 extends v {
    o_2(c spec) {
        super(spec);
    }

    public static final class a extends v.a {
        public a(Class<? extends Worker> worker) {
            super(worker);
        }

        @Override
        public v a() {
            return new o_2(b);
        }
    }
}

// Stand-in for androidx.work.WorkRequest (shrunk name f.k0.v): field b is the work spec.
package f.k0;

public abstract class v {
    public final c b;

    protected v(c spec) {
        this.b = spec;
    }

    // The work spec: the worker class and the initial delay g_4 in ms.
    public static final class c {
        public final Class<? extends Worker> a;
        public long g_4;

        c(Class<? extends Worker> worker) {
            this.a = worker;
        }
    }

    public abstract static class a {
        public final c b;

        protected a(Class<? extends Worker> worker) {
            this.b = new c(worker);
        }

        public abstract v a();
    }
}

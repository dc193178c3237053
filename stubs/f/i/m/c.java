// Stand-in for androidx.core.util.Pair (shrunk name f.i.m.c): a is first, b_3 second.
package f.i.m;

public class c<F, S> {
    public final F a;
    public final S b_3;

    public c(F first, S second) {
        this.a = first;
        this.b_3 = second;
    }
}

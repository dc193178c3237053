// Stand-in for androidx.core.util.Pair (shrunk name f.i.m.c): b_3 is the second value, the only one the code reads.
package f.i.m;

public class c<F, S> {
    public S b_3;
}

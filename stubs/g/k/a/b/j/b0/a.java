// Stand-in for the transport library's retry strategy type (shrunk name g.k.a.b.j.b0.a); AppUtils takes it as a parameter only.
package g.k.a.b.j.b0;

public interface a<TInput, TResult> {
}

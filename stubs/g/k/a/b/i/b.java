// Stand-in for the transport library's function type (shrunk name g.k.a.b.i.b); it declares no checked exception.
package g.k.a.b.i;

public interface b<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input);
}

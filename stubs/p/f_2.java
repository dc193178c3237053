// Stand-in for okhttp3.Call (shrunk name p.f_2); p.p0.g.e_2 is the call itself.
package p;

public interface f_2 {
}

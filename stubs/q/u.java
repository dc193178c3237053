// Stand-in for okio.RealBufferedSource (shrunk name q.u): field a_4 is its buffer, d the upstream okio.Source.
package q;

import java.io.IOException;

public final class u implements i_2 {
    public final c a_4 = new c();
    public final okio.Source d;

    public u(okio.Source source) {
        this.d = source;
    }

    @Override
    public void close() throws IOException {
        d.close();
    }
}

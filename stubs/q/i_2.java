// Stand-in for okio.BufferedSource (shrunk name q.i_2): a closeable source; q.u hands on to okio.
package q;

import java.io.Closeable;

public interface i_2 extends Closeable {
}

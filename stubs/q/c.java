// Stand-in for okio.Buffer (shrunk; name not written by the app): hands on to okio.Buffer.
package q;

import java.io.IOException;

public final class c {
    private final okio.Buffer b = new okio.Buffer();

    public long v0(okio.Source source) throws IOException {
        return b.writeAll(source);
    }

    public byte[] m() {
        return b.readByteArray();
    }
}

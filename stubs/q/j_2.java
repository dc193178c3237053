// Stand-in for okio.ByteString (shrunk name q.j_2): hands on to okio.ByteString.
package q;

public final class j_2 {
    private final okio.ByteString s;

    private j_2(okio.ByteString s) {
        this.s = s;
    }

    public static j_2 A(byte[] data) {
        return new j_2(okio.ByteString.of(data));
    }

    public String w() {
        return s.hex();
    }
}

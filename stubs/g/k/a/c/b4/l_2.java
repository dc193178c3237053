// Stand-in for the media library's ExtractorInput (shrunk name g.k.a.c.b4.l_2): a stream read with a separate peek position.
package g.k.a.c.b4;

import java.io.IOException;

public interface l_2 {
    /** Peeks len bytes; false at a clean end when allowEndOfInput, EOFException otherwise. */
    boolean d(byte[] buf, int off, int len, boolean allowEndOfInput) throws IOException;

    /** Peeks len bytes and advances the peek position; EOFException at the end. */
    void n(byte[] buf, int off, int len) throws IOException;

    /** Advances the peek position by len. */
    void f(int len) throws IOException;

    /** Moves the peek position back to the read position. */
    void k();

    /** Reads up to len bytes; -1 at the end. */
    int i(byte[] buf, int off, int len) throws IOException;

    /** Skips len bytes of the read position and resets the peek position. */
    void l(int len) throws IOException;
}

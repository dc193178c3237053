// Stand-in for the media library's ExtractorInput (com.google.android.exoplayer2.extractor): a stream read with a separate peek position.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

/**
 * Only these six methods; the library's also has getPosition, getLength, getPeekPosition and more.
 */
public interface ExtractorInput {
    /** Peeks len bytes; false at a clean end when allowEndOfInput, EOFException otherwise. */
    boolean peekFully(byte[] buf, int off, int len, boolean allowEndOfInput) throws IOException;

    /** Peeks len bytes and advances the peek position; EOFException at the end. */
    void peekFully(byte[] buf, int off, int len) throws IOException;

    /** Advances the peek position by len. */
    void advancePeekPosition(int len) throws IOException;

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();

    /** Reads up to len bytes; -1 at the end. */
    int read(byte[] buf, int off, int len) throws IOException;

    /** Skips len bytes of the read position and resets the peek position. */
    void skipFully(int len) throws IOException;
}

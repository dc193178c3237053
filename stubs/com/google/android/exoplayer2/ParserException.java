// Stand-in for the media library's com.google.android.exoplayer2.ParserException: its two factories.
package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * Keeps no contentIsMalformed or dataType, which the library's factories set.
 */
public class ParserException extends IOException {
    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Malformed content. */
    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }

    /** A container feature that isn't supported. */
    public static ParserException createForUnsupportedContainerFeature(String message) {
        return new ParserException(message, null);
    }
}

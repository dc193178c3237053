// Stand-in for the media library's com.google.android.exoplayer2.ParserException (its factories have shrunk names a and c).
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    /** True for malformed content, false for a container feature that isn't supported. */
    public final boolean a;

    public ParserException(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        a = malformed;
    }

    public static ParserException a(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }

    public static ParserException c(String message) {
        return new ParserException(message, null, false);
    }
}

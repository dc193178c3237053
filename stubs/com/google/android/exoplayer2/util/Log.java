// Stand-in for the media library's Log (com.google.android.exoplayer2.util): hands on to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    /**
     * Always logs; ExoPlayer's Log skips calls below setLogLevel.
     */
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable t) {
        android.util.Log.w(tag, message, t);
    }
}

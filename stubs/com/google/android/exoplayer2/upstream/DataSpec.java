// Stand-in for the media library's DataSpec (com.google.android.exoplayer2.upstream): a value holder.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;
    public final Object customData;

    /**
     * Unlike the library's, checks no position or length range and keeps the headers and body as
     * given.
     */
    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody,
               Map<String, String> httpRequestHeaders, long position, long length, String key,
               int flags, Object customData) {
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
        this.customData = customData;
    }
}

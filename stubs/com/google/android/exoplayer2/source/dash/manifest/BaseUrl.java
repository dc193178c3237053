// Stand-in for the media library's BaseUrl (com.google.android.exoplayer2.source.dash.manifest): a DASH base URL.
package com.google.android.exoplayer2.source.dash.manifest;

/**
 * Only url; the library's BaseUrl also has serviceLocation, priority and weight.
 */
public final class BaseUrl {
    public final String url;

    public BaseUrl(String url) {
        this.url = url;
    }
}

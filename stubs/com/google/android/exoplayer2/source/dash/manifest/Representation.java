// Stand-in for the media library's Representation (com.google.android.exoplayer2.source.dash.manifest): a DASH representation.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

/**
 * Concrete and keyed by its constructor, where the library's class and its getCacheKey are
 * abstract.
 */
public class Representation {
    public final List<BaseUrl> baseUrls;
    private final String cacheKey;

    public Representation(List<BaseUrl> baseUrls, String cacheKey) {
        this.baseUrls = baseUrls;
        this.cacheKey = cacheKey;
    }

    /** The cache key, or null when none is set. */
    public String getCacheKey() {
        return cacheKey;
    }
}

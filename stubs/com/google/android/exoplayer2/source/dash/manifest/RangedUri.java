// Stand-in for the media library's RangedUri (com.google.android.exoplayer2.source.dash.manifest): a DASH ranged URI.
package com.google.android.exoplayer2.source.dash.manifest;

public final class RangedUri {
    public final long start;
    public final long length;
    public final String referenceUri;

    public RangedUri(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}

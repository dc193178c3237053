// Stand-in for the media library's FLAC seek table (shrunk name g.k.a.c.b4.r_2.a).
package g.k.a.c.b4.r_2;

public final class a {
    public final long[] pointSampleNumbers;
    public final long[] pointOffsets;

    public a(long[] pointSampleNumbers, long[] pointOffsets) {
        this.pointSampleNumbers = pointSampleNumbers;
        this.pointOffsets = pointOffsets;
    }
}

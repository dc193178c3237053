// Stand-in for the media library's FLAC picture frame (shrunk name g.k.a.c.d4.k.a).
package g.k.a.c.d4.k;

import g.k.a.c.k4.d0;

import java.nio.charset.StandardCharsets;

public final class a implements g.k.a.c.d4.a.b {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width, height, depth, colors;
    public final byte[] pictureData;

    private a(int pictureType, String mimeType, String description, int width, int height,
              int depth, int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    /** Parses a METADATA_BLOCK_PICTURE body; bad input throws a RuntimeException. */
    public static a a(d0 block) {
        int type = block.h();
        int mimeLength = block.h();
        String mime = new String(block.a_4, block.b, mimeLength, StandardCharsets.US_ASCII);
        block.K(mimeLength);
        String description = block.u(block.h());
        int width = block.h();
        int height = block.h();
        int depth = block.h();
        int colors = block.h();
        int dataLength = block.h();
        if (dataLength < 0 || dataLength > block.a())
            throw new IllegalArgumentException("picture data length " + dataLength);
        byte[] data = new byte[dataLength];
        System.arraycopy(block.a_4, block.b, data, 0, dataLength);
        block.K(dataLength);
        return new a(type, mime, description, width, height, depth, colors, data);
    }
}

// Stand-in for the media library's PictureFrame (com.google.android.exoplayer2.metadata.flac): a FLAC picture.
package com.google.android.exoplayer2.metadata.flac;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;

public final class PictureFrame implements Metadata.Entry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width, height, depth, colors;
    public final byte[] pictureData;

    /**
     * Private here, unlike the library's public constructor.
     */
    private PictureFrame(int pictureType, String mimeType, String description, int width, int height,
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
    public static PictureFrame fromPictureBlock(ParsableByteArray block) {
        int type = block.readInt();
        int mimeLength = block.readInt();
        String mime = new String(block.data, block.position, mimeLength, StandardCharsets.US_ASCII);
        block.skipBytes(mimeLength);
        String description = block.readString(block.readInt());
        int width = block.readInt();
        int height = block.readInt();
        int depth = block.readInt();
        int colors = block.readInt();
        int dataLength = block.readInt();
        // A negative or too large length throws IllegalArgumentException here, where the library's
        // read fails with an array size or index exception.
        if (dataLength < 0 || dataLength > block.bytesLeft())
            throw new IllegalArgumentException("picture data length " + dataLength);
        byte[] data = new byte[dataLength];
        System.arraycopy(block.data, block.position, data, 0, dataLength);
        block.skipBytes(dataLength);
        return new PictureFrame(type, mime, description, width, height, depth, colors, data);
    }
}

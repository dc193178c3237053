// Stand-in for the media library's ParsableByteArray (com.google.android.exoplayer2.util): a byte reader with a cursor; reads are big-endian unless named otherwise.
package com.google.android.exoplayer2.util;

import java.nio.charset.StandardCharsets;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit)
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        // Throws at limit, unlike ExoPlayer's, which reads data[position] without checking limit
        // and so can read bytes past it.
        if (position >= limit)
            throw new IndexOutOfBoundsException("read past limit " + limit);
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readLong() {
        return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL);
    }

    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0)
            throw new IllegalStateException("Top bit not zero: " + value);
        return value;
    }

    // Synch-safe: four bytes of seven bits each.
    public int readSynchSafeInt() {
        return readUnsignedByte() << 21 | readUnsignedByte() << 14 | readUnsignedByte() << 7 | readUnsignedByte();
    }

    public long readLittleEndianUnsignedInt() {
        return readUnsignedByte() | readUnsignedByte() << 8 | readUnsignedByte() << 16 | (long) readUnsignedByte() << 24;
    }

    public String readString(int length) {
        // Checks length against bytesLeft, unlike ExoPlayer's readString, which builds the String
        // without this check.
        if (length < 0 || length > bytesLeft())
            throw new IndexOutOfBoundsException("string of " + length + " bytes, " + bytesLeft() + " left");
        String s = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return s;
    }
}

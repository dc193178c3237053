// Stand-in for the media library's Id3Decoder (com.google.android.exoplayer2.metadata.id3): the v2.2-v2.4 header and T*** text frames.
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Id3Decoder {
    public static final int ID3_HEADER_LENGTH = 10;
    /** Accepts no frame. */
    public static final FramePredicate NO_FRAMES_PREDICATE = (majorVersion, frameId) -> false;
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1,
            StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    public interface FramePredicate {
        boolean evaluate(int majorVersion, String frameId);
    }

    private final FramePredicate predicate;

    /** A null predicate decodes every frame. */
    public Id3Decoder(FramePredicate predicate) {
        this.predicate = predicate;
    }

    /** Decodes the first size bytes of data as one tag; null for a header it can't read. */
    public Metadata decode(byte[] data, int size) {
        ParsableByteArray tag = new ParsableByteArray(data);
        tag.limit = size;
        if (tag.bytesLeft() < ID3_HEADER_LENGTH || tag.readUnsignedInt24() != 0x494433) {
            Log.w("Id3Decoder", "Unexpected first three bytes of ID3 tag header");
            return null;
        }
        int major = tag.readUnsignedByte();
        tag.skipBytes(1); // revision
        int flags = tag.readUnsignedByte();
        tag.skipBytes(4); // tag size; size bounds the tag
        if (major < 2 || major > 4 || (major == 2 && (flags & 0x40) != 0)) {
            Log.w("Id3Decoder", "Skipped ID3 tag, version " + major + " flags " + flags);
            return null;
        }
        if (major < 4 && (flags & 0x80) != 0) {
            // Whole-tag unsynchronisation: drop each 0x00 that follows 0xFF.
            byte[] out = new byte[size];
            int n = 0;
            for (int i = 0; i < size; i++)
                if (i <= ID3_HEADER_LENGTH || data[i] != 0 || data[i - 1] != (byte) 0xFF)
                    out[n++] = data[i];
            tag = new ParsableByteArray(out);
            tag.limit = n;
            tag.setPosition(ID3_HEADER_LENGTH);
        }
        if ((flags & 0x40) != 0) // extended header
            tag.skipBytes(major == 4 ? tag.readSynchSafeInt() - 4 : tag.readInt());

        List<Metadata.Entry> frames = new ArrayList<>();
        int idLength = major == 2 ? 3 : 4;
        while (tag.bytesLeft() >= (major == 2 ? 6 : 10) && tag.data[tag.position] != 0) {
            String id = new String(tag.data, tag.position, idLength, StandardCharsets.ISO_8859_1);
            tag.skipBytes(idLength);
            // Version 4 sizes are read only as synch-safe, where the library tries plain
            // big-endian sizes again when synch-safe ones leave the frames invalid.
            int frameSize = major == 2 ? tag.readUnsignedInt24() : major == 4 ? tag.readSynchSafeInt() : tag.readInt();
            int frameFlags = major == 2 ? 0 : tag.readUnsignedShort();
            if (frameSize < 0 || frameSize > tag.bytesLeft()) {
                Log.w("Id3Decoder", "Frame " + id + " exceeds the tag");
                break;
            }
            int next = tag.position + frameSize;
            // Compressed, encrypted, grouped or per-frame unsynchronised frames are skipped.
            boolean plain = (frameFlags & (major == 4 ? 0x4F : 0xE0)) == 0;
            // Only T*** frames other than TXXX are kept, where the library also decodes TXXX,
            // comment, picture and private frames; the library skips only compressed and encrypted
            // frames and still decodes grouped, per-frame unsynchronised and length-indicated
            // ones, which are dropped here.
            if (plain && frameSize > 1 && id.charAt(0) == 'T' && !id.equals("TXXX")
                    && (predicate == null || predicate.evaluate(major, id))) {
                int encoding = tag.readUnsignedByte();
                if (encoding < ENCODINGS.length) {
                    String text = new String(tag.data, tag.position, frameSize - 1, ENCODINGS[encoding]);
                    int end = text.indexOf('\0');
                    frames.add(new TextInformationFrame(id, end < 0 ? text : text.substring(0, end)));
                }
            }
            tag.setPosition(next);
        }
        return new Metadata(frames);
    }
}

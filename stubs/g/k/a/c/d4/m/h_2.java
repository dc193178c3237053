// Stand-in for the media library's ID3 decoder (shrunk name g.k.a.c.d4.m.h_2): the v2.2-v2.4 header and T*** text frames.
package g.k.a.c.d4.m;

import g.k.a.c.k4.d0;
import g.k.a.c.k4.v;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public static final int b_3 = 10;
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1,
            StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    /** A text information frame. */
    public static final class TextFrame implements g.k.a.c.d4.a.b {
        public final String id;
        public final String value;

        TextFrame(String id, String value) {
            this.id = id;
            this.value = value;
        }
    }

    private final a predicate;

    /** A null predicate decodes every frame. */
    public h_2(a predicate) {
        this.predicate = predicate;
    }

    /** Decodes the first size bytes of data as one tag; null for a header it can't read. */
    public g.k.a.c.d4.a d(byte[] data, int size) {
        d0 tag = new d0(data);
        tag.c_3 = size;
        if (tag.a() < b_3 || tag.z() != 0x494433) {
            v.f("Id3Decoder", "Unexpected first three bytes of ID3 tag header");
            return null;
        }
        int major = tag.x();
        tag.K(1); // revision
        int flags = tag.x();
        tag.K(4); // tag size; size bounds the tag
        if (major < 2 || major > 4 || (major == 2 && (flags & 0x40) != 0)) {
            v.f("Id3Decoder", "Skipped ID3 tag, version " + major + " flags " + flags);
            return null;
        }
        if (major < 4 && (flags & 0x80) != 0) {
            // Whole-tag unsynchronisation: drop each 0x00 that follows 0xFF.
            byte[] out = new byte[size];
            int n = 0;
            for (int i = 0; i < size; i++)
                if (i <= b_3 || data[i] != 0 || data[i - 1] != (byte) 0xFF)
                    out[n++] = data[i];
            tag = new d0(out);
            tag.c_3 = n;
            tag.J(b_3);
        }
        if ((flags & 0x40) != 0) // extended header
            tag.K(major == 4 ? tag.w() - 4 : tag.h());

        List<g.k.a.c.d4.a.b> frames = new ArrayList<>();
        int idLength = major == 2 ? 3 : 4;
        while (tag.a() >= (major == 2 ? 6 : 10) && tag.a_4[tag.b] != 0) {
            String id = new String(tag.a_4, tag.b, idLength, StandardCharsets.ISO_8859_1);
            tag.K(idLength);
            int frameSize = major == 2 ? tag.z() : major == 4 ? tag.w() : tag.h();
            int frameFlags = major == 2 ? 0 : tag.C();
            if (frameSize < 0 || frameSize > tag.a()) {
                v.f("Id3Decoder", "Frame " + id + " exceeds the tag");
                break;
            }
            int next = tag.b + frameSize;
            // Compressed, encrypted, grouped or per-frame unsynchronised frames are skipped.
            boolean plain = (frameFlags & (major == 4 ? 0x4F : 0xE0)) == 0;
            if (plain && frameSize > 1 && id.charAt(0) == 'T' && !id.equals("TXXX")
                    && (predicate == null || predicate.b(major, id))) {
                int encoding = tag.x();
                if (encoding < ENCODINGS.length) {
                    String text = new String(tag.a_4, tag.b, frameSize - 1, ENCODINGS[encoding]);
                    int end = text.indexOf('\0');
                    frames.add(new TextFrame(id, end < 0 ? text : text.substring(0, end)));
                }
            }
            tag.J(next);
        }
        return new g.k.a.c.d4.a(frames);
    }
}

/*
 * Exercises the media helpers in AppUtils against hand-built byte streams: PSSH boxes, Vorbis
 * comment headers and picture blocks, Opus headers and packet durations, WAV chunks, ID3 tags,
 * MPEG-TS PCR, CEA-608 SEI payloads, FLAC seek tables, TTML style merging, DASH data specs and
 * track fallback counts. The nested Input class serves as an ExtractorInput over an array. It
 * keeps a read position and a separate peek position, so a test can check how far a parser peeked
 * as well as how far it read. The helpers b, le and be assemble the test bytes. Each test builds
 * its input, calls AppUtils and asserts the parsed fields and final positions, and errorPaths
 * feeds truncated or corrupted forms of the same layouts.
 */
package app.util;

import static org.junit.Assert.*;

import android.util.Base64;

import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.extractor.wav.WavHeaderReader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs under Robolectric so android.util.Base64, which builds the picture comment, has a working
 * implementation on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsMediaTest {
    /** An extractor input over a byte array: a read position and a peek position. */
    static final class Input implements ExtractorInput {
        /**
         * Held by reference, not copied, so a test that changes the array after construction
         * changes what the input returns.
         */
        final byte[] data;
        /**
         * pos is the read position and peek the peek position. read and skipFully move both to the
         * same place, peek calls move only peek, and resetPeekPosition rewinds peek to pos.
         */
        int pos, peek;

        Input(byte[] data) { this.data = data; }

        /**
         * With allowEnd, returns false only when peek sits exactly at the end. A request that
         * would run past the end from anywhere else throws EOFException, so a partial header is an
         * error rather than a clean end.
         */
        public boolean peekFully(byte[] b, int off, int len, boolean allowEnd) throws IOException {
            if (peek == data.length && allowEnd) return false;
            if (peek + len > data.length) throw new EOFException();
            System.arraycopy(data, peek, b, off, len);
            peek += len;
            return true;
        }

        public void peekFully(byte[] b, int off, int len) throws IOException { peekFully(b, off, len, false); }

        /**
         * Moves only the peek position, under the same bounds rule as peekFully but with no
         * clean-end case.
         */
        public void advancePeekPosition(int len) throws IOException {
            if (peek + len > data.length) throw new EOFException();
            peek += len;
        }

        public void resetPeekPosition() { peek = pos; }

        /**
         * Returns -1 only when nothing is left, and otherwise copies min(len, remaining), so a
         * 10-byte request over 5 bytes returns 5. Both positions land after the copied bytes,
         * which discards any outstanding peek.
         */
        public int read(byte[] b, int off, int len) {
            if (pos == data.length) return -1;
            int n = Math.min(len, data.length - pos);
            System.arraycopy(data, pos, b, off, n);
            peek = pos += n;
            return n;
        }

        /**
         * Throws before moving when too few bytes remain, so both positions stay unchanged on
         * failure.
         */
        public void skipFully(int len) throws IOException {
            if (pos + len > data.length) throw new EOFException();
            peek = pos += len;
        }
    }

    /** Joins strings (ISO-8859-1), byte arrays and ints (one byte each). */
    static byte[] b(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            // Passing the string's length as the byte count works because ISO-8859-1 gives one
            // byte per char. Ints go through write(int), which keeps only the low eight bits, so
            // 0xFF and 255 give the same byte.
            if (p instanceof String) out.write(((String) p).getBytes(StandardCharsets.ISO_8859_1), 0, ((String) p).length());
            else if (p instanceof byte[]) out.write((byte[]) p, 0, ((byte[]) p).length);
            else out.write((Integer) p);
        }
        return out.toByteArray();
    }

    /**
     * Four bytes, least significant first, the order the Vorbis and WAV lengths here use.
     */
    static byte[] le(int v) { return ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(v).array(); }

    /**
     * Four bytes, most significant first (ByteBuffer's default order), used for the ID3 sizes and
     * flags.
     */
    static byte[] be(int v) { return ByteBuffer.allocate(4).putInt(v).array(); }

    @Test
    public void psshBoxRoundTrips() {
        UUID sys = new UUID(1, 2), k1 = new UUID(3, 4), k2 = new UUID(5, 6);
        byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // 42 = 4 size + 4 type + 4 version and flags + 16 system id + 4 data length + 10 data
        // bytes.
        assertEquals(42, AppUtils.buildPsshBox(sys, data).length);
        byte[] box = AppUtils.buildPsshData(sys, new UUID[]{k1, k2}, data);
        // Two key IDs add a 4-byte count and 2 × 16 bytes, so the box is 42 + 4 + 32 = 78, and the
        // parsed version becomes 1.
        assertEquals(78, box.length);
        PsshAtomUtil.PsshAtom atom = AppUtils.parsePsshAtom(box);
        assertEquals(sys, atom.uuid);
        assertEquals(1, atom.version);
        assertArrayEquals(data, atom.schemeData);
        assertArrayEquals(data, AppUtils.getPsshData(AppUtils.buildPsshBox(sys, data), sys));
        // getPsshData returns the payload only when the box's system id matches the one asked for,
        // and null otherwise.
        assertNull(AppUtils.getPsshData(box, k1));
        // A null payload is written as empty data and parsed back with length 0, not as null.
        assertEquals(0, AppUtils.parsePsshAtom(AppUtils.buildPsshBox(sys, null)).schemeData.length);
    }

    @Test
    public void vorbisCommentHeaderAndComments() throws Exception {
        // Accepts a packet whose first byte is the expected type, followed by the six-character
        // identifier.
        assertTrue(AppUtils.checkVorbisHeader(1, new ParsableByteArray(b(1, "vorbis")), false));
        // Vendor "abc", a comment count of 3, three length-prefixed comments and a framing byte of
        // 1.
        byte[] header = b(3, "vorbis", le(3), "abc", le(3), le(8), "ARTIST=X", le(3), "bad",
                le(5), "T=a=b", 1);
        VorbisUtil.CommentHeader comments = AppUtils.parseCommentHeader(new ParsableByteArray(header), true, true);
        assertEquals("abc", comments.vendor);
        assertArrayEquals(new String[]{"ARTIST=X", "bad", "T=a=b"}, comments.comments);
        // 7 bytes of type and identifier plus the 4-byte vendor length make 11. Then come 3 vendor
        // bytes, the 4-byte count, each comment as 4 + its length (12, 7, 9) and the framing byte,
        // 47 in all.
        assertEquals(11 + 3 + 4 + 12 + 7 + 9 + 1, comments.length);

        // 43 bytes: picture type, a MIME length of 9 and its text, an empty description, width,
        // height, depth 24, colour count, then a data length of 2 and the two data bytes.
        byte[] picture = ByteBuffer.allocate(43).putInt(3).putInt(9).put(b("image/png")).putInt(0)
                .putInt(1).putInt(1).putInt(24).putInt(0).putInt(2).put(new byte[]{7, 8}).array();
        List<String> list = new ArrayList<>(Arrays.asList(comments.comments));
        list.add("METADATA_BLOCK_PICTURE=" + Base64.encodeToString(picture, Base64.NO_WRAP));
        list.add("METADATA_BLOCK_PICTURE=AAAA"); // too short: skipped
        // "bad" has no '=' and is dropped. "T=a=b" splits at the first '=' so its value keeps
        // "a=b". The Base64 picture becomes a PictureFrame, and the 4-character entry, decoding to
        // only 3 bytes, adds nothing.
        Metadata metadata = AppUtils.parseVorbisComments(list);
        assertEquals(3, metadata.entries.length);
        assertEquals("X", ((VorbisComment) metadata.entries[0]).value);
        assertEquals("a=b", ((VorbisComment) metadata.entries[1]).value);
        PictureFrame frame = (PictureFrame) metadata.entries[2];
        assertEquals("image/png", frame.mimeType);
        assertArrayEquals(new byte[]{7, 8}, frame.pictureData);
        // With no usable comment the result is null rather than an empty Metadata.
        assertNull(AppUtils.parseVorbisComments(Collections.singletonList("bad")));
    }

    @Test
    public void opusInitDataAndPacketDuration() {
        byte[] header = new byte[19];
        // Bytes 10 and 11 hold the pre-skip little-endian: 0x0138 = 312.
        header[10] = 0x38;
        header[11] = 0x01; // pre-skip 312 samples
        List<byte[]> init = AppUtils.buildOpusInitData(header);
        // The header array itself is the first entry, not a copy.
        assertSame(header, init.get(0));
        // 312 samples at the Opus 48 kHz clock are 6500 µs, which longToBytes stores as 6,500,000
        // ns in 8 bytes.
        assertArrayEquals(AppUtils.longToBytes(6_500_000), init.get(1));
        // The third entry is 80 ms expressed in nanoseconds.
        assertArrayEquals(AppUtils.longToBytes(80_000_000), init.get(2));
        // 0xFB >> 3 = 31 is a 20 ms configuration, and code 3 takes the frame count from the next
        // byte's low six bits, 3: 3 × 20 ms = 60000 µs.
        assertEquals(60000, AppUtils.parseOpusPacketDuration((byte) 0xFB, (byte) 0x03));
        // 0x78 >> 3 = 15 is a 20 ms configuration, and code 0 means one frame: 20000 µs.
        assertEquals(20000, AppUtils.parseOpusPacketDuration((byte) 0x78, (byte) 0));
        // 0x19 >> 3 = 3 is a 60 ms configuration, and code 1 means two frames: 120000 µs.
        assertEquals(120000, AppUtils.parseOpusPacketDuration((byte) 0x19, (byte) 0));
        // 5 is binary 101, three significant bits.
        assertEquals(3, AppUtils.bitLength(5));
    }

    @Test
    public void wavFileAndChunk() throws Exception {
        // RIFF header with size 36 and WAVE, then a LIST chunk with a 4-byte body and a 16-byte
        // fmt chunk.
        Input wav = new Input(b("RIFF", le(36), "WAVE", "LIST", le(4), "abcd", "fmt ", le(16), new byte[16]));
        assertTrue(AppUtils.isWavFile(wav));
        // Passes the 12-byte RIFF header so skipToWavChunk starts at the first chunk.
        wav.skipFully(12);
        // Skips the LIST chunk (8 header bytes plus 4 body bytes) and returns the next header,
        // whose id is the one asked for and whose size is 16. The scratch array holds the 8-byte
        // header.
        WavHeaderReader.ChunkHeader fmt = AppUtils.skipToWavChunk(0x666d7420, wav, new ParsableByteArray(8));
        assertEquals(0x666d7420, fmt.id);
        assertEquals(16, fmt.size);
        // 24 = 12 + 12 is where the fmt header starts: the matching header is peeked but not
        // consumed.
        assertEquals(24, wav.pos);
        assertFalse(AppUtils.isWavFile(new Input(b("RIFX", le(4), "WAVE"))));
        // A wrong RIFF tag or a wrong WAVE tag is each enough for rejection.
        assertFalse(AppUtils.isWavFile(new Input(b("RIFF", le(4), "WAVX"))));
    }

    @Test
    public void id3TextFrame() throws Exception {
        // A version-4 tag with a 16-byte body holding one TIT2 frame: 10 header bytes and 6 body
        // bytes, an encoding byte of 3 and then "Hello".
        byte[] tag = b("ID3", 4, 0, 0, be(16), "TIT2", be(6), 0, 0, 3, "Hello");
        // A second tag holding only 2 zero bytes after its 10-byte header.
        byte[] second = b("ID3", 4, 0, 0, be(2), 0, 0);
        Input input = new Input(b(tag, second, "abcdefghij"));
        Metadata metadata = AppUtils.parseId3Metadata(input, true);
        TextInformationFrame frame = (TextInformationFrame) metadata.entries[0];
        assertEquals("TIT2", frame.id);
        assertEquals("Hello", frame.value);
        // 38 = 26 for the first tag + 12 for the second. Parsing peeks past every leading tag and
        // stops at the first bytes that aren't "ID3".
        assertEquals(38, input.peek);
        input = new Input(b(tag, second, "abcdefghij"));
        // With false it returns null yet still peeks past both tags to the same offset.
        assertNull(AppUtils.parseId3Metadata(input, false));
        assertEquals(38, input.peek);
        assertNull(AppUtils.parseId3Metadata(new Input(b("abcdefghij")), true));

        byte[] buf = new byte[10];
        // Returns the count actually read, 5, when the input ends before the 10 bytes asked for.
        assertEquals(5, AppUtils.readFully(new Input(b("12345")), buf, 0, 10));
    }

    @Test
    public void tsPcrAndCea608() {
        // Sync 0x47, then PID 0x100 from the low five bits of byte 1 with byte 2. 0x20 marks an
        // adaptation field only, with field length 7 and flag 0x10 for a PCR, then the PCR bytes.
        byte[] packet = b(0x47, 0x01, 0x00, 0x20, 0x07, 0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0x80, 0x00);
        // The 33-bit base is the four 0xFF bytes shifted left by one plus the top bit of 0x80:
        // 2^33 − 1 = 8589934591.
        assertEquals(8589934591L, AppUtils.readPcrFromPacket(new ParsableByteArray(packet), 0, 0x100));
        // Asking for a different PID gives ExoPlayer's C.TIME_UNSET.
        assertEquals(-9223372036854775807L, AppUtils.readPcrFromPacket(new ParsableByteArray(packet), 0, 0x101));
        packet[1] |= 0x80; // transport error
        // The right PID with the transport error bit set also gives the unset time.
        assertEquals(-9223372036854775807L, AppUtils.readPcrFromPacket(new ParsableByteArray(packet), 0, 0x100));

        // Each 255 byte continues into the next one: 255 + 255 + 10 = 520.
        assertEquals(520, AppUtils.readLacingLength(new ParsableByteArray(b(255, 255, 10))));
        byte[] cc = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        List<Object> seen = new ArrayList<>();
        // Records each call. sampleData copies the bytes and skips past them, so the buffer moves
        // on as a consuming output would, and sampleMetadata records one comma-joined line.
        TrackOutput output = new TrackOutput() {
            public void sampleData(ParsableByteArray data, int length) { seen.add(Arrays.copyOfRange(data.data, data.position, data.position + length)); data.skipBytes(length); }
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) { seen.add(timeUs + "," + flags + "," + size + "," + offset + "," + crypto); }
        };
        // Payload type 4 and size 19, then country 0xB5, provider 0x0031, "GA94" and user-data
        // type 3. Next comes 0x43, whose low five bits give 3 constructs, then a 0xFF byte and 3 ×
        // 3 = 9 construct bytes: 1+2+4+1+1+1+9 = 19.
        AppUtils.parseCea608Data(1000, new ParsableByteArray(b(4, 19, 0xB5, 0, 0x31, "GA94", 3, 0x43, 0xFF, cc)), new TrackOutput[]{output});
        assertEquals(2, seen.size());
        assertArrayEquals(cc, (byte[]) seen.get(0));
        // One sample at time 1000 with flags 1, size 9, offset 0 and no crypto data.
        assertEquals("1000,1,9,0,null", seen.get(1));
        seen.clear();
        // Country byte 0xB4 writes nothing.
        AppUtils.parseCea608Data(1000, new ParsableByteArray(b(4, 19, 0xB4, 0, 0x31, "GA94", 3, 0x43, 0xFF, cc)), new TrackOutput[]{output});
        // A declared payload size of 40, more than the bytes present, writes nothing.
        AppUtils.parseCea608Data(1000, new ParsableByteArray(b(4, 40, 0xB5, 0, 0x31, "GA94", 3, 0x43, 0xFF, cc)), new TrackOutput[]{output});
        assertTrue(seen.isEmpty());
    }

    @Test
    public void flacSeekTable() {
        // A 4-byte block header declaring 40 bytes, then two 18-byte seek points (sample number,
        // offset, sample count), and 4 spare zero bytes.
        ByteBuffer block = ByteBuffer.allocate(44).put(b(3, 0, 0, 40))
                .putLong(10).putLong(100).putShort((short) 1).putLong(20).putLong(200).putShort((short) 1);
        ParsableByteArray data = new ParsableByteArray(block.array());
        // 40 / 18 gives 2 points.
        FlacStreamMetadata.SeekTable table = AppUtils.parseSeekTable(data);
        assertArrayEquals(new long[]{10, 20}, table.pointSampleNumbers);
        assertArrayEquals(new long[]{100, 200}, table.pointOffsets);
        // The reader ends after the whole block, spare bytes included.
        assertEquals(44, data.position);
        // Sets the first point's sample number, at byte 4, to −1.
        block.putLong(4, -1);
        data = new ParsableByteArray(block.array());
        // With −1 as the first sample number no points are kept, yet the position still ends at
        // the block's end.
        assertEquals(0, AppUtils.parseSeekTable(data).pointOffsets.length);
        assertEquals(44, data.position);
    }

    @Test
    public void ttmlDashAndFallback() {
        TtmlStyle a = new TtmlStyle(), b = new TtmlStyle(), base = new TtmlStyle();
        a.bold = true;
        b.bold = false;
        b.fontColor = 5;
        Map<String, TtmlStyle> styles = new HashMap<>();
        styles.put("a", a);
        styles.put("b", b);
        // A single id returns the stored style object itself.
        assertSame(a, AppUtils.mergeDescriptors(null, new String[]{"a"}, styles));
        // a's bold stays true although b sets it false, while b's font colour, unset in a, is
        // filled in.
        TtmlStyle merged = AppUtils.mergeDescriptors(null, new String[]{"a", "b"}, styles);
        assertTrue(merged.bold);
        assertEquals(Integer.valueOf(5), merged.fontColor);
        // A non-null base is returned and changed in place: it gains b's colour.
        assertSame(base, AppUtils.mergeDescriptors(base, new String[]{"b"}, styles));
        assertEquals(Integer.valueOf(5), base.fontColor);

        Representation rep = new Representation(
                Collections.singletonList(new BaseUrl("http://c/")), null);
        DataSpec spec = AppUtils.buildStreamInfo(rep, "http://a/b/",
                new RangedUri("seg.m4s", 100, 50), 0, null);
        assertEquals("http://a/b/seg.m4s", spec.uri.toString());
        assertEquals(100, spec.position);
        assertEquals(50, spec.length);
        assertEquals("http://c/seg.m4s", spec.key);

        // Counts all 3 tracks of the selection and those isTrackExcluded marks, here only index 1.
        LoadErrorHandlingPolicy.FallbackOptions fallback = AppUtils.countAvailableSamples(new ExoTrackSelection() {
            public int length() { return 3; }
            public boolean isTrackExcluded(int index, long nowMs) { return index == 1; }
        });
        assertEquals(3, fallback.numberOfTracks);
        assertEquals(1, fallback.numberOfExcludedTracks);
    }

    @Test
    public void errorPaths() throws Exception {
        // Vendor "abc", no comments and a framing byte of 0.
        byte[] header = b(3, "vorbis", le(3), "abc", le(0), 0);
        try {
            // With the framing bit required, a 0 byte throws with "framing" in the message.
            AppUtils.parseCommentHeader(new ParsableByteArray(header), true, true);
            fail();
        } catch (ParserException expected) {
            assertTrue(expected.getMessage().contains("framing"));
        }
        // With false, no error is raised and the length covers all 19 bytes, the final byte
        // included.
        assertEquals(19, AppUtils.parseCommentHeader(new ParsableByteArray(header), true, false).length);
        try {
            // A comment count of 1000 cannot fit in the 8 bytes that follow, so it is refused with
            // a message naming the comment count.
            AppUtils.parseCommentHeader(new ParsableByteArray(b(3, "vorbis", le(0), le(1000), new byte[8])), true, false);
            fail();
        } catch (ParserException expected) {
            assertTrue(expected.getMessage().contains("comment count"));
        }
        // With true as the last argument, a truncated or misspelled identifier returns false
        // instead of throwing.
        assertFalse(AppUtils.checkVorbisHeader(1, new ParsableByteArray(b(1, "vorbi")), true));
        assertFalse(AppUtils.checkVorbisHeader(1, new ParsableByteArray(b(1, "vorbiz")), true));
        try {
            // With false, a type byte of 1 where 3 is expected throws.
            AppUtils.checkVorbisHeader(3, new ParsableByteArray(b(1, "vorbis")), false);
            fail();
        } catch (ParserException expected) {
        }

        // 4 data bytes make a 36-byte box.
        byte[] box = AppUtils.buildPsshBox(new UUID(1, 2), new byte[4]);
        // Adding 2 to byte 3 turns the size into 38 against 36 bytes, to byte 4 changes the type,
        // and to byte 8 changes the version. Each yields null.
        for (int at : new int[]{3, 4, 8}) {
            byte[] bad = box.clone();
            bad[at] += 2; // size, type, version
            assertNull(AppUtils.parsePsshAtom(bad));
        }
        // 31 bytes stop inside the data-length field, after the 28 header and system-id bytes.
        assertNull(AppUtils.parsePsshAtom(Arrays.copyOf(box, 31)));

        try {
            // A LIST chunk declaring 0x7FFFFFF8 bytes (little-endian F8 FF FF 7F) is refused with
            // ParserException rather than skipped.
            AppUtils.skipToWavChunk(1, new Input(b("LIST", 0xF8, 0xFF, 0xFF, 0x7F)), new ParsableByteArray(8));
            fail();
        } catch (ParserException expected) {
        }
        // Empty input with allowEnd returns false instead of throwing.
        assertFalse(AppUtils.readFullyOptional(new Input(new byte[0]), new byte[4], 0, 4, true));
        try {
            // Two bytes of four and then the end throws EOFException when the end isn't allowed.
            AppUtils.readFullyOptional(new Input(new byte[2]), new byte[4], 0, 4, false);
            fail();
        } catch (EOFException expected) {
        }
    }
}

// Stand-in for the media library's WavHeaderReader (com.google.android.exoplayer2.extractor.wav): its ChunkHeader, the WAV chunk header.
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class WavHeaderReader {
    public static final class ChunkHeader {
        public final int id;
        public final long size; // payload size

        private ChunkHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }

        /** Peeks the 8-byte header: a big-endian id and a little-endian size. */
        public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
            input.peekFully(scratch.data, 0, 8);
            scratch.setPosition(0);
            return new ChunkHeader(scratch.readInt(), scratch.readLittleEndianUnsignedInt());
        }
    }
}

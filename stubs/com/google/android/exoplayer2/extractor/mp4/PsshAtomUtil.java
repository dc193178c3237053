// Stand-in for the media library's PsshAtomUtil (com.google.android.exoplayer2.extractor.mp4): its PsshAtom, a parsed PSSH atom.
package com.google.android.exoplayer2.extractor.mp4;

import java.util.UUID;

public final class PsshAtomUtil {
    public static final class PsshAtom {
        public final UUID uuid;
        public final int version;
        public final byte[] schemeData;

        public PsshAtom(UUID uuid, int version, byte[] schemeData) {
            this.uuid = uuid;
            this.version = version;
            this.schemeData = schemeData;
        }
    }
}

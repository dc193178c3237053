// Stand-in for the media library's VorbisUtil (com.google.android.exoplayer2.extractor): its CommentHeader, the Vorbis comment header.
package com.google.android.exoplayer2.extractor;

public final class VorbisUtil {
    public static final class CommentHeader {
        public final String vendor;
        public final String[] comments;
        public final int length;

        public CommentHeader(String vendor, String[] comments, int length) {
            this.vendor = vendor;
            this.comments = comments;
            this.length = length;
        }
    }
}

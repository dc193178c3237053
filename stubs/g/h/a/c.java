// Stand-in for the plist library's binary parser (shrunk name g.h.a.c): hands on to dd-plist's BinaryPropertyListParser.
package g.h.a;

import com.dd.plist.BinaryPropertyListParser;
import com.dd.plist.PropertyListFormatException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class c {
    public byte[] c;   // data
    public int a_4;    // major version
    public int b;      // minor version
    public int d;      // object reference size
    public int[] e;    // offset table

    public static byte[] a(byte[] src, int from, int to) {
        return BinaryPropertyListParser.copyOfRange(src, from, to);
    }

    /** Big-endian unsigned value of bytes[start..end). */
    public static long f(byte[] bytes, int start, int end) {
        return BinaryPropertyListParser.parseUnsignedInt(bytes, start, end);
    }

    public static long e(byte[] bytes) {
        return BinaryPropertyListParser.parseUnsignedInt(bytes);
    }

    /** Parses the object at offset-table index objRef: the trailer's top-object field is pointed at it. */
    public j_2 d(int objRef) throws PropertyListFormatException, UnsupportedEncodingException {
        byte[] data = c.clone();
        ByteBuffer.wrap(data).putLong(data.length - 16, objRef);
        return new j_2(BinaryPropertyListParser.parse(data));
    }
}

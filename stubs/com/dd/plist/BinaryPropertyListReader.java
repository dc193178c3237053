// Stand-in for the state of dd-plist's BinaryPropertyListParser (com.dd.plist), which the library keeps private: the data, version, object reference size and offset table; parseObject hands on to BinaryPropertyListParser.parse.
package com.dd.plist;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class BinaryPropertyListReader {
    public byte[] bytes;
    public int majorVersion;
    public int minorVersion;
    public int objectRefSize;
    public int[] offsetTable;

    /** Parses the object at offset-table index objRef: the trailer's top-object field is pointed at it. */
    public NSObject parseObject(int objRef) throws PropertyListFormatException, UnsupportedEncodingException {
        // Reads none of the other fields: the whole copy is parsed again, where the library reads
        // the object through offsetTable.
        byte[] data = bytes.clone();
        ByteBuffer.wrap(data).putLong(data.length - 16, objRef);
        return BinaryPropertyListParser.parse(data);
    }
}

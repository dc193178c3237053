// Stand-in for the parts of dd-plist's ASCIIPropertyListParser (com.dd.plist) that the library keeps private: scans the start itself, hands the object on to ASCIIPropertyListParser.parse.
package com.dd.plist;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Arrays;

public final class ASCIIPropertyListReader {
    private final byte[] data;
    public int index;

    public ASCIIPropertyListReader(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        index += count;
    }

    /** Skips whitespace, // line comments and block comments. */
    public void skipWhitespacesAndComments() {
        while (index < data.length) {
            if (data[index] == ' ' || data[index] == '\t' || data[index] == '\r' || data[index] == '\n') {
                index++;
            } else if (at("//")) {
                while (index < data.length && data[index] != '\r' && data[index] != '\n')
                    index++;
            } else if (at("/*")) {
                index += 2;
                while (index < data.length && !at("*/"))
                    index++;
                index = Math.min(index + 2, data.length);
            } else {
                return;
            }
        }
    }

    private boolean at(String token) {
        return new String(data, index, Math.min(token.length(), data.length - index), StandardCharsets.ISO_8859_1).equals(token);
    }

    /** Checks, without consuming, that the next character is one of expected. */
    public void expect(char... expected) throws ParseException {
        if (index < data.length)
            for (char ch : expected)
                if (data[index] == ch)
                    return;
        throw new ParseException("Expected one of '" + new String(expected) + "' but found "
                + (index < data.length ? "'" + (char) data[index] + "'" : "the end"), index);
    }

    /** Parses the object that starts at the index. */
    public NSObject parseObject() throws ParseException {
        // Unlike the library's own parseObject, this leaves index where it was, so a caller must
        // move past the object itself.
        return ASCIIPropertyListParser.parse(Arrays.copyOfRange(data, index, data.length));
    }
}

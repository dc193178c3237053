// Stand-in for the plist library's ASCII parser (shrunk name g.h.a.a): scans the start itself, hands the object on to dd-plist's ASCIIPropertyListParser.
package g.h.a;

import com.dd.plist.ASCIIPropertyListParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Arrays;

public final class a {
    private final byte[] data;
    public int b; // index

    public a(byte[] data) {
        this.data = data;
    }

    public void n(int count) {
        b += count;
    }

    /** Skips whitespace, // line comments and block comments. */
    public void o() {
        while (b < data.length) {
            if (data[b] == ' ' || data[b] == '\t' || data[b] == '\r' || data[b] == '\n') {
                b++;
            } else if (at("//")) {
                while (b < data.length && data[b] != '\r' && data[b] != '\n')
                    b++;
            } else if (at("/*")) {
                b += 2;
                while (b < data.length && !at("*/"))
                    b++;
                b = Math.min(b + 2, data.length);
            } else {
                return;
            }
        }
    }

    private boolean at(String token) {
        return new String(data, b, Math.min(token.length(), data.length - b), StandardCharsets.ISO_8859_1).equals(token);
    }

    /** Checks, without consuming, that the next character is one of expected. */
    public void d(char... expected) throws ParseException {
        if (b < data.length)
            for (char ch : expected)
                if (data[b] == ch)
                    return;
        throw new ParseException("Expected one of '" + new String(expected) + "' but found "
                + (b < data.length ? "'" + (char) data[b] + "'" : "the end"), b);
    }

    /** Parses the object that starts at the index. */
    public j_2 f() throws ParseException {
        return new j_2(ASCIIPropertyListParser.parse(Arrays.copyOfRange(data, b, data.length)));
    }
}

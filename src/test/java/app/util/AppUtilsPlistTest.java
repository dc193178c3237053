/*
 * Checks that AppUtils.parsePropertyList reads one dictionary in XML, binary and ASCII form and
 * returns an equal NSDictionary each time. Each kind of malformed input must raise its own
 * exception type.
 */
package app.util;

import static org.junit.Assert.*;

import com.dd.plist.BinaryPropertyListWriter;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsPlistTest {
    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    @Test
    public void xmlBinaryAndAsciiGiveTheSameValues() throws Exception {
        NSDictionary dict = new NSDictionary();
        dict.put("name", "Ünïcode");
        dict.put("list", new NSArray(new NSString("a"), new NSString("b")));
        NSDictionary inner = new NSDictionary();
        inner.put("k", "v");
        dict.put("inner", inner);

        // The XML form names the plist DTD, which must resolve without the network.
        String xml = dict.toXMLPropertyList();
        assertTrue(xml.contains("DOCTYPE"));
        assertEquals(dict, AppUtils.parsePropertyList(utf8(xml)));
        // The same dictionary serialised by BinaryPropertyListWriter.
        assertEquals(dict, AppUtils.parsePropertyList(BinaryPropertyListWriter.writeToArray(dict)));
        // A leading byte-order mark and a // comment line before the ASCII form are accepted.
        assertEquals(dict, AppUtils.parsePropertyList(utf8("\uFEFF// note\n" + dict.toASCIIPropertyList())));
    }

    @Test
    public void badInputGivesErrors() throws Exception {
        // Empty or blank text, text in no plist form, two root values and an empty plist element
        // all raise PropertyListFormatException.
        for (String text : new String[]{"", " \t\r\n", "xyz",
                "<plist><string>a</string><string>b</string></plist>", "<plist></plist>"}) {
            try {
                AppUtils.parsePropertyList(utf8(text));
                fail(text);
            } catch (PropertyListFormatException expected) {
            }
        }
        try {
            // XML whose root isn't plist raises UnsupportedOperationException instead.
            AppUtils.parsePropertyList(utf8("<html><body/></html>"));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // A binary header followed by 40 NUL characters raises IllegalArgumentException.
            AppUtils.parsePropertyList(utf8("bplist10" + new String(new char[40])));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An ASCII dictionary with no closing brace raises java.text.ParseException.
            AppUtils.parsePropertyList(utf8("{a = b;"));
            fail();
        } catch (java.text.ParseException expected) {
        }
    }
}

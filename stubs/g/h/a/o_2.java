// Stand-in for the plist library's XML parser (shrunk name g.h.a.o_2): hands on to dd-plist's XMLPropertyListParser.
package g.h.a;

import com.dd.plist.PropertyListFormatException;
import com.dd.plist.XMLPropertyListParser;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public final class o_2 {
    public static DocumentBuilderFactory a;

    /** The element nodes among list. */
    public static List<Node> a(NodeList list) {
        List<Node> elements = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++)
            if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
                elements.add(list.item(i));
        return elements;
    }

    /** Converts one plist element (dict, array, string, integer, real, true, false, date, data). */
    public static j_2 c(Node node) throws PropertyListFormatException, IOException {
        Document doc = node.getOwnerDocument().getImplementation().createDocument(null, "plist", null);
        doc.getDocumentElement().appendChild(doc.importNode(node, true));
        return new j_2(XMLPropertyListParser.parse(doc));
    }
}

// Stand-in for the parts of dd-plist's XMLPropertyListParser (com.dd.plist) that the library keeps private: the shared DocumentBuilderFactory, filterElementNodes and parseObject; hands on to XMLPropertyListParser.parse(Document).
package com.dd.plist;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public final class XMLPropertyListReader {
    /**
     * This class never sets it, where the library creates its factory on first use.
     */
    public static DocumentBuilderFactory docBuilderFactory;

    /** The element nodes among list. */
    public static List<Node> filterElementNodes(NodeList list) {
        List<Node> elements = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++)
            if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
                elements.add(list.item(i));
        return elements;
    }

    /** Converts one plist element (dict, array, string, integer, real, true, false, date, data). */
    public static NSObject parseObject(Node node) throws PropertyListFormatException, IOException {
        Document doc = node.getOwnerDocument().getImplementation().createDocument(null, "plist", null);
        doc.getDocumentElement().appendChild(doc.importNode(node, true));
        return XMLPropertyListParser.parse(doc);
    }
}

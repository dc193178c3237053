// Stand-in for dd-plist's DTD resolver (XMLPropertyListParser.PlistDtdResolver, private in com.dd.plist): answers every external entity locally with an empty stream, so parsing never goes to the network.
package com.dd.plist;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;

public final class PlistDtdResolver implements EntityResolver {
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new ByteArrayInputStream(new byte[0]));
    }
}

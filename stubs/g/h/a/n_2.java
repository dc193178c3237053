// Stand-in for the plist library's DTD resolver (shrunk name g.h.a.n_2): answers every external entity locally with an empty stream, so parsing never goes to the network.
package g.h.a;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;

public final class n_2 implements EntityResolver {
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new ByteArrayInputStream(new byte[0]));
    }
}

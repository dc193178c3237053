// Stand-in for the billing library's ProductDetailsResponseListener (shrunk name g.b.a.a.h).
package g.b.a.a;

import java.util.List;

public interface h {
    void a(f_2 result, List<i_2> details);
}

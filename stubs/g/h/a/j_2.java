// Stand-in for the plist library's NSObject (shrunk name g.h.a.j_2): wraps dd-plist's com.dd.plist.NSObject.
package g.h.a;

import com.dd.plist.NSObject;

public final class j_2 {
    public final NSObject a;

    public j_2(NSObject a) {
        this.a = a;
    }
}

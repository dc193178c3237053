// Stand-in for androidx.core.graphics.ColorUtils (shrunk name f.i.e.a): hands on to ColorUtils.
package f.i.e;

import androidx.core.graphics.ColorUtils;

public final class a {
    public static double d(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}

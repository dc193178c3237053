// Stand-in for a shrunk androidx.core helper holder (f.i.a): N is ImageViewCompat.setImageTintList.
package f.i;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class a {
    public static void N(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}

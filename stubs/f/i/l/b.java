// Stand-in for androidx.core.text.HtmlCompat (shrunk name f.i.l.b): hands on to HtmlCompat.
package f.i.l;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class b {
    public static Spanned a(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}

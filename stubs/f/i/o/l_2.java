// Stand-in for androidx.core.widget.TextViewCompat (shrunk name f.i.o.l_2): hands on to TextViewCompat.
package f.i.o;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class l_2 {
    public static void l(TextView view, int min, int max, int step, int unit) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, min, max, step, unit);
    }
}

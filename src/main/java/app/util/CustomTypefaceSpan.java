/*
 * Applies one typeface to the text it spans, given directly or taken from a Fonts.Theme.
 */
package app.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.core.util.Fonts.Theme;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public CustomTypefaceSpan(Theme theme) {
        this(theme.typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing reuses the measuring step, so drawn glyphs match the widths measured; a null
        // typeface leaves the paint untouched.
        updateMeasureState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (typeface != null)
            paint.setTypeface(typeface);
    }
}

/*
 * A clickable span that passes its link to a listener on tap and never underlines.
 */
package app.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Only a non-empty link is coloured and clickable; no underline. style, size and scale are applied
 * by the typeface and size spans set beside this one; maxChars is not applied.
 */
public class LinkSpan extends ClickableSpan {
    private final String link;
    private final OnLinkClickListener listener;

    public LinkSpan(String link, OnLinkClickListener listener, String style, int maxChars, String size, float scale) {
        this.link = link;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // An empty link or a missing listener makes the tap do nothing.
        if (!TextUtils.isEmpty(link) && listener != null)
            listener.onLinkClicked(link);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Skipping super leaves an empty link in the paint's own colour; the underline is cleared
        // in both cases.
        if (!TextUtils.isEmpty(link))
            super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}

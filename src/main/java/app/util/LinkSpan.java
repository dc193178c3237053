package app.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Only a non-empty link is coloured and clickable; no underline. The text size is multiplied by
 * scale. style, maxChars and size are shaped by the other spans and the view, not here.
 */
public class LinkSpan extends ClickableSpan {
    private final String link;
    private final OnLinkClickListener listener;
    private final float scale;

    public LinkSpan(String link, OnLinkClickListener listener, String style, int maxChars, String size, float scale) {
        this.link = link;
        this.listener = listener;
        this.scale = scale;
    }

    @Override
    public void onClick(View widget) {
        if (!TextUtils.isEmpty(link) && listener != null)
            listener.onLinkClicked(link);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (!TextUtils.isEmpty(link))
            super.updateDrawState(paint);
        paint.setUnderlineText(false);
        paint.setTextSize(paint.getTextSize() * scale);
    }
}

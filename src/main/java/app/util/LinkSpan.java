package app.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.codes.app.App;

/**
 * Only a non-empty link is coloured and clickable; no underline. Size "primary" is the theme's
 * primary font size, any other keeps the view's; either is multiplied by scale. style is the
 * typeface span's (set beside this one); maxChars is not applied.
 */
public class LinkSpan extends ClickableSpan {
    private final String link;
    private final OnLinkClickListener listener;
    private final String size;
    private final float scale;

    public LinkSpan(String link, OnLinkClickListener listener, String style, int maxChars, String size, float scale) {
        this.link = link;
        this.listener = listener;
        this.size = size;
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
        if ("primary".equals(size))
            paint.setTextSize(AppUtils.spToPx(App.instance.appearance.getFonts().getRegular().textSize));
        paint.setTextSize(paint.getTextSize() * scale);
    }
}

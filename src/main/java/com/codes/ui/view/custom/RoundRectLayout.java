/*
 * Clips its children with an outline built from the current corner radius, can force its height
 * from an exact width, and strokes a rounded border on top of the children. The outline provider
 * and dispatchDraw read the fields each time they run. Each setter therefore only stores its value
 * and asks for an outline refresh, a redraw or a new layout.
 */
package com.codes.ui.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that clips its children to a rounded rectangle, can keep an aspect ratio, and draws a
 * border (always, or only while selected) and an elevation shadow.
 */
public class RoundRectLayout extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private double aspectRatio;
    private boolean supportBorder = true;
    private boolean supportSelectedBorder = true;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The provider reads cornerRadius each time the outline is computed, which is why
        // setCornerRadius calls invalidateOutline.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateOutline();
        invalidate();
    }

    /**
     * Width / height; the height follows an exact width. 0 turns it off.
     */
    public void setAspectRatio(double ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setColors(int borderColor, int fillColor) {
        borderPaint.setColor(borderColor);
        setBackgroundColor(fillColor);
    }

    public void setSupportBorder(boolean support) {
        supportBorder = support;
        invalidate();
    }

    public void setSupportSelectedBorder(boolean support) {
        supportSelectedBorder = support;
        invalidate();
    }

    /**
     * Elevation produces the shadow on every API level; the shadow colour is only set on Android P
     * and later, where those setters exist.
     */
    public void setShadow(int color, int radius) {
        setElevation(radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only an exact width is converted: width 300 with ratio 1.5 gives an exact height of
        // (int) (300 / 1.5) = 200. Other width modes, or a ratio of 0, measure normally.
        if (aspectRatio > 0 && MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthSpec) / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The border is drawn after the children, so it sits on top of the clipped content.
        super.dispatchDraw(canvas);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole stroke inside the clip: a width of 4 draws from 2 to getWidth() - 2.
        float half = borderPaint.getStrokeWidth() / 2;
        // && binds tighter than ||, so the border shows whenever supportBorder is true, or else
        // when the selected border is supported and the view is selected; a zero stroke width
        // draws nothing.
        if (half > 0 && (supportBorder || supportSelectedBorder && isSelected())) {
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, cornerRadius, cornerRadius, borderPaint);
        }
    }
}

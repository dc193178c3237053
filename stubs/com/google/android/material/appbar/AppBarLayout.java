// Stand-in for Material's AppBarLayout (real name kept; no material library is served): a vertical LinearLayout that collapses by moving its first child (the scrolling part) up out of sight; the children after it are pinned and stay. The collapse holds through layout passes, and a drag down expands it again.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean expanded = true;
    private float downY;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    // Collapsed means moved up by the scrolling first child's height; the offset is 0 or minus that height.
    public void setExpanded(boolean expanded) {
        // Jumps at once; Material's setExpanded(boolean) animates once the bar is laid out.
        this.expanded = expanded;
        int offset = expanded ? 0 : -getChildAt(0).getHeight();
        // The bar moves itself here, while Material's offset comes from its CoordinatorLayout
        // behavior; Material reports every offset between 0 and minus the scroll range, and this
        // bar reports only the two ends.
        offsetTopAndBottom(offset - getTop());
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    // The parent's layout pass puts the bar back at its top: like Material's, the bar applies its
    // offset again and tells the listeners.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setExpanded(expanded);
    }

    // A drag down on the collapsed bar expands it, as on Material's; meanwhile its parents (the
    // ScrollView) leave the gesture to it, unless it goes up.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            getParent().requestDisallowInterceptTouchEvent(!expanded);
        } else if (!expanded && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (ev.getRawY() - downY > slop) {
                setExpanded(true);
                return true;
            }
            if (downY - ev.getRawY() > slop) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    // While collapsed the bar takes a gesture no child takes, so that it sees the drag.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return onInterceptTouchEvent(ev) || !expanded || super.onTouchEvent(ev);
    }
}

// Stand-in for Material's TabLayout (real name kept; the code reads Tab fields the library keeps private): child 0 is the strip with one view per tab, and selection calls the listener.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ColorStateList rippleColor;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    // Applies to tabs added later; null gives tab views no ripple.
    public void setTabRippleColor(ColorStateList color) {
        rippleColor = color;
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new FrameLayout(getContext());
        tab.view.setBackground(rippleColor == null ? null : new RippleDrawable(rippleColor, null, null));
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    /**
     * No check that the tab came from this layout's newTab, unlike Material, which throws for a
     * tab of another TabLayout.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Only flags the views and calls the listener; Material also scrolls the strip to the tab and
     * moves its indicator, which this strip lacks.
     */
    void selectTab(Tab tab) {
        if (tab == selected) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        if (selected != null && listener != null) listener.onTabUnselected(selected);
        selected = tab;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == tab.position);
        }
        if (listener != null) listener.onTabSelected(tab);
    }

    public static class Tab {
        public View customView;
        public int position = -1;
        public Object tag;
        TabLayout parent;
        FrameLayout view;

        // Puts customView into the tab's view in the strip.
        public void updateView() {
            view.removeAllViews();
            if (customView != null) {
                if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
                view.addView(customView);
            }
        }

        public void select() {
            parent.selectTab(this);
        }
    }
}

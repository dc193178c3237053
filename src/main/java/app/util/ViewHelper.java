/*
 * Static view helpers: finding a navigation section among the app's sections, reading the screen
 * width, adding the platform click highlight, and changing margins on views whose layout params
 * carry them.
 */
package app.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.codes.app.App;

import app.config.NavSection;
import app.config.ThemeConfig;
import app.ui.DeviceInfo;

import java.util.List;
import java.util.Optional;

public class ViewHelper {
    /** Where a section sits in the app's sections: its index, -1 when absent. */
    public static class Location {
        public final Integer position;

        public Location(Integer position) {
            this.position = position;
        }
    }

    /**
     * Matches by identity or, for a section with a non-null name, by an equal name, and returns
     * the first matching index; a null section matches only a null entry.
     */
    public static Location locate(NavSection section, Optional<ThemeConfig> theme) {
        List<NavSection> sections = DeviceInfo.getSections();
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i) == section || (section != null && section.getSection() != null && section.getSection().equals(sections.get(i).getSection()))) {
                return new Location(i);
            }
        }
        return new Location(-1);
    }

    public static int getScreenWidth() {
        // Returns the width in pixels that App.onCreate read from the default display.
        return App.instance.screenSize.x;
    }

    /** Touch and focus feedback: the platform's selectable-item highlight as the view's foreground. */
    public static void addClickEffect(View view) {
        TypedValue value = new TypedValue();
        // The attribute is resolved against the view's own context theme, so the highlight follows
        // that theme.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setForeground(view.getContext().getDrawable(value.resourceId));
    }

    public static void prepare(ImageView view) {
        addClickEffect(view);
    }

    public static void applyIconStyle(ImageView view) {
        addClickEffect(view);
    }

    public static void applyDefaults(View view) {
        addClickEffect(view);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins, or that have no params, are left unchanged;
        // setLayoutParams makes the new margins take effect.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void setAllMargins(View view, int margin) {
        setMargins(view, margin, margin, margin, margin);
    }

    public static void setMargin(View view, int margin) {
        setAllMargins(view, margin);
    }

    public static void setHorizontalMargins(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            // Keeps the current top and bottom margins and replaces only left and right.
            setMargins(view, margin, m.topMargin, margin, m.bottomMargin);
        }
    }
}

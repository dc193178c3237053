/*
 * Keeps the app's text appearances keyed by Style, plus a cache of typefaces by font name.
 * applyStyle turns configured font, colour and size strings into an appearance and stores it.
 * getTheme and the named getters read them back, falling back to a black default-typeface theme at
 * size 14 for any style never applied. getBold derives a bold copy of the primary style on each
 * call.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.codes.app.App;

import app.core.util.Fonts;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's text styles: ThemeApplier fills one appearance per Style from the theme, getTheme
 * reads them back (a style never applied gets the default appearance).
 */
public class ThemeManager {
    static final int DEFAULT_SIZE = 14;

    public enum Style {
        PRIMARY, PRIMARY_ITALIC, SECONDARY, SECONDARY_ITALIC, ERROR, BANNER, BANNER_SUB, MENU_CELL, PAGER_TITLE,
        PAGER_TITLE_DIMMED, NAV_TITLE, MENU_TITLE, HOME_ROW, OVERLAY, INLINE, SECTION_HEADER
    }

    public static class Theme extends Fonts.Theme {
        public Theme(Typeface typeface, int textSize, int textColor) {
            super(typeface, textSize, textColor);
        }
    }

    public static class TextAppearance extends Theme {
        public TextAppearance(Typeface typeface, int textSize, int textColor) {
            super(typeface, textSize, textColor);
        }
    }

    /**
     * Applying the same style twice replaces its earlier appearance.
     */
    public final Map<Style, Theme> appearances = new EnumMap<>(Style.class);
    /**
     * Holds each font name's typeface after its first lookup, including the system fallback, so
     * assets are read once per name.
     */
    final Map<String, Typeface> typefaces = new HashMap<>();
    final Theme defaultTheme = new Theme(Typeface.DEFAULT, DEFAULT_SIZE, Color.BLACK);

    /** size is a number string; a missing or unreadable one gives the default size. */
    public void applyStyle(Context context, Style style, String font, String color, String size) {
        int textSize;
        try {
            // A null size throws NullPointerException and text like "12sp" throws
            // NumberFormatException; both give 14, while " 18 " gives 18.
            textSize = Integer.parseInt(size.trim());
        } catch (RuntimeException e) {
            textSize = DEFAULT_SIZE;
        }
        appearances.put(style, createAppearance(context, getTypeface(font), color, textSize));
    }

    public TextAppearance createAppearance(Context context, Typeface typeface, String color, int size) {
        // A colour that can't be read falls back to black.
        return new TextAppearance(typeface, size, AppUtils.parseColorWithFallback(color, Color.BLACK));
    }

    /** The font from assets/fonts/, else the system family of that name; none gives the default. */
    public Typeface getTypeface(String font) {
        if (font == null || font.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaces.get(font);
        if (typeface == null) {
            try {
                // A missing asset makes createFromAsset throw, and the name is then tried as a
                // system family such as "serif".
                typeface = Typeface.createFromAsset(App.instance.getAssets(), "fonts/" + font);
            } catch (RuntimeException e) {
                typeface = Typeface.create(font, Typeface.NORMAL);
            }
            typefaces.put(font, typeface);
        }
        return typeface;
    }

    public Theme getTheme(Style style) {
        Theme theme = appearances.get(style);
        return theme != null ? theme : defaultTheme;
    }

    public Theme getDefaultTheme() {
        return getTheme(Style.PRIMARY);
    }

    public Theme getRegular() {
        return getTheme(Style.PRIMARY);
    }

    public Theme getItalic() {
        return getTheme(Style.PRIMARY_ITALIC);
    }

    public Theme getBold() {
        Theme regular = getRegular();
        // A new Theme is built on every call from the current primary style, so it follows later
        // changes to PRIMARY.
        return new Theme(Typeface.create(regular.typeface, Typeface.BOLD), regular.textSize, regular.textColor);
    }

    public Theme getSubtitle() {
        return getTheme(Style.SECONDARY);
    }

    /** The selected (undimmed) pager title style. */
    public Theme getSelected() {
        return getTheme(Style.PAGER_TITLE);
    }
}

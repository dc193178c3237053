/*
 * Turns one ThemeConfig into text styles on the app's ThemeManager. Each style's font, color and
 * size are resolved first, many falling back to the primary, secondary or nav values, and then
 * applied with one applyStyle call per style. The section header gets its own appearance entry at
 * the end.
 */
package app.ui;

import android.text.TextUtils;

import com.codes.app.App;

import app.config.ThemeConfig;
import app.util.ThemeManager;

import java.util.Optional;
import java.util.function.Consumer;

public final class ThemeApplier implements Consumer<ThemeConfig> {

    public static final ThemeApplier INSTANCE = new ThemeApplier();

    @Override
    public final void accept(ThemeConfig theme) {

        App app = App.instance;
        ThemeManager manager = app.services.getThemeManager();

        String primaryFont = theme.getAppPrimaryFont();
        String primaryFontSize = theme.getAppPrimaryFontSize();
        String primaryTextColor = theme.getAppPrimaryFontColor();
        // Italic fonts fall back to their regular font, so a theme with only a primary font still
        // gets a primary italic style in that face.
        String primaryItalicFont = theme.getAppPrimaryItalicFont() != null ? theme.getAppPrimaryItalicFont() : primaryFont;

        String secondaryFont = theme.getAppSecondaryFont();
        String secondaryTextColor = theme.getAppSecondaryFontColor();
        String secondaryFontSize = theme.getAppSecondaryFontSize();
        String secondaryItalicFont = theme.getAppSecondaryItalicFont() != null ? theme.getAppSecondaryItalicFont() : secondaryFont;

        String errorFont = theme.getAppErrorFont();
        String errorFontSize = theme.getAppErrorFontSize();
        String errorTextColor = theme.getAppErrorFontColor();

        // Banner fallbacks chain: the banner font falls back to the primary font, and the details
        // font to the resolved banner font. A theme with only a primary font therefore uses it for
        // both.
        String bannerFont = theme.getAppBannerFont() != null ? theme.getAppBannerFont() : primaryFont;
        String bannerSubFont = theme.getAppBannerDetailsFont() != null ? theme.getAppBannerDetailsFont() : bannerFont;
        String bannerTextColor = theme.getAppBannerFontColor() != null ? theme.getAppBannerFontColor() : primaryTextColor;
        // The banner size falls back to the fixed "36" rather than to the primary size.
        String bannerFontSize = theme.getAppBannerFontSize() != null ? theme.getAppBannerFontSize() : "36";

        String menuTextColor = theme.getMenuCellTextColor();
        String menuTextFont = theme.getMenuCellFont();
        // The menu cell size falls back to the primary size, but the menu font and color have no
        // fallback.
        String menuTextFontSize = theme.getMenuCellFontSize() != null ? theme.getMenuCellFontSize() : primaryFontSize;

        String pagerTitleFontSize = theme.getAppPagerTitleFontSize() != null ? theme.getAppPagerTitleFontSize() : secondaryFontSize;

        String navTitleFont = theme.getNavTitleFont();
        String navTitleColor = theme.getNavTitleColor();
        String navTitleFontSize = theme.getNavTitleFontSize();

        // The menu title size falls back to the nav title size, which has no fallback of its own.
        String menuTitleFontSize = theme.getMenuTitleFontSize() != null ? theme.getMenuTitleFontSize() : navTitleFontSize;

        // Home row font and size follow the nav title when unset, while the home row color has no
        // fallback.
        String homeRowTitleFont = (theme.getHomeRowTitleFont() != null) ? theme.getHomeRowTitleFont() : navTitleFont;
        String homeRowTitleFontSize = (theme.getHomeRowTitleFontSize() != null) ? theme.getHomeRowTitleFontSize() : navTitleFontSize;
        String homeRowTitleColor = theme.getHomeRowTitleColor();

        String overlayTextFont = (theme.getOverlayTextFont() != null) ? theme.getOverlayTextFont() : primaryFont;
        String overlayTextFontSize = (theme.getOverlayTextFontSize() != null) ? theme.getOverlayTextFontSize() : primaryFontSize;
        // Overlay text color falls back to the literal "#ffffff", not to the primary color.
        String overlayTextFontColor = (theme.getOverlayTextFontColor() != null) ? theme.getOverlayTextFontColor() : "#ffffff";

        String inlineTextFont = (theme.getInlineTextFont() != null) ? theme.getInlineTextFont() : primaryFont;
        String inlineTextFontSize = (theme.getInlineTextFontSize() != null) ? theme.getInlineTextFontSize() : secondaryFontSize;
        // Inline text color falls back to the theme's general getTextColor, while the inline size
        // follows the secondary size.
        String inlineTextFontColor = (theme.getInlineTextFontColor() != null) ? theme.getInlineTextFontColor() : theme.getTextColor();

        String sectionHeaderFont = (theme.getSectionHeaderFont() != null) ? theme.getSectionHeaderFont() : primaryFont;
        String sectionHeaderColor = (theme.getSectionHeaderFontColor() != null) ? theme.getSectionHeaderFontColor() : primaryTextColor;
        // The size is the theme's header size through NonNegativeFunction, else primaryFontSize
        // through StringToIntFunction, else 0. Optional.orElse evaluates its argument eagerly, so
        // the primary-size chain runs even when a header size is present.
        int sectionHeaderSize = Optional.ofNullable(theme)
                .map(ThemeConfig::getSectionHeaderFontSize)
                .map(NonNegativeFunction.INSTANCE)
                .orElse(Optional.ofNullable(primaryFontSize)
                        .map(StringToIntFunction.INSTANCE)
                        .orElse(0));

        // Values with no fallback, such as errorFont or navTitleColor, reach applyStyle exactly as
        // the theme returned them.
        manager.applyStyle(app, ThemeManager.Style.PRIMARY, primaryFont, primaryTextColor, primaryFontSize);
        manager.applyStyle(app, ThemeManager.Style.PRIMARY_ITALIC, primaryItalicFont, primaryTextColor, primaryFontSize);
        manager.applyStyle(app, ThemeManager.Style.SECONDARY, secondaryFont, secondaryTextColor, secondaryFontSize);
        manager.applyStyle(app, ThemeManager.Style.SECONDARY_ITALIC, secondaryItalicFont, secondaryTextColor, secondaryFontSize);
        manager.applyStyle(app, ThemeManager.Style.ERROR, errorFont, errorTextColor, errorFontSize);
        manager.applyStyle(app, ThemeManager.Style.BANNER, bannerFont, bannerTextColor, bannerFontSize);
        // BANNER_SUB uses the secondary size, not bannerFontSize.
        manager.applyStyle(app, ThemeManager.Style.BANNER_SUB, bannerSubFont, bannerTextColor, secondaryFontSize);
        manager.applyStyle(app, ThemeManager.Style.MENU_CELL, menuTextFont, menuTextColor, menuTextFontSize);
        // Pager titles use the primary face and color, and the dimmed variant uses the secondary
        // face and color; both are set at pagerTitleFontSize.
        manager.applyStyle(app, ThemeManager.Style.PAGER_TITLE, primaryFont, primaryTextColor, pagerTitleFontSize);
        manager.applyStyle(app, ThemeManager.Style.PAGER_TITLE_DIMMED, secondaryFont, secondaryTextColor, pagerTitleFontSize);
        manager.applyStyle(app, ThemeManager.Style.NAV_TITLE, navTitleFont, navTitleColor, navTitleFontSize);
        // MENU_TITLE pairs the nav title font with the menu cell color.
        manager.applyStyle(app, ThemeManager.Style.MENU_TITLE, navTitleFont, menuTextColor, menuTitleFontSize);

        manager.applyStyle(app, ThemeManager.Style.HOME_ROW, homeRowTitleFont, homeRowTitleColor, homeRowTitleFontSize);
        manager.applyStyle(app, ThemeManager.Style.OVERLAY, overlayTextFont, overlayTextFontColor, overlayTextFontSize);
        manager.applyStyle(app, ThemeManager.Style.INLINE, inlineTextFont, inlineTextFontColor, inlineTextFontSize);

        // The section header takes a numeric size, so its appearance is built and stored directly
        // With an empty header font nothing is stored, so any earlier header appearance stays in
        // place.
        if (!TextUtils.isEmpty(sectionHeaderFont)) {
            ThemeManager.TextAppearance appearance = manager.createAppearance(app, manager.getTypeface(sectionHeaderFont), sectionHeaderColor, sectionHeaderSize);
            manager.appearances.put(ThemeManager.Style.SECTION_HEADER, appearance);
        }
    }
}

/*
 * Holds an app's theme settings and turns them, on request, into values views can use: colour
 * ints, pixel sizes, flags, font names and sizes. Each private field is a boxed type tied to a
 * configuration key by @ConfigKey and starts null. Each getter decides what an unset key means:
 * usually false for a flag, a fixed number for a size, or another theme value such as app_color or
 * text_color for a colour. Colour strings go through AppUtils.parseColor or
 * parseColorWithFallback, and many sizes go through AppUtils.dpToPx. A few getters also read
 * device state through App.instance or app state through ConfigManager, so those objects must be
 * ready when these getters are called.
 */
package app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.codes.app.App;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import app.ConfigManager;
import app.constants.CastConstants;
import app.util.AppUtils;

import java.util.Optional;

/**
 * No method here assigns a field, so calling a getter never changes the configuration it reads.
 */
@SuppressWarnings("unused")
public final class ThemeConfig extends ConfigBase {
    /**
     * Gridded EPG sizes are returned as the raw configured numbers, not through dpToPx. The phone,
     * TV and tablet variants are separate getters that never check the device, so the caller must
     * pick the variant. Channel number width defaults to 15 on phone and to 6 on TV and tablet.
     */
    public int getGriddedEpgChannelNumberWidth() {
        return griddedEPGChannelNumberWidth != null ? griddedEPGChannelNumberWidth : 15;
    }

    public int getGriddedEpgChannelNumberWidthTv() {
        return griddedEPGChannelNumberWidthTV != null ? griddedEPGChannelNumberWidthTV : 6;
    }

    public int getGriddedEpgChannelNumberWidthTablet() {
        return griddedEPGChannelNumberWidthTablet != null ? griddedEPGChannelNumberWidthTablet : 6;
    }

    /**
     * Hour width defaults to 50 on phone and 40 on TV and tablet. Like the channel number widths,
     * it is returned unconverted.
     */
    public int getGriddedEpgHourWidth() {
        return griddedEPGHourWidth != null ? griddedEPGHourWidth : 50;
    }

    public int getGriddedEpgHourWidthTv() {
        return griddedEPGHourWidthTV != null ? griddedEPGHourWidthTV : 40;
    }

    public int getGriddedEpgHourWidthTablet() {
        return griddedEPGHourWidthTablet != null ? griddedEPGHourWidthTablet : 40;
    }

    /**
     * Maximum days, rows and scroll rows default to 3, 100 and 10 when their keys are unset.
     */
    public int getGriddedEpgMaxDays() {
        return griddedEPGMaxDays != null ? griddedEPGMaxDays : 3;
    }

    public int getGriddedEpgMaxRows() {
        return griddedEPGMaxRows != null ? griddedEPGMaxRows : 100;
    }

    public int getGriddedEpgMaxScrollRows() {
        return griddedEPGMaxScrollRows != null ? griddedEPGMaxScrollRows : 10;
    }

    /**
     * Unlike the other EPG getters, this one looks at the device. With no configured value, a
     * tablet gets 10 and any other device 20. The nested ternary groups as value != null ? value :
     * (isTablet ? 10 : 20), so the device lookup runs only when the key is unset.
     */
    public int getGriddedEpgMinimumCellWidth() {
        return griddedEPGMinimumCellWidth != null
                ? griddedEPGMinimumCellWidth
                : App.instance.appComponent.getDeviceInfo().isTablet() ? 10 : 20;
    }

    public int getGriddedEpgScheduleHeaderBackgroundColor() {
        return AppUtils.parseColorWithFallback(griddedEPGScheduleHeaderBackgroundColor, Color.BLACK);
    }

    /**
     * Block duration defaults to 30 when unset, and this class applies no conversion to it.
     */
    public int getGriddedEpgScheduleHeaderBlockDuration() {
        return griddedEPGScheduleHeaderBlockDuration != null ? griddedEPGScheduleHeaderBlockDuration : 30;
    }

    /**
     * Color.parseColor("#555555") runs on every call before AppUtils.parseColorWithFallback sees
     * the configured string, because Java evaluates arguments first. #555555 is an opaque mid
     * grey.
     */
    public int getGriddedEpgScheduleHeaderBlockFillColor() {
        return AppUtils.parseColorWithFallback(griddedEPGScheduleHeaderBlockFillColor, Color.parseColor("#555555"));
    }

    public int getGriddedEpgScheduleHeaderHeight() {
        return griddedEPGScheduleHeaderHeight != null ? griddedEPGScheduleHeaderHeight : 5;
    }

    /**
     * app_color is the base for many fallbacks below: the contrasting colour, menu indicator, post
     * status, product option text, message options, showcase header and nav stripe. Changing how
     * it is parsed therefore changes all of them. It has no fallback of its own.
     */
    public int getAppColor() {
        return AppUtils.parseColor(appColor);
    }

    /**
     * Falls back to the app_color string rather than calling getAppColor, so either path makes a
     * single parseColor call. Only null triggers the fallback, so an empty contrasting string is
     * parsed as it is.
     */
    public int getAppColorContrasting() {
        return AppUtils.parseColor(appColorContrasting == null ? appColor : appColorContrasting);
    }

    /**
     * This getter and the other plain string getters return the configured text exactly, or null
     * when the key is unset, and leave interpretation to the caller.
     */
    public String getAppPrimaryFont() {
        return appPrimaryFont;
    }

    public String getAppPrimaryFontColor() {
        return appPrimaryFontColor;
    }

    public String getAppPrimaryFontSize() {
        return appPrimaryFontSize;
    }

    public String getAppPrimaryItalicFont() {
        return appPrimaryItalicFont;
    }

    public String getAppSecondaryFont() {
        return appSecondaryFont;
    }

    public int getFocusBorderColor() {
        return AppUtils.parseColor(focusBorderColor);
    }

    /**
     * Thickness is returned as the raw configured float, not converted through dpToPx like the
     * heights below. It is 0 when unset.
     */
    public float getFocusBorderThickness() {
        return focusBorderThickness != null ? focusBorderThickness : 0.0f;
    }

    /**
     * Table row heights go through AppUtils.dpToPx only when configured. An unset key returns 0
     * directly instead of a converted 0.
     */
    public int getTableRowPosterHeight() {
        return tableRowPosterHeight != null ? AppUtils.dpToPx(tableRowPosterHeight) : 0;
    }

    /**
     * The tablet variant is a separate getter with no fallback to the phone value; the caller
     * chooses which one to use.
     */
    public int getTableRowPosterHeightTablet() {
        return tableRowPosterHeightTablet != null ? AppUtils.dpToPx(tableRowPosterHeightTablet) : 0;
    }

    public int getTableRowSquareHeight() {
        return tableRowSquareHeight != null ? AppUtils.dpToPx(tableRowSquareHeight) : 0;
    }

    public String getAppSecondaryItalicFont() {
        return appSecondaryItalicFont;
    }

    public int getTableRowSquareHeightTablet() {
        return tableRowSquareHeightTablet != null ? AppUtils.dpToPx(tableRowSquareHeightTablet) : 0;
    }

    public int getAppSecondaryColor() {
        return AppUtils.parseColor(appSecondaryColor);
    }

    public String getAppPagerTitleFontSize() {
        return appPagerTitleFontSize;
    }

    /**
     * Returns the pager title font size in pixels, using the secondary font size when no pager
     * title font size is set.
     */
    public int getAppPagerTitleFontSizeInPixels() {
        // The chosen string must be a decimal integer. Integer.parseInt throws
        // NumberFormatException for null, for text such as "18sp" and for decimals such as "18.5".
        // Only null selects the secondary size, so an empty pager string is parsed and throws.
        // Example: pager size unset and secondary size "18" gives dpToPx(18).
        return AppUtils.dpToPx(Integer.parseInt(appPagerTitleFontSize == null ? appSecondaryFontSize : appPagerTitleFontSize));
    }

    public int getTableRowStandardHeight() {
        return tableRowStandardHeight != null ? AppUtils.dpToPx(tableRowStandardHeight) : 0;
    }

    public String getAppSecondaryFontColor() {
        return appSecondaryFontColor;
    }

    public int getTableRowStandardHeightTablet() {
        return tableRowStandardHeightTablet != null ? AppUtils.dpToPx(tableRowStandardHeightTablet) : 0;
    }

    public String getAppSecondaryFontSize() {
        return appSecondaryFontSize;
    }

    public int getTableRowWideScreenHeight() {
        return tableRowWideScreenHeight != null ? AppUtils.dpToPx(tableRowWideScreenHeight) : 0;
    }

    public String getNavBackground() {
        return navBackground;
    }

    public int getTableRowWideScreenHeightTablet() {
        return tableRowWideScreenHeightTablet != null ? AppUtils.dpToPx(tableRowWideScreenHeightTablet) : 0;
    }

    public int getNavTint() {
        return AppUtils.parseColor(navTint);
    }

    public String getTabBackground() {
        return tabBackground;
    }

    /**
     * Nav background height is converted with dpToPx when set, and is 0 when unset.
     */
    public int getNavBackgroundHeight() {
        return navBackgroundHeight != null ? AppUtils.dpToPx(navBackgroundHeight) : 0;
    }

    /**
     * The tab_tint colour.
     */
    public int getTabDefaultColor() {
        return AppUtils.parseColor(tabTint);
    }

    /**
     * tab_height is an Integer key, unlike most heights here, which are Float. It is converted
     * with AppUtils.dpToPx when present.
     */
    public int getTabHeight() {
        return tabHeight != null ? AppUtils.dpToPx(tabHeight) : 0;
    }

    /**
     * The header colour is returned as a raw string, while the footer colour below is parsed to an
     * int, so callers receive the two in different forms.
     */
    public String getTvHeaderColor() {
        return tvHeaderColor;
    }

    public int getTvHeaderDividerColor() {
        return AppUtils.parseColor(tvHeaderDividerColor);
    }

    /**
     * Flags written as value != null && value return false both for an unset key and for an
     * explicit false. isPostReactionsBarEnabled and isCategoryColorStripeEnabled instead default
     * to true.
     */
    public boolean isTabUseOverlay() {
        return tabUseOverlay != null && tabUseOverlay;
    }

    public int getTvFooterColor() {
        return AppUtils.parseColor(tvFooterColor);
    }

    public boolean isTabStripeEnabled() {
        return tabStripeEnabled != null && tabStripeEnabled;
    }

    /**
     * Falls back to the primary font name when no menu cell font is set. The result is still null
     * when neither key is set.
     */
    public String getMenuCellFont() {
        return menuCellFont != null ? menuCellFont : appPrimaryFont;
    }

    public String getMenuCellFontSize() {
        return menuCellFontSize;
    }

    public String getMenuCellTextColor() {
        return menuCellTextColor;
    }

    public int getMenuCellBackgroundColor() {
        return AppUtils.parseColor(menuCellBackgroundColor);
    }

    public int getMenuIndicatorColor() {
        // Optional.orElse evaluates getAppColor() on every call, even when a menu indicator colour
        // is configured, so app_color is parsed even when its result is discarded.
        // getProductTextColor uses orElseGet, which makes that call only when needed.
        return Optional.ofNullable(menuIndicatorColor).map(AppUtils::parseColor).orElse(getAppColor());
    }

    public int getMenuRowHeight() {
        return menuRowHeight != null ? AppUtils.dpToPx(menuRowHeight) : 0;
    }

    public int getMenuSectionDividerHeight() {
        return menuSectionDividerHeight != null ? AppUtils.dpToPx(menuSectionDividerHeight) : 0;
    }

    public String getMenuTitleFontSize() {
        return menuTitleFontSize;
    }

    public int getMenuBackgroundColor() {
        // TextUtils.isEmpty is true for both null and "", so either one falls back to 0x88000000.
        // That is black with alpha 0x88, 136 of 255, about 53% opaque. getStatsBackgroundColor
        // relies on this result as its own fallback.
        return TextUtils.isEmpty(menuBackgroundColor) ? 0x88000000 : AppUtils.parseColor(menuBackgroundColor);
    }

    public int getMenuSectionDividerColor() {
        return AppUtils.parseColor(menuSectionDividerColor);
    }

    public int getMenuAccountCellBackgroundColor() {
        return AppUtils.parseColor(menuAccountCellBackGroundColor);
    }

    public int getMenuSectionTitleColor() {
        return AppUtils.parseColor(menuSectionTitleColor);
    }

    public int getMenuAccountRowHeight() {
        return menuAccountRowHeight != null ? AppUtils.dpToPx(menuAccountRowHeight) : 0;
    }

    public boolean isMenuSectionIconsEnabled() {
        return menuSectionIconsEnabled != null && menuSectionIconsEnabled;
    }

    public boolean isMenuTitleEnabled() {
        return menuTitleEnabled != null && menuTitleEnabled;
    }

    /**
     * Returns the color of the search bar background.
     *
     * @return the color
     */
    public int getSearchBarBackgroundColor() {
        return AppUtils.parseColorWithFallback(searchBarBackgroundColor, Color.WHITE);
    }

    public boolean isSearchDisableStaticBack() {
        return searchDisableStaticBack != null && searchDisableStaticBack;
    }

    /**
     * Returns the override for the assets background color.
     *
     * @return the assets background color.
     */
    public int getAssetsBackgroundColor() {
        // The fallback 0xdd000000 is black at alpha 0xdd, 221 of 255. The grouped background below
        // uses the same fallback.
        return AppUtils.parseColorWithFallback(assetsBackgroundColor, 0xdd000000);
    }

    /**
     * Returns the override for the assets grouped background color.
     *
     * @return the assets grouped background color.
     */
    public int getAssetsGroupBackgroundColor() {
        return AppUtils.parseColorWithFallback(assetsGroupBackgroundColor, 0xdd000000);
    }

    /**
     * Returns the override for the assets header cell color.
     *
     * @return the assets header cell color.
     */
    public int getAssetsHeaderColor() {
        return AppUtils.parseColor(assetsHeaderColor);
    }

    /**
     * Returns the override for the assets text color.
     *
     * @return the assets text color.
     */
    public int getAssetsTextColor() {
        // Falls back to the text_color string, so an unset assets text colour gives the same int
        // as getTextColorValue.
        return AppUtils.parseColor(assetsTextColor != null ? assetsTextColor : textColor);
    }

    /**
     * Returns the configured TV header height.
     *
     * @return the height, 0 if not set.
     */
    public float getTvHeaderHeight() {
        // Unlike the TV header top margin and the footer height, the header height is returned as
        // a raw float without dpToPx.
        return tvHeaderHeight != null ? tvHeaderHeight : 0.0f;
    }

    /**
     * Returns the TV header top margin.
     *
     * @return the margin in pixels.
     */
    public int getTvHeaderTopMargin() {
        return tvHeaderTopMargin != null ? AppUtils.dpToPx(tvHeaderTopMargin) : 0;
    }

    /**
     * Returns the TV footer height.
     *
     * @return the height in pixels.
     */
    public int getTvFooterHeight() {
        return tvFooterHeight != null ? AppUtils.dpToPx(tvFooterHeight) : 0;
    }

    public int getTvProfileOverlayWidth() {
        return tvProfileOverlayWidth != null ? AppUtils.dpToPx(tvProfileOverlayWidth) : 0;
    }

    /**
     * TV side menu numbers are returned as configured, with no dp conversion. Defaults are: active
     * width 50, icon width 0.33 (a float, unlike the integer widths), inset 0, spacing 1, width 10
     * and vertical alignment "center".
     */
    public int getTvSideMenuActiveWidth() {
        return tvSideMenuActiveWidth != null ? tvSideMenuActiveWidth : 50;
    }

    public float getTvSideMenuIconWidth() {
        return tvSideMenuIconWidth != null ? tvSideMenuIconWidth : 0.33f;
    }

    public int getTvSideMenuInset() {
        return tvSideMenuInset != null ? tvSideMenuInset : 0;
    }

    public int getTvSideMenuSpacing() {
        return tvSideMenuSpacing != null ? tvSideMenuSpacing : 1;
    }

    public String getTvSideMenuVerticalAlignment() {
        return tvSideMenuVerticalAlignment == null ? "center" : tvSideMenuVerticalAlignment;
    }

    public int getTvSideMenuWidth() {
        return tvSideMenuWidth != null ? tvSideMenuWidth : 10;
    }

    public boolean isTvSideMenuEnabled() {
        return tvSideMenuEnabled != null && tvSideMenuEnabled;
    }

    /**
     * Returns the navigation title color.
     *
     * @return the color string.
     */
    public String getNavTitleColor() {
        return navTitleColor;
    }

    /**
     * Returns the navigation title font.
     *
     * @return the font name.
     */
    public String getNavTitleFont() {
        return navTitleFont;
    }

    /**
     * Returns the navigation title font size.
     *
     * @return the font size.
     */
    public String getNavTitleFontSize() {
        return navTitleFontSize;
    }

    public String getNavTitleAlignment() {
        return navTitleAlignment;
    }

    public String getNavLogoAlignment() {
        return navLogoAlignment;
    }

    /**
     * Falls back to getTextColorValue, the parsed text_color, when no details colour is set.
     */
    public int getHomeItemDetailsColor() {
        return homeItemDetailsColor != null
                ? AppUtils.parseColor(homeItemDetailsColor)
                : getTextColorValue();
    }

    public String getAppBannerFont() {
        return appBannerFont;
    }

    public String getAppBannerDetailsFont() {
        return appBannerDetailsFont;
    }

    public String getAppBannerFontSize() {
        return appBannerFontSize;
    }

    public String getAppBannerFontColor() {
        return appBannerFontColor;
    }

    public String getAppBackground(Context context) {
        return appBackground;
    }

    // A colour only when app_background is one ("#..."); it may also name a drawable.
    public Integer getBackgroundColor() {
        return appBackground != null && appBackground.startsWith("#") ? AppUtils.parseColor(appBackground) : null;
    }

    /**
     * Returns the boxed Float, so a caller can tell an unset width (null) from a configured 0.
     */
    public Float getItemWidthPercent() {
        return itemWidthPercent;
    }

    public String getAppErrorFont() {
        return appErrorFont;
    }

    public String getAppErrorFontSize() {
        return appErrorFontSize;
    }

    public String getAppErrorFontColor() {
        return appErrorFontColor;
    }

    public String getInlineTextFont() {
        return inlineTextFont;
    }

    public String getInlineTextFontSize() {
        return inlineTextFontSize;
    }

    public String getInlineTextFontColor() {
        return inlineTextFontColor;
    }

    /**
     * The fallback 0xaa000000 is black at alpha 0xaa, 170 of 255. The overlay text background
     * below uses the same fallback.
     */
    public int getInlineTextBackgroundColor() {
        return AppUtils.parseColorWithFallback(inlineTextBackgroundColor, 0xaa000000);
    }

    public String getOverlayTextFont() {
        return overlayTextFont;
    }

    public String getOverlayTextFontSize() {
        return overlayTextFontSize;
    }

    public String getOverlayTextFontColor() {
        return overlayTextFontColor;
    }

    public int getOverlayTextBackgroundColor() {
        return AppUtils.parseColorWithFallback(overlayTextBackgroundColor, 0xaa000000);
    }

    /**
     * Returns the edge margin.
     *
     * @return the margin in pixels, 1 if not set.
     */
    public int getEdgeMargin() {
        // The fallback 1 is returned as it is, not through dpToPx. An unset margin is therefore 1
        // on every density, while a configured 1 becomes dpToPx(1). getPostSpacing inherits this
        // fallback.
        return edgeMargin != null ? AppUtils.dpToPx(edgeMargin) : 1;
    }

    /**
     * Returns the divider height.
     *
     * @return the height in pixels.
     */
    public int getDividerHeight() {
        return dividerHeight != null ? AppUtils.dpToPx(dividerHeight) : 0;
    }

    /**
     * Returns the scale factor used to show a slider as a table.
     *
     * @return the scale factor, 0 if not set.
     */
    public float getSliderAsTableScaleFactor() {
        return sliderAsTableScaleFactor != null ? sliderAsTableScaleFactor : 0;
    }

    public int getSliderTitleOverlayColor() {
        return AppUtils.parseColor(sliderTitleOverlayColor);
    }

    public int getSliderWidthTablet() {
        return sliderWidthTablet != null ? AppUtils.dpToPx(sliderWidthTablet) : 0;
    }

    public boolean isSliderDetailsEnabled() {
        return sliderDetailsEnabled != null && sliderDetailsEnabled;
    }

    public boolean isSliderTitleOverlayEnabled() {
        return sliderTitleOverlayEnabled != null && sliderTitleOverlayEnabled;
    }

    /**
     * The fallback chain is stats_background_color, then menu_background_color, then 0x88000000.
     * getMenuBackgroundColor runs on every call, before the configured stats colour is considered.
     */
    public int getStatsBackgroundColor() {
        return AppUtils.parseColorWithFallback(statsBackgroundColor, getMenuBackgroundColor());
    }

    public boolean isStatsDividersEnabled() {
        return statsDividersEnabled != null && statsDividersEnabled;
    }

    public boolean isStatsHeaderLevelNameDisabled() {
        return statsHeaderLevelNameDisabled != null && statsHeaderLevelNameDisabled;
    }

    public boolean isStatsHeaderProgressDetailsEnabled() {
        return statsHeaderProgressDetailsEnabled != null && statsHeaderProgressDetailsEnabled;
    }

    /**
     * Wraps the raw menu cell text colour string so that getMessageTextColor can use it as its
     * second choice.
     */
    public Optional<String> getMenuCellTextColorOptional() {
        return Optional.ofNullable(menuCellTextColor);
    }

    /**
     * Defaults to true when unset, so only an explicit false turns the reactions bar off.
     */
    public boolean isPostReactionsBarEnabled() {
        return postReactionsBarEnabled != null ? postReactionsBarEnabled : true;
    }

    public int getPostBackgroundColor() {
        // With no post background colour, the parsed text colour is passed to
        // AppUtils.colorWithAlpha with 0.1f. As in getMenuIndicatorColor, orElse computes that
        // fallback on every call.
        return Optional.ofNullable(postBackgroundColor).map(AppUtils::parseColor).orElse(AppUtils.colorWithAlpha(getTextColorValue(), 0.1f));
    }

    public int getPostSpacing() {
        // A configured spacing goes through dpToPx. Otherwise getEdgeMargin is used, which is
        // dpToPx(edge_margin) or an unconverted 1. Example: both keys unset gives 1; post_spacing
        // 8 gives dpToPx(8).
        return Optional.ofNullable(postSpacing).map(spacing -> AppUtils.dpToPx(spacing)).orElse(getEdgeMargin());
    }

    public int getPostStatusAttributeColor() {
        return Optional.ofNullable(postStatusAttributeColor).map(AppUtils::parseColor).orElse(getAppColor());
    }

    public float getProductOfferingTermsFontFactor() {
        Integer castValue = CastConstants.VALUE;
        return productOfferingTermsFontFactor != null ? productOfferingTermsFontFactor : 0.7f;
    }

    public int getProductOptionBackgroundColor() {
        // The fallback -1 is the ARGB int 0xFFFFFFFF, the same value as Color.WHITE.
        return Optional.ofNullable(productOptionBackgroundColor).map(AppUtils::parseColor).orElse(-1);
    }

    public int getProductOptionTextColor() {
        return Optional.ofNullable(productOptionTextColor).map(AppUtils::parseColor).orElse(getAppColor());
    }

    public int getProductTextColor() {
        // orElseGet calls getTextColorValue only when no product text colour is set, so text_color
        // is not parsed otherwise.
        return Optional.ofNullable(productTextColor).map(AppUtils::parseColor)
                .orElseGet(this::getTextColorValue);
    }

    public int getMessageHeaderBackgroundColor() {
        // As a colour int, -1 is opaque white. The showcase page background and header text
        // colours use the same fallback.
        return AppUtils.parseColorWithFallback(messageHeaderBackgroundColor, -1);
    }

    public int getMessageOptionsBackgroundColor() {
        // The fallback is app_color passed to AppUtils.colorWithAlpha with 0.6f. Both values are
        // computed on every call, before parseColorWithFallback runs.
        return AppUtils.parseColorWithFallback(messageOptionsBackgroundColor, AppUtils.colorWithAlpha(getAppColor(), 0.6f));
    }

    /**
     * Returns the message text color, falling back to the menu cell text color.
     */
    public int getMessageTextColor() {
        // map(Optional::of) wraps a set message colour in a second Optional. That lets orElseGet
        // supply getMenuCellTextColorOptional only when the message colour is unset, and both
        // branches leave an Optional<String>. The order is message_text_color, then
        // menu_cell_text_color, then 0, which as a colour int is fully transparent black. Example:
        // with only a menu cell colour of "#ffffff" set, the result is parseColor("#ffffff").
        return Optional.ofNullable(messageTextColor).map(Optional::of).orElseGet(this::getMenuCellTextColorOptional).map(AppUtils::parseColor).orElse(0);
    }

    public int getShadowColor() {
        return AppUtils.parseColor(shadowColor);
    }

    public float getShadowOpacity() {
        // Opacity and radius are returned as configured and are 0 when unset. Only the offset goes
        // through dpToPx, and its int result is widened to float.
        return shadowOpacity == null ? 0 : shadowOpacity;
    }

    public int getShadowRadius() {
        return shadowRadius == null ? 0 : shadowRadius;
    }

    public float getShadowOffset() {
        return shadowOffset == null ? 0 : AppUtils.dpToPx(shadowOffset);
    }

    /**
     * Returns the parsed form of home_row_title_color, falling back to text_color.
     * getHomeRowTitleColor below returns the raw string with no fallback.
     */
    public int getHomeRowTitleColorValue() {
        String color = homeRowTitleColor;
        return color != null ? AppUtils.parseColor(color) : getTextColorValue();
    }

    public String getHomeRowTitleColor() {
        return homeRowTitleColor;
    }

    public String getHomeRowTitleFont() {
        return homeRowTitleFont;
    }

    public String getHomeRowTitleFontSize() {
        return homeRowTitleFontSize;
    }

    public boolean isLinearUseLightStyle() {
        return linearUseLightStyle != null && linearUseLightStyle;
    }

    public String getLinearHeaderBackgroundColor() {
        // Returns "" rather than null when unset, so callers always get a non-null string.
        return linearHeaderBackgroundColor == null ? "" : linearHeaderBackgroundColor;
    }

    public int getNavStripeColor() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to app_color.
        return TextUtils.isEmpty(navStripeColor) ? getAppColor() : AppUtils.parseColor(navStripeColor);
    }

    public int getNavStripeHeight() {
        // Falls back to getDividerHeight, which is dpToPx(divider_height) or 0, so with neither
        // key set the stripe height is 0.
        return navStripeHeight != null ? AppUtils.dpToPx(navStripeHeight) : getDividerHeight();
    }

    public boolean isNavStripeEnabled() {
        return navStripeEnabled != null && navStripeEnabled;
    }

    public String getBannerGradientColorOrDefault(Context context) {
        // Falls back to the app_background string. getBackgroundColor treats that string as a
        // colour only when it starts with '#', so the result here need not be a colour string.
        return bannerGradientColor == null ? appBackground : bannerGradientColor;
    }

    public float getBannerHeight() {
        Integer castValue = CastConstants.VALUE;
        return bannerHeight != null ? bannerHeight : 0;
    }

    /**
     * The banner is reported as disabled whatever the configuration says.
     */
    public boolean isBannerEnabled() {
        Integer castValue = CastConstants.VALUE;
        return false;
    }

    public boolean isBannerDetailsOpacityDisabled() {
        return bannerDetailsOpacityDisabled != null && bannerDetailsOpacityDisabled;
    }

    /**
     * These factors are plain multipliers returned as configured. When unset they are 2.0 for the
     * inline text row height and 0.4 for the landscape header height.
     */
    public float getInlineTextRowHeightFactor() {
        return inlineTextRowHeightFactor != null ? inlineTextRowHeightFactor : 2.0f;
    }

    public float getLandscapeHeaderHeightFactor() {
        return landscapeHeaderHeightFactor != null ? landscapeHeaderHeightFactor : 0.4f;
    }

    /**
     * Returns the section header font.
     *
     * @return a font name, null if not defined.
     */
    public String getSectionHeaderFont() {
        return sectionHeaderFont;
    }

    /**
     * Returns the section header font size.
     *
     * @return a font size, null if not defined.
     */
    public String getSectionHeaderFontSize() {
        return sectionHeaderFontSize;
    }

    /**
     * Returns the section header shadow color.
     *
     * @return a color int, 0xaarrggbb, black if not defined.
     */
    public int getSectionHeaderShadowColor() {
        return AppUtils.parseColorWithFallback(sectionHeaderShadowColor, Color.BLACK);
    }

    /**
     * Indicates if the section header shadow is disabled.
     *
     * @return the shadow flag.
     */
    public boolean isSectionHeaderShadowDisabled() {
        return sectionHeaderShadowDisabled != null && sectionHeaderShadowDisabled;
    }

    /**
     * Returns the section header font color.
     *
     * @return a color string, null if not defined.
     */
    public String getSectionHeaderFontColor() {
        return sectionHeaderFontColor;
    }

    /**
     * On a tablet, only the _tablet key is read; on any other device, only the phone key. There is
     * no cross fallback, so a tablet with only collection_items_per_row_poster set gets 0. The
     * nested ternary reads as isTablet ? (tablet != null ? tablet : 0) : (phone != null ? phone :
     * 0).
     */
    public float getCollectionItemsPerRowPoster() {
        return App.instance.appComponent.getDeviceInfo().isTablet() ? collectionItemsPerRowPosterTablet != null ? collectionItemsPerRowPosterTablet : 0 : collectionItemsPerRowPoster != null ? collectionItemsPerRowPoster : 0;
    }

    /**
     * Uses the same tablet and phone selection as getCollectionItemsPerRowPoster, but for square
     * items. It also returns 0 when the selected key is unset.
     */
    public float getCollectionItemsPerRowSquare() {
        return App.instance.appComponent.getDeviceInfo().isTablet() ? collectionItemsPerRowSquareTablet != null ? collectionItemsPerRowSquareTablet : 0 : collectionItemsPerRowSquare != null ? collectionItemsPerRowSquare : 0;
    }

    /**
     * Uses the same device-based selection as the poster and square getters, but for standard
     * items.
     */
    public float getCollectionItemsPerRowStandard() {
        return App.instance.appComponent.getDeviceInfo().isTablet() ? collectionItemsPerRowStandardTablet != null ? collectionItemsPerRowStandardTablet : 0 : collectionItemsPerRowStandard != null ? collectionItemsPerRowStandard : 0;
    }

    /**
     * Uses the same device-based selection again, but for widescreen items.
     */
    public float getCollectionItemsPerRowWidescreen() {
        return App.instance.appComponent.getDeviceInfo().isTablet() ? collectionItemsPerRowWidescreenTablet != null ? collectionItemsPerRowWidescreenTablet : 0 : collectionItemsPerRowWidescreen != null ? collectionItemsPerRowWidescreen : 0;
    }

    public int getCollectionMargin() {
        return collectionMargin != null ? AppUtils.dpToPx(collectionMargin) : 0;
    }

    public boolean isCollectionCellDetailsEnabled() {
        return collectionCellDetailsEnabled != null && collectionCellDetailsEnabled;
    }

    public final boolean isLinearEnabledForDevice() {
        // ConfigManager.getAppConfig() yields an Optional, and the result is false when no app
        // config is present. Each of the three general-show-details getters below runs this check
        // on every call and returns false whenever linear is enabled, whatever its own key says.
        return ConfigManager.getAppConfig().map(AppConfig::isLinearEnabled).orElse(Boolean.FALSE);
    }

    public boolean isGeneralShowDetails() {
        return !isLinearEnabledForDevice() && generalShowDetails != null && generalShowDetails;
    }

    public boolean isShowSeasonEpisodeNum() {
        return showSeasonEpisodeNum != null && showSeasonEpisodeNum;
    }

    public boolean isShowUserlistOverlay() {
        return showUserlistOverlay != null && showUserlistOverlay;
    }

    public boolean isShowResultsPollStateOverlay() {
        return showResultsPollStateOverlay != null && showResultsPollStateOverlay;
    }

    public boolean isShowAdCount() {
        return showAdCount != null && showAdCount;
    }

    public boolean isShowLanguage() {
        return showLanguage != null && showLanguage;
    }

    public boolean isShowPlaylistOverlay() {
        return showPlaylistOverlay != null && showPlaylistOverlay;
    }

    public boolean isGeneralShowLimitedDetails() {
        // The limited-details flag is suppressed by linear mode in the same way as
        // isGeneralShowDetails.
        return !isLinearEnabledForDevice() && generalShowLimitedDetails != null && generalShowLimitedDetails;
    }

    public boolean isRoundCorners() {
        return roundCorners != null && roundCorners;
    }

    public boolean isGeneralShowMinimalDetails() {
        return !isLinearEnabledForDevice() && generalShowMinimalDetails != null && generalShowMinimalDetails;
    }

    public boolean isAssetsShowDetails() {
        return assetsShowDetails != null && assetsShowDetails;
    }

    public boolean isSearchShowDetails() {
        return searchShowDetails != null && searchShowDetails;
    }

    public float getUserImagePercentRadius() {
        return userImagePercentRadius != null ? userImagePercentRadius : 50;
    }

    public boolean isContentDetailViewAllBorderEnabled() {
        return contentDetailViewAllBorderEnabled != null && contentDetailViewAllBorderEnabled;
    }

    public boolean isContentDetailsAsViewAllEnabled() {
        return contentDetailsAsViewAllEnabled != null && contentDetailsAsViewAllEnabled;
    }

    public boolean isContentDetailsDisableProgressBar() {
        return contentDetailsDisableProgressBar != null && contentDetailsDisableProgressBar;
    }

    public boolean isContentDetailsDisableSubtitle() {
        return contentDetailsDisableSubtitle != null && contentDetailsDisableSubtitle;
    }

    public int getContentHeaderBackgroundColor() {
        return AppUtils.parseColor(contentHeaderBackgroundColor);
    }

    public int getContentBorderColor() {
        return AppUtils.parseColor(contentBorderColor);
    }

    public int getContentBorderThickness() {
        return contentBorderThickness != null ? AppUtils.dpToPx(contentBorderThickness) : 0;
    }

    public boolean isContentBorderEnabled() {
        return contentBorderEnabled != null && contentBorderEnabled;
    }

    public boolean isAssetUseLightStyle() {
        return assetUseLightStyle != null && assetUseLightStyle;
    }

    /**
     * Thumb radii and widths are returned as the configured integers, with no dp conversion, and
     * are 0 when unset.
     */
    public int getContentThumbRadius() {
        return contentThumbRadius != null ? contentThumbRadius : 0;
    }

    public int getContentThumbWidth() {
        return contentThumbWidth != null ? contentThumbWidth : 0;
    }

    public int getContentThumbSliderRadius() {
        return contentThumbSliderRadius != null ? contentThumbSliderRadius : 0;
    }

    public int getContentThumbSliderWidth() {
        return contentThumbSliderWidth != null ? contentThumbSliderWidth : 0;
    }

    public int getCuesHelpOverlayShowCount() {
        return cuesHelpOverlayShowCount != null ? cuesHelpOverlayShowCount : 0;
    }

    /**
     * Defaults to true when unset. Its key is spelled category_color_strip_enabled, without the
     * final "e" of the field name.
     */
    public boolean isCategoryColorStripeEnabled() {
        return categoryColorStripeEnabled != null ? categoryColorStripeEnabled : true;
    }

    public Optional<Integer> getBannerLogoHeight() {
        // A set height is rewrapped through Integer::new, giving an Optional holding an equal
        // Integer. An unset height gives Optional.of(7), so the result is never empty.
        if (bannerLogoHeight != null) {
            return Optional.ofNullable(bannerLogoHeight).map(Integer::new);
        }
        return Optional.of(7);
    }

    private static final int TV_TABLE_HEIGHT_PADDING = 3;

    /**
     * The four button gradient colours go to AppUtils.parseColor with no fallback.
     */
    public int getButtonDisabledLowerGradient() {
        return AppUtils.parseColor(buttonDisabledLowerGradient);
    }
    public int getButtonDisabledUpperGradient() {
        return AppUtils.parseColor(buttonDisabledUpperGradient);
    }
    public int getButtonEnabledLowerGradient() {
        return AppUtils.parseColor(buttonEnabledLowerGradient);
    }
    public int getButtonEnabledUpperGradient() {
        return AppUtils.parseColor(buttonEnabledUpperGradient);
    }

    public boolean isButtonTextShadowEnabled() {
        return buttonTextShadowEnabled != null && buttonTextShadowEnabled;
    }

    public boolean isPagerHeaderHighlightBarEnabled() {
        return pagerHeaderHighlightBarEnabled != null && pagerHeaderHighlightBarEnabled;
    }

    public boolean isPagerHeaderArrowEnabled() {
        Integer castValue = CastConstants.VALUE;
        return pagerHeaderArrowEnabled != null && pagerHeaderArrowEnabled;
    }

    public boolean isPagerForceUppercaseTitles() {
        return pagerForceUppercaseTitles != null && pagerForceUppercaseTitles;
    }

    public int getPagerHeaderColor() {
        // A null or empty pager header colour falls back to 0x88000000, the same translucent black
        // as the menu background.
        return TextUtils.isEmpty(pagerHeaderColor) ? 0x88000000 : AppUtils.parseColor(pagerHeaderColor);
    }

    public int getPagerHeaderDimmedTextColor() {
        // Dimmed text defaults to the text colour at half alpha, through AppUtils.colorWithAlpha
        // with 0.5f.
        return TextUtils.isEmpty(pagerHeaderDimmedTextColor)
                ? AppUtils.colorWithAlpha(getTextColorValue(), 0.5f)
                : AppUtils.parseColor(pagerHeaderDimmedTextColor);
    }

    public int getPagerHeaderDividerColor() {
        // A null or empty value gives 0, a fully transparent colour int, unless a divider colour
        // is configured.
        return TextUtils.isEmpty(pagerHeaderDividerColor) ? 0 : AppUtils.parseColor(pagerHeaderDividerColor);
    }

    public int getPagerHeaderDividerHeight() {
        // Divider height is an Integer returned without dpToPx, unlike most heights in this class.
        return pagerHeaderDividerHeight != null ? pagerHeaderDividerHeight : 0;
    }

    public int getPagerHeaderShadowColor() {
        return AppUtils.parseColor(pagerHeaderShadowColor);
    }

    public int getPagerHeaderTextColor() {
        // A null or empty pager header text colour falls back to the parsed text_color.
        return TextUtils.isEmpty(pagerHeaderTextColor) ? getTextColorValue() : AppUtils.parseColor(pagerHeaderTextColor);
    }

    public boolean isPlayerRatingDisabled() {
        return playerRatingDisabled != null && playerRatingDisabled;
    }

    public boolean isPlayerHideControls() {
        return playerHideControls != null && playerHideControls;
    }

    public boolean isBufferingIndicatorEnabled() {
        return bufferingIndicatorEnabled != null && bufferingIndicatorEnabled;
    }

    public int getVideoPauseOverlayBackgroundColor() {
        return AppUtils.parseColor(videoPauseOverlayBackgroundColor);
    }

    public boolean isVideoDetailedPauseOverlayEnabled() {
        return videoDetailedPauseOverlayEnabled != null && videoDetailedPauseOverlayEnabled;
    }

    public boolean isVideoShowPauseOverlayOnLoad() {
        return videoShowPauseOverlayOnLoad != null && videoShowPauseOverlayOnLoad;
    }

    public boolean isVideoSmallBackButtonEnabled() {
        return videoSmallBackButtonEnabled != null && videoSmallBackButtonEnabled;
    }

    /**
     * Watermark opacity defaults to 0.25 when unset.
     */
    public float getWaterMarkOpacity() {
        return waterMarkOpacity != null ? waterMarkOpacity : 0.25f;
    }

    public boolean isAdsFullDurationEnabled() {
        return adsFullDurationEnabled != null && adsFullDurationEnabled;
    }

    /**
     * The page background and the header text fall back to -1, opaque white. The header background
     * falls back to app_color, and the page text to Color.BLACK.
     */
    public int getShowcasePageBackgroundColor() {
        return AppUtils.parseColorWithFallback(showcasePageBackgroundColor, -1);
    }

    public int getShowcasePageHeaderBackgroundColor() {
        return AppUtils.parseColorWithFallback(showcasePageHeaderBackgroundColor, getAppColor());
    }

    public int getShowcasePageHeaderTextColor() {
        return AppUtils.parseColorWithFallback(showcasePageHeaderTextColor, -1);
    }

    public int getShowcasePageSpacing() {
        // Spacing defaults to 25 and is returned without dpToPx.
        return showcasePageSpacing != null ? showcasePageSpacing : 25;
    }

    public int getShowcasePageTextColor() {
        return AppUtils.parseColorWithFallback(showcasePageTextColor, Color.BLACK);
    }

    public boolean isDetailsTitleAutoresizeDisabled() {
        return detailsTitleAutoresizeDisabled != null && detailsTitleAutoresizeDisabled;
    }

    public boolean isDisableAssetsStripes() {
        return disableAssetsStripes != null && disableAssetsStripes;
    }

    public boolean isDisableContentImageShadows() {
        return disableContentImageShadows != null && disableContentImageShadows;
    }

    public boolean isDisableFeatureNextPrevious() {
        return disableFeatureNextPrevious != null && disableFeatureNextPrevious;
    }

    public boolean isDisableWaterMark() {
        return disableWaterMark != null && disableWaterMark;
    }

    public boolean isDisableFinishViewSuggestions() {
        return disableFinishViewSuggestions != null && disableFinishViewSuggestions;
    }

    public boolean isDownloadsIconEnabled() {
        return downloadsIconEnabled != null && downloadsIconEnabled;
    }

    public boolean isLoginIconEnabled() {
        return loginIconEnabled != null && loginIconEnabled;
    }

    public boolean isEnableQuickPost() {
        return enableQuickPost != null && enableQuickPost;
    }

    public boolean isEpgCellDividerEnabled() {
        return epgCellDividerEnabled != null && epgCellDividerEnabled;
    }

    public int getEpgCellDividerThickness() {
        // A configured thickness goes through dpToPx, but the default 5 is returned unconverted.
        return epgCellDividerThickness != null ? AppUtils.dpToPx(epgCellDividerThickness) : 5;
    }

    public boolean isEpgRowDividerEnabled() {
        return epgRowDividerEnabled != null && epgRowDividerEnabled;
    }

    public int getEpgRowDividerColor() {
        // Color.parseColor("#88ffffff") gives white with alpha 0x88. It is parsed on every call,
        // before the configured string is considered.
        return AppUtils.parseColorWithFallback(epgRowDividerColor, Color.parseColor("#88ffffff"));
    }

    public boolean isForceUppercaseRowTitles() {
        return forceUppercaseRowTitles != null && forceUppercaseRowTitles;
    }

    public boolean isForceWideScreenAssetsThumbnails() {
        return forceWideScreenAssetsThumbnails != null && forceWideScreenAssetsThumbnails;
    }

    public float getElementsCornerRadiusRatio() {
        return elementsCornerRadiusRatio != null ? elementsCornerRadiusRatio : 0.0f;
    }

    public boolean isGamificationStateOverlayEnabled() {
        return gamificationStateOverlayEnabled != null && gamificationStateOverlayEnabled;
    }

    public int getEmphasizedTextUnderlineThickness() {
        return emphasizedTextUnderlineThickness != null ? AppUtils.dpToPx(emphasizedTextUnderlineThickness) : 0;
    }

    public int getEmptyControllerIndicatorColor() {
        // Falls back to the parsed text_color when no indicator colour is set.
        return AppUtils.parseColorWithFallback(emptyControllerIndicatorColor, getTextColorValue());
    }

    public float getFeatureButtonRatio() {
        return featureButtonRatio != null ? featureButtonRatio : 0.0f;
    }

    public boolean isItalicContentFontsEnabled() {
        return italicContentFontsEnabled != null && italicContentFontsEnabled;
    }

    /**
     * Returns the package details color with a 10% alpha; only #RRGGBB values are accepted.
     */
    public int getFeedCellPackageDetailsColor() {
        // There are four outcomes. Null gives the text colour at alpha 0.1 through
        // AppUtils.colorWithAlpha. "" gives 0. A string that is six characters long once trimmed
        // and stripped of every '#' is parsed and given alpha 26. Anything else throws
        // IllegalArgumentException.
        String color = feedCellPackageDetailsColor;
        if (color == null) {
            return AppUtils.colorWithAlpha(getTextColorValue(), 0.1f);
        }
        int result;
        if (TextUtils.isEmpty(color)) {
            result = 0;
        } else {
            // The length check runs on the trimmed, '#'-free text. "#336699" passes, while
            // "#80336699", which carries an alpha byte and so has eight characters, throws.
            if (color.trim().replaceAll("#", "").length() != 6) {
                throw new IllegalArgumentException("Unknown color: " + color
                        + ". Supported format are: #RRGGBB");
            }
            // Math.round(25.5f) is 26, about 10% of 255, and it replaces the parsed colour's own
            // alpha. Example: "#336699" gives Color.argb(26, 0x33, 0x66, 0x99).
            int alpha = Math.round(25.5f);
            int parsedColor = Color.parseColor(color);
            result = Color.argb(alpha, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor));
        }
        return result;
    }

    public int getFeedCellPackageDetailsTextColor() {
        // A null or empty value falls back to app_secondary_color through getAppSecondaryColor.
        return TextUtils.isEmpty(feedCellPackageDetailsTextColor)
                ? getAppSecondaryColor()
                : AppUtils.parseColor(feedCellPackageDetailsTextColor);
    }

    public boolean isLeaderboardShowLevel() {
        return leaderboardShowLevel != null && leaderboardShowLevel;
    }

    public boolean isLeaderboardShowRank() {
        return leaderboardShowRank != null && leaderboardShowRank;
    }

    public boolean isNewsTypeIconEnabled() {
        return newsTypeIconEnabled != null && newsTypeIconEnabled;
    }

    /**
     * Form row heights are dpToPx of the configured value, or 0 when unset.
     */
    public int getFormRowButtonHeight() {
        return formRowButtonHeight == null ? 0 : AppUtils.dpToPx(formRowButtonHeight);
    }

    public int getFormRowFieldHeight() {
        return formRowFieldHeight == null ? 0 : AppUtils.dpToPx(formRowFieldHeight);
    }

    public int getFormRowTextHeight() {
        return formRowTextHeight == null ? 0 : AppUtils.dpToPx(formRowTextHeight);
    }

    public int getFormRowTextViewHeight() {
        return formRowTextViewHeight == null ? 0 : AppUtils.dpToPx(formRowTextViewHeight);
    }

    /**
     * Parsed text_color. Many colour getters here fall back to this value, including pager header
     * text, home row titles, home item details, product text, post background and feed cell
     * details.
     */
    public int getTextColorValue() {
        return AppUtils.parseColor(textColor);
    }

    public int getTextColorLightStyle() {
        return AppUtils.parseColor(textColorLightStyle);
    }

    /**
     * The raw text_color string; getTextColorValue returns the parsed form.
     */
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String toString() {
        // Gson serialises the fields by reflection, including those declared in ConfigBase. It
        // renames them with LOWER_CASE_WITH_UNDERSCORES, which splits at every capital letter, so
        // griddedEPGMaxDays prints as gridded_e_p_g_max_days and assetUseLightStyle as
        // asset_use_light_style. These names can differ from the @ConfigKey keys. By default, Gson
        // leaves out null fields and static ones such as TV_TABLE_HEIGHT_PADDING.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().toJson(this);
    }

    @ConfigKey("ads_full_duration_enabled")
    private Boolean adsFullDurationEnabled;

    /**
     * getBackgroundColor parses app_background only when it starts with '#'.
     * getBannerGradientColorOrDefault also returns this value as its fallback.
     */
    @ConfigKey("app_background")
    private String appBackground;

    @ConfigKey("app_banner_details_font")
    private String appBannerDetailsFont;

    @ConfigKey("app_banner_font")
    private String appBannerFont;

    @ConfigKey("app_banner_font_color")
    private String appBannerFontColor;

    @ConfigKey("app_banner_font_size")
    private String appBannerFontSize;

    /**
     * Parsed by getAppColor, and used as the fallback of many other colour getters.
     */
    @ConfigKey("app_color")
    private String appColor;

    @ConfigKey("app_color_contrasting")
    private String appColorContrasting;

    @ConfigKey("app_error_font")
    private String appErrorFont;

    @ConfigKey("app_error_font_color")
    private String appErrorFontColor;

    @ConfigKey("app_error_font_size")
    private String appErrorFontSize;

    @ConfigKey("app_gradient_color_1")
    private String appGradientColor1;

    @ConfigKey("app_gradient_color_2")
    private String appGradientColor2;

    @ConfigKey("app_pager_title_font_size")
    private String appPagerTitleFontSize;

    @ConfigKey("app_primary_font")
    private String appPrimaryFont;

    @ConfigKey("app_primary_font_color")
    private String appPrimaryFontColor;

    @ConfigKey("app_primary_font_size")
    private String appPrimaryFontSize;

    @ConfigKey("app_primary_italic_font")
    private String appPrimaryItalicFont;

    @ConfigKey("app_secondary_color")
    private String appSecondaryColor;

    @ConfigKey("app_secondary_font")
    private String appSecondaryFont;

    @ConfigKey("app_secondary_font_color")
    private String appSecondaryFontColor;

    /**
     * Must hold an integer string whenever the pager title size is unset, because
     * getAppPagerTitleFontSizeInPixels parses it with Integer.parseInt.
     */
    @ConfigKey("app_secondary_font_size")
    private String appSecondaryFontSize;

    @ConfigKey("app_secondary_italic_font")
    private String appSecondaryItalicFont;

    @ConfigKey("app_vary_scheme_color")
    private Boolean appVarySchemeColor;

    @ConfigKey("app_vary_stripe_color")
    private Boolean appVaryStripeColor;

    /**
     * The key uses the plural assets_ prefix, while the field and its getter use asset.
     */
    @ConfigKey("assets_use_light_style")
    private Boolean assetUseLightStyle;

    @ConfigKey("assets_background_color")
    private String assetsBackgroundColor;

    @ConfigKey("assets_group_background_color")
    private String assetsGroupBackgroundColor;

    @ConfigKey("assets_header_color")
    private String assetsHeaderColor;

    @ConfigKey("assets_show_details")
    private Boolean assetsShowDetails;

    @ConfigKey("assets_text_color")
    private String assetsTextColor;

    @ConfigKey("avatar_thumb_width")
    private String avatarThumbWidth;

    @ConfigKey("banner_background_color")
    private String bannerBackgroundColor;

    @ConfigKey("banner_details_opacity_disabled")
    private Boolean bannerDetailsOpacityDisabled;

    @ConfigKey("banner_enabled")
    private Boolean bannerEnabled;

    @ConfigKey("banner_gradient_allow_background")
    private Boolean bannerGradientAllowBackground;

    @ConfigKey("banner_gradient_color")
    private String bannerGradientColor;

    @ConfigKey("banner_gradient_enabled")
    private Boolean bannerGradientEnabled;

    @ConfigKey("banner_height")
    private Float bannerHeight;

    @ConfigKey("banner_logo_height")
    private Integer bannerLogoHeight;

    @ConfigKey("buffering_indicator_enabled")
    private Boolean bufferingIndicatorEnabled;

    @ConfigKey("button_disabled_lower_gradient")
    private String buttonDisabledLowerGradient;

    @ConfigKey("button_disabled_upper_gradient")
    private String buttonDisabledUpperGradient;

    @ConfigKey("button_enabled_lower_gradient")
    private String buttonEnabledLowerGradient;

    @ConfigKey("button_enabled_upper_gradient")
    private String buttonEnabledUpperGradient;

    @ConfigKey("button_text_shadow_enabled")
    private Boolean buttonTextShadowEnabled;

    @ConfigKey("category_color_strip_enabled")
    private Boolean categoryColorStripeEnabled;

    @ConfigKey("category_spacing")
    private Integer categorySpacing;

    @ConfigKey("character_thumb_width")
    private Integer characterThumbWidth;

    @ConfigKey("collection_cell_details_enabled")
    private Boolean collectionCellDetailsEnabled;

    /**
     * The phone and tablet per-row counts are read by the getCollectionItemsPerRow getters, which
     * pick one of the two by device type.
     */
    @ConfigKey("collection_items_per_row_poster")
    private Float collectionItemsPerRowPoster;

    @ConfigKey("collection_items_per_row_poster_tablet")
    private Float collectionItemsPerRowPosterTablet;

    @ConfigKey("collection_items_per_row_poster_tv")
    private Float collectionItemsPerRowPosterTv;

    @ConfigKey("collection_items_per_row_square")
    private Float collectionItemsPerRowSquare;

    @ConfigKey("collection_items_per_row_square_tablet")
    private Float collectionItemsPerRowSquareTablet;

    @ConfigKey("collection_items_per_row_square_tv")
    private Float collectionItemsPerRowSquareTv;

    @ConfigKey("collection_items_per_row_standard")
    private Float collectionItemsPerRowStandard;

    @ConfigKey("collection_items_per_row_standard_tablet")
    private Float collectionItemsPerRowStandardTablet;

    @ConfigKey("collection_items_per_row_standard_tv")
    private Float collectionItemsPerRowStandardTv;

    @ConfigKey("collection_items_per_row_widescreen")
    private Float collectionItemsPerRowWidescreen;

    @ConfigKey("collection_items_per_row_widescreen_tablet")
    private Float collectionItemsPerRowWidescreenTablet;

    @ConfigKey("collection_items_per_row_widescreen_tv")
    private Float collectionItemsPerRowWidescreenTv;

    @ConfigKey("collection_margin")
    private Float collectionMargin;

    @ConfigKey("content_border_color")
    private String contentBorderColor;

    @ConfigKey("content_border_enabled")
    private Boolean contentBorderEnabled;

    @ConfigKey("content_border_thickness")
    private Float contentBorderThickness;

    @ConfigKey("content_detail_view_all_border_enabled")
    private Boolean contentDetailViewAllBorderEnabled;

    /**
     * The key is content_detail_as_view_all_enabled, with singular "detail", unlike the field
     * name.
     */
    @ConfigKey("content_detail_as_view_all_enabled")
    private Boolean contentDetailsAsViewAllEnabled;

    @ConfigKey("content_details_disable_progress_bar")
    private Boolean contentDetailsDisableProgressBar;

    @ConfigKey("content_details_disable_subtitle")
    private Boolean contentDetailsDisableSubtitle;

    @ConfigKey("content_header_background_color")
    private String contentHeaderBackgroundColor;

    @ConfigKey("content_thumb_radius")
    private Integer contentThumbRadius;

    @ConfigKey("content_thumb_slider_radius")
    private Integer contentThumbSliderRadius;

    @ConfigKey("content_thumb_slider_width")
    private Integer contentThumbSliderWidth;

    @ConfigKey("content_thumb_width")
    private Integer contentThumbWidth;

    @ConfigKey("cues_help_overlay_show_count")
    private Integer cuesHelpOverlayShowCount;

    @ConfigKey("details_title_autoresize_disabled")
    private Boolean detailsTitleAutoresizeDisabled;

    @ConfigKey("disable_assets_stripes")
    private Boolean disableAssetsStripes;

    @ConfigKey("disable_content_image_shadows")
    private Boolean disableContentImageShadows;

    @ConfigKey("disable_feature_next_previous")
    private Boolean disableFeatureNextPrevious;

    @ConfigKey("disable_finish_view_suggestions")
    private Boolean disableFinishViewSuggestions;

    @ConfigKey("disable_watermark")
    private Boolean disableWaterMark;

    /**
     * divider_height is also the fallback of the nav stripe height.
     */
    @ConfigKey("divider_height")
    private Float dividerHeight;

    @ConfigKey("downloads_icon_enabled")
    private Boolean downloadsIconEnabled;

    /**
     * Converted with dpToPx when set. It is also the fallback of the post spacing.
     */
    @ConfigKey("edge_margin")
    private Float edgeMargin;

    @ConfigKey("elements_corner_radius_ratio")
    private Float elementsCornerRadiusRatio;

    @ConfigKey("emphasized_text_underline_thickness")
    private Integer emphasizedTextUnderlineThickness;

    @ConfigKey("empty_controller_indicator_color")
    private String emptyControllerIndicatorColor;

    @ConfigKey("enable_quick_post")
    private Boolean enableQuickPost;

    @ConfigKey("epg_cell_divider_enabled")
    private Boolean epgCellDividerEnabled;

    /**
     * Converted with dpToPx when set; the getter returns a raw 5 when unset.
     */
    @ConfigKey("epg_cell_divider_thickness")
    private Integer epgCellDividerThickness;

    @ConfigKey("epg_row_divider_color")
    private String epgRowDividerColor;

    @ConfigKey("epg_row_divider_enabled")
    private Boolean epgRowDividerEnabled;

    @ConfigKey("feature_button_ratio")
    private Float featureButtonRatio;

    /**
     * Expected as #RRGGBB. getFeedCellPackageDetailsColor throws for any other length and replaces
     * the alpha.
     */
    @ConfigKey("feed_cell_package_details_color")
    private String feedCellPackageDetailsColor;

    @ConfigKey("feed_cell_package_details_font_color")
    private String feedCellPackageDetailsFontColor;

    @ConfigKey("feed_cell_package_details_text_color")
    private String feedCellPackageDetailsTextColor;

    @ConfigKey("filter_cell_height_tablet")
    private Float filterCelHeightTablet;

    @ConfigKey("filter_cell_height")
    private Float filterCellHeight;

    @ConfigKey("focus_border_color")
    private String focusBorderColor;

    @ConfigKey("focus_border_thickness")
    private Float focusBorderThickness;

    @ConfigKey("force_uppercase_row_titles")
    private Boolean forceUppercaseRowTitles;

    @ConfigKey("force_widescreen_assets_thumbnails")
    private Boolean forceWideScreenAssetsThumbnails;

    @ConfigKey("form_row_button_height")
    private Float formRowButtonHeight;

    @ConfigKey("form_row_field_height")
    private Float formRowFieldHeight;

    @ConfigKey("form_row_text_height")
    private Float formRowTextHeight;

    @ConfigKey("form_row_textview_height")
    private Float formRowTextViewHeight;

    @ConfigKey("gamification_state_overlay_enabled")
    private Boolean gamificationStateOverlayEnabled;

    @ConfigKey("general_show_details")
    private Boolean generalShowDetails;

    @ConfigKey("general_show_limited_details")
    private Boolean generalShowLimitedDetails;

    @ConfigKey("general_show_minimal_details")
    private Boolean generalShowMinimalDetails;

    /**
     * EPG channel number widths come as phone, TV and tablet keys, each read by its own getter.
     */
    @ConfigKey("gridded_epg_channel_number_width")
    private Integer griddedEPGChannelNumberWidth;

    @ConfigKey("gridded_epg_channel_number_width_tv")
    private Integer griddedEPGChannelNumberWidthTV;

    @ConfigKey("gridded_epg_channel_number_width_tablet")
    private Integer griddedEPGChannelNumberWidthTablet;

    @ConfigKey("gridded_epg_hour_width")
    private Integer griddedEPGHourWidth;

    @ConfigKey("gridded_epg_hour_width_tv")
    private Integer griddedEPGHourWidthTV;

    @ConfigKey("gridded_epg_hour_width_tablet")
    private Integer griddedEPGHourWidthTablet;

    @ConfigKey("gridded_epg_max_days")
    private Integer griddedEPGMaxDays;

    @ConfigKey("gridded_epg_max_rows")
    private Integer griddedEPGMaxRows;

    @ConfigKey("gridded_epg_max_scroll_rows")
    private Integer griddedEPGMaxScrollRows;

    /**
     * When this key is unset, the minimum cell width depends on the device info reached through
     * App.instance.
     */
    @ConfigKey("gridded_epg_minimum_cell_width")
    private Integer griddedEPGMinimumCellWidth;

    @ConfigKey("gridded_epg_schedule_header_background_color")
    private String griddedEPGScheduleHeaderBackgroundColor;

    @ConfigKey("gridded_epg_schedule_header_block_duration")
    private Integer griddedEPGScheduleHeaderBlockDuration;

    @ConfigKey("gridded_epg_schedule_header_block_fill_color")
    private String griddedEPGScheduleHeaderBlockFillColor;

    @ConfigKey("gridded_epg_schedule_header_height")
    private Integer griddedEPGScheduleHeaderHeight;

    @ConfigKey("home_item_details_color")
    private String homeItemDetailsColor;

    @ConfigKey("home_row_title_color")
    private String homeRowTitleColor;

    @ConfigKey("home_row_title_font")
    private String homeRowTitleFont;

    @ConfigKey("home_row_title_font_size")
    private String homeRowTitleFontSize;

    @ConfigKey("inline_text_background_color")
    private String inlineTextBackgroundColor;

    @ConfigKey("inline_text_font")
    private String inlineTextFont;

    @ConfigKey("inline_text_font_color")
    private String inlineTextFontColor;

    @ConfigKey("inline_text_font_size")
    private String inlineTextFontSize;

    @ConfigKey("inline_text_row_height_factor")
    private Float inlineTextRowHeightFactor;

    @ConfigKey("italic_content_fonts_enabled")
    private Boolean italicContentFontsEnabled;

    @ConfigKey("item_width_percent")
    private Float itemWidthPercent;

    @ConfigKey("landscape_header_height_factor")
    private Float landscapeHeaderHeightFactor;

    @ConfigKey("leaderboard_show_level")
    private Boolean leaderboardShowLevel;

    @ConfigKey("leaderboard_show_rank")
    private Boolean leaderboardShowRank;

    @ConfigKey("linear_header_background_color")
    private String linearHeaderBackgroundColor;

    @ConfigKey("linear_use_light_style")
    private Boolean linearUseLightStyle;

    @ConfigKey("login_icon_enabled")
    private Boolean loginIconEnabled;

    @ConfigKey("lower_button_bar_inset")
    private Float lowerButtonBarInset;

    @ConfigKey("menu_account_cell_background_color")
    private String menuAccountCellBackGroundColor;

    @ConfigKey("menu_account_row_height")
    private Float menuAccountRowHeight;

    /**
     * A null or empty value falls back to 0x88000000 in getMenuBackgroundColor, which
     * getStatsBackgroundColor also uses.
     */
    @ConfigKey("menu_background_color")
    private String menuBackgroundColor;

    @ConfigKey("menu_cell_background_color")
    private String menuCellBackgroundColor;

    @ConfigKey("menu_cell_font")
    private String menuCellFont;

    @ConfigKey("menu_cell_font_size")
    private String menuCellFontSize;

    /**
     * menu_cell_text_color is the second choice for getMessageTextColor.
     */
    @ConfigKey("menu_cell_text_color")
    private String menuCellTextColor;

    @ConfigKey("menu_indicator_color")
    private String menuIndicatorColor;

    @ConfigKey("menu_row_height")
    private Float menuRowHeight;

    @ConfigKey("menu_section_divider_color")
    private String menuSectionDividerColor;

    @ConfigKey("menu_section_divider_height")
    private Float menuSectionDividerHeight;

    @ConfigKey("menu_section_icons_enabled")
    private Boolean menuSectionIconsEnabled;

    @ConfigKey("menu_section_title_color")
    private String menuSectionTitleColor;

    @ConfigKey("menu_title_enabled")
    private Boolean menuTitleEnabled;

    @ConfigKey("menu_title_font_size")
    private String menuTitleFontSize;

    @ConfigKey("menu_width")
    private Float menuWidth;

    @ConfigKey("message_header_background_color")
    private String messageHeaderBackgroundColor;

    @ConfigKey("message_options_background_color")
    private String messageOptionsBackgroundColor;

    @ConfigKey("message_text_color")
    private String messageTextColor;

    @ConfigKey("nav_background")
    private String navBackground;

    @ConfigKey("nav_background_height")
    private Float navBackgroundHeight;

    @ConfigKey("nav_controller_background_color")
    private String navControllerBackgroundColor;

    @ConfigKey("nav_logo_alignment")
    private String navLogoAlignment;

    @ConfigKey("nav_stripe_color")
    private String navStripeColor;

    @ConfigKey("nav_stripe_enabled")
    private Boolean navStripeEnabled;

    @ConfigKey("nav_stripe_height")
    private Float navStripeHeight;

    @ConfigKey("nav_tint")
    private String navTint;

    @ConfigKey("nav_title_alignment")
    private String navTitleAlignment;

    @ConfigKey("nav_title_color")
    private String navTitleColor;

    @ConfigKey("nav_title_font")
    private String navTitleFont;

    @ConfigKey("nav_title_font_size")
    private String navTitleFontSize;

    /**
     * The key is the plural news_type_icons_enabled.
     */
    @ConfigKey("news_type_icons_enabled")
    private Boolean newsTypeIconEnabled;

    @ConfigKey("overlay_text_background_color")
    private String overlayTextBackgroundColor;

    @ConfigKey("overlay_text_font")
    private String overlayTextFont;

    @ConfigKey("overlay_text_font_color")
    private String overlayTextFontColor;

    @ConfigKey("overlay_text_font_size")
    private String overlayTextFontSize;

    @ConfigKey("pager_control_enabled")
    private Boolean pagerControlEnabled;

    @ConfigKey("pager_force_uppercase_titles")
    private Boolean pagerForceUppercaseTitles;

    /**
     * The key is the plural pager_header_arrows_enabled.
     */
    @ConfigKey("pager_header_arrows_enabled")
    private Boolean pagerHeaderArrowEnabled;

    @ConfigKey("pager_header_background_color")
    private String pagerHeaderBackgroundColor;

    @ConfigKey("pager_header_color")
    private String pagerHeaderColor;

    @ConfigKey("pager_header_dimmed_text_color")
    private String pagerHeaderDimmedTextColor;

    @ConfigKey("pager_header_divider_color")
    private String pagerHeaderDividerColor;

    @ConfigKey("pager_header_divider_height")
    private Integer pagerHeaderDividerHeight;

    @ConfigKey("pager_header_highlight_bar_enabled")
    private Boolean pagerHeaderHighlightBarEnabled;

    @ConfigKey("pager_header_shadow_color")
    private String pagerHeaderShadowColor;

    @ConfigKey("pager_header_text_color")
    private String pagerHeaderTextColor;

    @ConfigKey("player_hide_controls")
    private Boolean playerHideControls;

    @ConfigKey("player_rating_disabled")
    private Boolean playerRatingDisabled;

    @ConfigKey("post_background_color")
    private String postBackgroundColor;

    /**
     * Unset means enabled, because isPostReactionsBarEnabled defaults to true.
     */
    @ConfigKey("post_reactions_bar_enabled")
    private Boolean postReactionsBarEnabled;

    /**
     * An Integer value converted with dpToPx. When unset, the post spacing uses the edge margin
     * instead.
     */
    @ConfigKey("post_spacing")
    private Integer postSpacing;

    @ConfigKey("post_status_attribute_color")
    private String postStatusAttributeColor;

    @ConfigKey("product_offering_terms_font_factor")
    private Float productOfferingTermsFontFactor;

    @ConfigKey("product_option_background_color")
    private String productOptionBackgroundColor;

    @ConfigKey("product_option_text_color")
    private String productOptionTextColor;

    @ConfigKey("product_text_color")
    private String productTextColor;

    @ConfigKey("round_corners")
    private Boolean roundCorners;

    @ConfigKey("row_title_margin")
    private Integer rowTitleMargin;

    @ConfigKey("search_bar_background_color")
    private String searchBarBackgroundColor;

    @ConfigKey("search_disable_static_back")
    private Boolean searchDisableStaticBack;

    @ConfigKey("search_show_details")
    private Boolean searchShowDetails;

    @ConfigKey("section_column_layout_spacing")
    private Float sectionColumnLayoutSpacing;

    @ConfigKey("section_header_font")
    private String sectionHeaderFont;

    @ConfigKey("section_header_font_color")
    private String sectionHeaderFontColor;

    @ConfigKey("section_header_font_size")
    private String sectionHeaderFontSize;

    @ConfigKey("section_header_logo_height")
    private Integer sectionHeaderLogoHeight;

    @ConfigKey("section_header_shadow_color")
    private String sectionHeaderShadowColor;

    @ConfigKey("section_header_shadow_disabled")
    private Boolean sectionHeaderShadowDisabled;

    @ConfigKey("section_pager_title_min_columns")
    private Integer sectionPagerTitleMinColumns;

    @ConfigKey("section_title_inset")
    private Float sectionTitleInset;

    @ConfigKey("section_title_margin")
    private Float sectionTitleMargin;

    @ConfigKey("shadow_color")
    private String shadowColor;

    @ConfigKey("shadow_offset")
    private Float shadowOffset;

    @ConfigKey("shadow_opacity")
    private Float shadowOpacity;

    @ConfigKey("shadow_radius")
    private Integer shadowRadius;

    @ConfigKey("show_ad_count")
    private Boolean showAdCount;

    @ConfigKey("show_language")
    private Boolean showLanguage;

    @ConfigKey("show_playlist_overlay")
    private Boolean showPlaylistOverlay;

    @ConfigKey("show_results_poll_state_overlay")
    private Boolean showResultsPollStateOverlay;

    @ConfigKey("show_season_episode_num")
    private Boolean showSeasonEpisodeNum;

    @ConfigKey("show_userlist_overlay")
    private Boolean showUserlistOverlay;

    @ConfigKey("showcase_background_color")
    private String showcaseBackgroundColor;

    @ConfigKey("showcase_page_background_color")
    private String showcasePageBackgroundColor;

    @ConfigKey("showcase_page_header_background_color")
    private String showcasePageHeaderBackgroundColor;

    @ConfigKey("showcase_page_header_text_color")
    private String showcasePageHeaderTextColor;

    @ConfigKey("showcase_page_spacing")
    private Integer showcasePageSpacing;

    @ConfigKey("showcase_page_text_color")
    private String showcasePageTextColor;

    @ConfigKey("slider_as_table_scale_factor")
    private Float sliderAsTableScaleFactor;

    @ConfigKey("slider_details_enabled")
    private Boolean sliderDetailsEnabled;

    @ConfigKey("slider_title_overlay_color")
    private String sliderTitleOverlayColor;

    @ConfigKey("slider_title_overlay_enabled")
    private Boolean sliderTitleOverlayEnabled;

    @ConfigKey("slider_width_tablet")
    private Integer sliderWidthTablet;

    @ConfigKey("split_view_detail_width")
    private Float splitViewDetailWidth;

    @ConfigKey("split_view_master_width")
    private Float splitViewMasterWidth;

    @ConfigKey("stats_background_color")
    private String statsBackgroundColor;

    @ConfigKey("stats_dividers_enabled")
    private Boolean statsDividersEnabled;

    @ConfigKey("stats_header_level_name_disabled")
    private Boolean statsHeaderLevelNameDisabled;

    @ConfigKey("stats_header_progress_details_enabled")
    private Boolean statsHeaderProgressDetailsEnabled;

    @ConfigKey("tab_back_extension")
    private Float tabBackExtension;

    @ConfigKey("tab_back_extension_tablet")
    private Float tabBackExtensionTablet;

    @ConfigKey("tab_background")
    private String tabBackground;

    @ConfigKey("tab_height")
    private Integer tabHeight;

    @ConfigKey("tab_hide_title")
    private Boolean tabHideTitle;

    @ConfigKey("tab_stripe_enabled")
    private Boolean tabStripeEnabled;

    @ConfigKey("tab_tint")
    private String tabTint;

    @ConfigKey("tab_use_overlay")
    private Boolean tabUseOverlay;

    @ConfigKey("table_row_margin")
    private Float tableRowMargin;

    @ConfigKey("table_row_poster_height")
    private Float tableRowPosterHeight;

    @ConfigKey("table_row_poster_height_tablet")
    private Float tableRowPosterHeightTablet;

    @ConfigKey("table_row_poster_height_tv")
    private Float tableRowPosterHeightTv;

    @ConfigKey("table_row_square_height")
    private Float tableRowSquareHeight;

    @ConfigKey("table_row_square_height_tablet")
    private Float tableRowSquareHeightTablet;

    @ConfigKey("table_row_square_height_tv")
    private Float tableRowSquareHeightTv;

    @ConfigKey("table_row_standard_height")
    private Float tableRowStandardHeight;

    @ConfigKey("table_row_standard_height_tablet")
    private Float tableRowStandardHeightTablet;

    @ConfigKey("table_row_standard_height_tv")
    private Float tableRowStandardHeightTv;

    @ConfigKey("table_row_widescreen_height")
    private Float tableRowWideScreenHeight;

    @ConfigKey("table_row_widescreen_height_tablet")
    private Float tableRowWideScreenHeightTablet;

    @ConfigKey("table_row_widescreen_height_tv")
    private Float tableRowWideScreenHeightTv;

    /**
     * text_color is the most widely shared fallback in this class, reached through
     * getTextColorValue and getAssetsTextColor.
     */
    @ConfigKey("text_color")
    private String textColor;

    @ConfigKey("text_color_light_style")
    private String textColorLightStyle;

    @ConfigKey("tv_assets_footer_height")
    private Integer tvAssetsFooterHeight;

    @ConfigKey("tv_dark_blur_enabled")
    private Boolean tvDarkBlurEnabled;

    @ConfigKey("tv_footer_color")
    private String tvFooterColor;

    @ConfigKey("tv_footer_divider_color")
    private String tvFooterDividerColor;

    @ConfigKey("tv_footer_height")
    private Float tvFooterHeight;

    @ConfigKey("tv_header_color")
    private String tvHeaderColor;

    @ConfigKey("tv_header_divider_color")
    private String tvHeaderDividerColor;

    @ConfigKey("tv_header_height")
    private Float tvHeaderHeight;

    @ConfigKey("tv_header_top_margin")
    private Float tvHeaderTopMargin;

    @ConfigKey("tv_profile_overlay_width")
    private Integer tvProfileOverlayWidth;

    @ConfigKey("tv_side_menu_active_width")
    private Integer tvSideMenuActiveWidth;

    @ConfigKey("tv_side_menu_enabled")
    private Boolean tvSideMenuEnabled;

    @ConfigKey("tv_side_menu_icon_width")
    private Float tvSideMenuIconWidth;

    @ConfigKey("tv_side_menu_inset")
    private Integer tvSideMenuInset;

    @ConfigKey("tv_side_menu_spacing")
    private Integer tvSideMenuSpacing;

    @ConfigKey("tv_side_menu_vertical_alignment")
    private String tvSideMenuVerticalAlignment;

    @ConfigKey("tv_side_menu_width")
    private Integer tvSideMenuWidth;

    @ConfigKey("user_image_percent_radius")
    private Float userImagePercentRadius;

    @ConfigKey("video_detailed_pause_overlay_enabled")
    private Boolean videoDetailedPauseOverlayEnabled;

    @ConfigKey("video_pause_overlay_background_color")
    private String videoPauseOverlayBackgroundColor;

    @ConfigKey("video_show_pause_overlay_on_load")
    private Boolean videoShowPauseOverlayOnLoad;

    @ConfigKey("video_small_back_button_enabled")
    private Boolean videoSmallBackButtonEnabled;

    /**
     * Defaults to 0.25 in getWaterMarkOpacity.
     */
    @ConfigKey("watermark_opacity")
    private Float waterMarkOpacity;

}

/*
 * Builds a tab bar from the device's navigation sections, styles it from the theme, and routes tab
 * selection to the listener's showSection or reloadSection. bindView must run first: it reads the
 * theme, finds the views, loads the animations, builds one custom tab view per section and
 * installs touch listeners that swallow touches on sections the access check refuses. Badge and
 * item-change callbacks pass a click index to the selection handlers through the tab's tag, and
 * those handlers read it and clear it. selectedTab holds the tab currently marked active, and its
 * icon and badge are reset when another tab takes over.
 */
package app.ui.tabs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.codes.app.App;
import com.electric.now.R;
import com.google.android.material.tabs.TabLayout;

import app.util.FeatureFlags;
import app.util.AppUtils;
import app.util.ViewHelper;
import app.wrapper.TabRefreshEvent;
import app.ui.DeviceInfo;
import app.config.NavSection;
import app.config.ThemeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment containing the Tab Bar.
 */

public class TabBarFragment extends BaseTabFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Set by bindView; it receives every showSection and reloadSection call, and the selection
     * handlers check it for null before using it.
     */
    public TabContract.TabCallback tabListener;

    /**
     * The last tab that passed the access check in onTabSelected and was marked activated; link
     * tabs and refused tabs never replace it.
     */
    public TabLayout.Tab selectedTab = null;
    /**
     * Raw theme value; 0 means the inflated layout heights and icon sizes are left unchanged.
     */
    public int tabBarHeight;
    public int tabBarDividerHeight;
    /**
     * When true, the themed background and stripe are used, non-link tabs count as buttons that
     * animate in updateTabIcon, and icons get no tint.
     */
    public boolean tabBarBgEnabled;
    public boolean tabBarDividerVisible;
    public String tabBarBgColor;
    /**
     * Used as the fallback indicator colour, the activated icon tint and the badge fill.
     */
    public int tabDefaultColor;
    public List<NavSection> tabItems = new ArrayList<>();
    public List<NavSection> secondaryTabItems = new ArrayList<>();

    public View tabBarBgLayout;
    public View tabBarBg;
    public View tabBarDivider;
    public TabLayout tabLayout;
    /**
     * Both animations are loaded in bindView with fill-after, so an icon keeps its end state after
     * the 200 ms run.
     */
    public Animation tabActivateAnim;
    public Animation tabDeactivateAnim;

    @Override
    public int getLayoutId() {
        return R.layout.content_tab_fragment;
    }

    /**
     * Expects the TabLayout's first child to be the strip holding one view per tab, in tab order.
     * Each listener asks the access check at touch time, passing true only on ACTION_DOWN.
     * Returning true consumes the touch, so a refused section's tab never reaches TabLayout's own
     * click handling. Calling this again still leaves one listener per tab view.
     */
    public final void applyTouchListeners() {

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        for (int i = 0; i < tabStrip.getChildCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            NavSection tabItem = tabItems.get(tab.position);
            tabStrip.getChildAt(i).setOnTouchListener(null);
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // consume the touch when the section may not be opened
                    return !App.instance.featureFlagManager.getSectionAccess().canOpen(tabLayout.getContext(), tabItem, event.getAction() == MotionEvent.ACTION_DOWN);
                }
            });
        }

    }

    /**
     * The badge shows only when isActive is true and notifications are enabled; for example
     * isActive true with the flag off still gives GONE. A null tab, a tab without a custom view or
     * a view without a badge is left untouched.
     */
    public final void updateBadge(TabLayout.Tab tab, boolean isActive) {
        if (tab != null) {
            View iconOuterContainer = tab.customView;
            if (iconOuterContainer != null) {
                View badge = iconOuterContainer.findViewById(R.id.tabBage);
                int visibility = isActive && FeatureFlags.isNotificationsEnabled() ? View.VISIBLE : View.GONE;
                if (badge != null) {
                    badge.setVisibility(visibility);
                }
            }
        }

    }

    /**
     * Picks one of three paths. A button tab (overlay on, no link) with animate set runs the
     * activate or deactivate animation on its icon container. If either icon name is empty, the
     * single icon is darkened with a translucent filter when inactive and cleared when active.
     * Otherwise the selected or unselected drawable is swapped in.
     */
    public final void updateTabIcon(TabLayout.Tab tab, boolean isActive, boolean animate) {

        boolean isButton = false;
        if (tab.customView != null) {
            int pos = tab.position;
            // The size check keeps pos inside tabItems; a tab without a custom view is never a
            // button.
            isButton = tabBarBgEnabled && tabItems.size() > pos && tabItems.get(pos).getLink() == null;
        }

        if (isButton && animate) {

            View iconView = tab.customView.findViewById(R.id.llTabIcon);
            if (iconView != null) {
                iconView.startAnimation(isActive ? tabActivateAnim : tabDeactivateAnim);
            }
        } else {
            if (TextUtils.isEmpty(tabItems.get(tab.position).getIconForType(NavSection.IconType.ICON)) ||
                    TextUtils.isEmpty(tabItems.get(tab.position).getIconForType(NavSection.IconType.ICON_SELECTED))) {

                ImageView tabIcon = tab.customView.findViewById(R.id.ui_tab_icon);
                boolean setGray = !isActive;

                if (tabIcon != null) {

                    if (setGray) {
                        tabIcon.setColorFilter(0x33000000);
                    } else {
                        tabIcon.clearColorFilter();
                    }
                }

            } else {

                ImageView tabIcon = tab.customView.findViewById(R.id.ui_tab_icon);
                // The swap needs the context for resource lookup and a position inside tabItems;
                // otherwise the icon is left as it is.
                if (tabIcon != null && tabItems != null && this.context != null && tab.position < tabItems.size()) {

                    int selectedIcon = AppUtils.getDrawableId(this.context, tabItems.get(tab.position).getIconForType(NavSection.IconType.ICON_SELECTED));
                    int unselectedIcon = AppUtils.getDrawableId(this.context, tabItems.get(tab.position).getIconForType(NavSection.IconType.ICON));
                    if (isActive) {
                        tabIcon.setImageResource(selectedIcon);
                    } else {
                        tabIcon.setImageResource(unselectedIcon);
                    }
                }
            }

        }

    }

    @Override
    public void bindView(AppCompatActivity activity, TabContract.TabCallback listener) {
        super.bindView(activity, listener);

        // theme is mapped and defaulted, so an absent theme gives 0, false or null for each
        // setting.
        tabBarHeight = theme.map(ThemeConfig::getTabHeight).orElse(0);
        tabBarBgEnabled = theme.map(ThemeConfig::isTabUseOverlay).orElse(false);
        tabBarBgColor = theme.map(ThemeConfig::getTabBackground).orElse(null);
        tabDefaultColor = theme.map(ThemeConfig::getTabDefaultColor).orElse(0);

        tabBarDividerVisible = theme.map(ThemeConfig::isTabStripeEnabled).orElse(false);
        tabBarDividerHeight = theme.map(ThemeConfig::getNavStripeHeight).orElse(0);

        tabListener = listener;
        tabLayout = activity.findViewById(R.id.tabLayout);
        tabBarBgLayout = activity.findViewById(R.id.llTabBarBg);
        tabBarBg = activity.findViewById(R.id.tabBarBg);
        tabBarDivider = activity.findViewById(R.id.tabBarDivider);

        tabLayout.setOnTabSelectedListener(this);
        //ripple free
        tabLayout.setTabRippleColor(null);
        // Tabs are built from tabItems in list order, so tab position i always maps to tabItems
        // index i. secondaryTabItems keeps the section list without TabSectionFilter, so a section
        // with no tab of its own can still be opened through showSection.
        tabItems = DeviceInfo.getSections().stream().filter(TabSectionFilter.INSTANCE).collect(Collectors.toList());
        secondaryTabItems = DeviceInfo.getSections().stream().collect(Collectors.toList());

        // Both animations run for 200 ms.
        tabActivateAnim = AnimationUtils.loadAnimation(this.context, R.anim.tab_activate);
        tabActivateAnim.setFillAfter(true);
        tabActivateAnim.setDuration(200);

        tabDeactivateAnim = AnimationUtils.loadAnimation(this.context, R.anim.tab_deactivate);
        tabDeactivateAnim.setFillAfter(true);
        tabDeactivateAnim.setDuration(200);


        // The background keeps its inflated height unless the theme gives a non-zero height.
        if (tabBarBgLayout != null && tabBarHeight != 0) {
            tabBarBgLayout.getLayoutParams().height = tabBarHeight;
        }

        if (tabLayout != null && tabBarHeight != 0) {
            // The tab layout is 10 dp taller than the background; at a density of 2 with
            // tabBarHeight 150 this gives 20 + 150 = 170 px.
            tabLayout.getLayoutParams().height = AppUtils.dpToPx(10.0F) + tabBarHeight;

        }

        String colorHex;
        int colorInt;

        /** Setup the background and divider **/
        if (tabBarBgEnabled) {
            if (tabBarBg != null && !TextUtils.isEmpty(tabBarBgColor)) {
                AppUtils.setTransitionBackground(this.context, tabBarBg, tabBarBgColor);
            }

            if (tabBarDivider != null) {
                if (!tabBarDividerVisible) {
                    tabBarDivider.setVisibility(View.GONE);
                } else {
                    tabBarDivider.setVisibility(View.VISIBLE);
                    tabBarDivider.getLayoutParams().height = tabBarDividerHeight;
                }
            }
        } else {
            // Without the overlay, the theme colour is used only if it contains '#'. Otherwise the
            // background is "#ffffff" and the divider is 0xFFAAAAAA. The divider is forced to 1 px
            // either way.
            if (tabBarBgColor != null && tabBarBgColor.indexOf("#") > -1) {
                colorHex = tabBarBgColor;
                colorInt = AppUtils.parseColor(colorHex);
            } else {
                colorInt = 0xFFAAAAAA;
                colorHex = "#ffffff";
            }

            AppUtils.setTransitionBackground(this.context, tabBarBg, colorHex);
            tabBarDivider.getLayoutParams().height = 1;
            tabBarDivider.setBackgroundColor(colorInt);
        }

        tabLayout.removeAllTabs();
        // The old selection is gone with its tab; its position may not exist in the new list.
        selectedTab = null;

        for (NavSection tabItem : tabItems) {
            int drawableId = AppUtils.getDrawableId(
                    this.context, tabItem.getIconForType(NavSection.IconType.ICON));
            int selectedDrawableId = AppUtils.getDrawableId(
                    this.context, tabItem.getIconForType(NavSection.IconType.ICON_SELECTED));

            int backgroundDrawableId = AppUtils.getDrawableId(
                    this.context, tabItem.getIconForType(NavSection.IconType.ICON_BACK));

            // The section's own colour overrides tabDefaultColor.
            int color = tabDefaultColor;
            if (!TextUtils.isEmpty(tabItem.getColor())) {
                color = AppUtils.parseColor(tabItem.getColor());
            }

            String deviceType = DeviceInfo.getDeviceType();

            // On the device type matched here, the "record" section gets colour 0, so the top
            // indicator is shown below instead of colouring the bottom one.
            if ("record".equals(tabItem.getSection()) && deviceType != null && deviceType.equalsIgnoreCase("SampleKidsTV")) {
                color = 0;
            }

            boolean isLink = tabItem.getLink() != null;
            // Inflated without a parent; the tab layout supplies layout params once the view is
            // attached.
            View tabView = LayoutInflater.from(this.context).inflate(R.layout.layout_tab_indicator, null);
            if (backgroundDrawableId != 0) {
                ImageView tabBackground = tabView.findViewById(R.id.ui_tab_background);
                tabBackground.setImageResource(backgroundDrawableId);
            }

            if (drawableId != 0) {
                AppCompatImageView imageView = tabView.findViewById(R.id.ui_tab_icon);
                if (tabBarHeight != 0) {
                    //increase to 130% of tabbar height
                    int iconSize = (int) (tabBarHeight * 1.3);
                    imageView.getLayoutParams().width = iconSize;
                    imageView.getLayoutParams().height = iconSize;
                }

                imageView.setImageResource(drawableId);

                // With a selected drawable or the overlay, no tint is applied; updateTabIcon swaps
                // the drawable or animates the icon instead.
                if (selectedDrawableId != 0 || tabBarBgEnabled) {

                } else {
                    if (!isLink) {
                        // Non-link icons follow the activated state, which onTabSelected toggles:
                        // tabDefaultColor when activated, black otherwise. Link icons are always
                        // black.
                        final int[][] states = new int[][]{
                                new int[]{
                                        android.R.attr.state_activated
                                },
                                new int[]{
                                        -android.R.attr.state_activated
                                },
                        };

                        final int[] colors = new int[]{
                                tabDefaultColor,
                                Color.BLACK
                        };

                        ImageViewCompat.setImageTintList(imageView, new ColorStateList(states, colors));
                    } else {
                        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.BLACK));
                    }

                    imageView.setColorFilter(0x33000000);
                }
                ViewHelper.applyIconStyle(imageView);
            }

            // The bottom indicator is always made visible. With colour 0 it keeps its layout
            // background, and the top indicator is shown as well, if present.
            View colorIndicator = tabView.findViewById(R.id.ui_tab_bottom_color);
            colorIndicator.setVisibility(View.VISIBLE);

            if (color != 0) {
                colorIndicator.setBackgroundColor(color);
            } else {
                colorIndicator = tabView.findViewById(R.id.ui_tab_top_color);
                if (colorIndicator != null) {
                    colorIndicator.setVisibility(View.VISIBLE);
                }
            }

            View badge = tabView.findViewById(R.id.tabBage);

            if (badge != null) {

                // The badge becomes an oval in tabDefaultColor; updateBadge only toggles its
                // visibility.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(tabDefaultColor);
                gradientDrawable.setShape(GradientDrawable.OVAL);
                badge.setBackground(gradientDrawable);

            }

            // The custom view is set before updateView so the tab shows it. addTab with false
            // selects nothing, so onTabSelected does not fire while the bar is built.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.customView = tabView;
            tab.updateView();

            tabLayout.addTab(tab, false);

        }

        // Runs after the loop so every tab view exists in the strip.
        applyTouchListeners();
    }

    /**
     * A section that has a tab is selected with the badge number as its click index. A section in
     * the full list but without a tab goes straight to showSection. Anything else selects the
     * first tab. For example, badge 3 on an unselected tab 2 leads onTabSelected to call
     * showSection with 3.
     */
    @Override
    public void onTabItemBadgeChanged(NavSection section, int badgeNumber) {
        if (section.getSection() == null) {
            return;
        }
        if (tabItems.contains(section)) {

            if (tabItems.indexOf(section) < 0) {
                return;
            }

            int index = tabItems.indexOf(section);

            if (tabLayout == null) {
                return;
            }

            TabLayout.Tab tab = tabLayout.getTabAt(index);

            if (tab == null) {
                return;
            }

            // The badge number rides on the tab tag. onTabSelected reads it as the click index and
            // clears it. If the tab is already selected, select() goes to onTabReselected instead,
            // which clears it too and, because it was set, calls showSection rather than
            // reloadSection.
            tab.tag = badgeNumber;

            tab.select();
        } else if (secondaryTabItems != null && secondaryTabItems.contains(section)) {
            tabListener.showSection(section, badgeNumber);
        } else {
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Routes like onTabItemBadgeChanged but with click index 0, and after reinstalling the touch
     * listeners.
     */
    @Override
    public void onTabItemChanged(NavSection section) {

        if (section.getSection() == null) {
            return;
        }

        applyTouchListeners();

        if (tabItems.contains(section)) {
            int index = tabItems.indexOf(section);
            if (index < 0) {
                return;
            }

            // Guards against a tab count smaller than the section index.
            if (tabLayout == null || tabLayout.getTabCount() <= index) {
                return;
            }

            // As the touch listener does: a locked section's tab is not selected, so a second
            // call cannot reach it through onTabReselected.
            if (!App.instance.featureFlagManager.getSectionAccess().canOpen(tabLayout.getContext(), section, true)) {
                return;
            }

            if (tabLayout.getTabAt(index) != null) {
                tabLayout.getTabAt(index).select();
            }

        } else if (secondaryTabItems != null && secondaryTabItems.contains(section)) {
            tabListener.showSection(section, 0);
        } else {

            if (tabLayout.getTabAt(0) != null) {
                tabLayout.getTabAt(0).select();
            }
        }
    }

    /**
     * Link tabs always go to showSection, with a pending tag value or 0. Other tabs pass the
     * access check first and then either show or reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int clickIndex = 0;
        if (!TextUtils.isEmpty(tabItems.get(tab.position).getLink())) {
            if (tabListener != null && tabItems.size() >= tab.position) {
                if (tab.tag instanceof Integer) {
                    clickIndex = (Integer) tab.tag;
                    tab.tag = null;
                }
                tabListener.showSection(tabItems.get(tab.position), clickIndex);
            }
            return;
        }

        // A badge may have selected a tab whose section the lock refused; it opens nothing.
        if (!App.instance.featureFlagManager.getSectionAccess().canOpen(tabLayout.getContext(), tabItems.get(tab.position), false)) {
            return;
        }

        if (tabListener != null && tabItems.size() >= tab.position) {
            if (tab.tag instanceof Integer) {
                clickIndex = (Integer) tab.tag;
            }

            // A pending badge index opens the section at that index, once. Otherwise the section
            // is reloaded.
            if (tab.tag != null) {
                tab.tag = null;
                tabListener.showSection(tabItems.get(tab.position), clickIndex);
            } else {
                tabListener.reloadSection(tabItems.get(tab.position), clickIndex);
            }
        }
    }

    /**
     * The tag is read and cleared before any check. A pending index is therefore used at most
     * once, even when a link tab or a refused section returns early.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int clickIndex = 0;
        if (tab.tag instanceof Integer) {
            clickIndex += (Integer) tab.tag;

            tab.tag = null;
        }

        // Link tabs open their section but are never marked or stored in selectedTab.
        if (tabItems.size() > tab.position && !TextUtils.isEmpty(tabItems.get(tab.position).getLink())) {
            if (tabListener != null && tabItems.size() >= tab.position) {
                tabListener.showSection(tabItems.get(tab.position), clickIndex);
            }
            return;
        }

        if (!App.instance.featureFlagManager.getSectionAccess().canOpen(tabLayout.getContext(), tabItems.get(tab.position), false)) {
            return;
        }

        // The new tab is activated before the previous one is cleared. The open tab comes here
        // again after a refused or link tab took the layout's selection; it stays marked.
        if (tab.customView != null) {
            tab.customView.setActivated(true);
        }

        if (selectedTab != null && selectedTab != tab && selectedTab.customView != null) {
            selectedTab.customView.setActivated(false);
        }

        // deselect the previous tab
        if (selectedTab != null && selectedTab != tab) {
            if (tabListener != null && tabItems.size() >= selectedTab.position && selectedTab.position >= 0) {
                NavSection section = tabItems.get(selectedTab.position);
                updateTabIcon(selectedTab, false, section.isAnimateIcon());
                updateBadge(selectedTab, false);

                //force refresh notifications tab on deselection
                if ("notifications".equalsIgnoreCase(section.getSection()) && FeatureFlags.isNotificationsEnabled()) {
                    EventBus.getDefault().post(new TabRefreshEvent());
                }

                Objects.requireNonNull(tabListener);
            }

        }

        //select the current tab

        selectedTab = tab;

        // The new tab gets its active icon, shows its badge only if it is the notifications
        // section, and then opens with the click index.
        if (tabListener != null && tabItems.size() >= tab.position && tab.position >= 0) {
            NavSection section = tabItems.get(tab.position);

            updateTabIcon(tab, true, section.isAnimateIcon());
            if ("notifications".equalsIgnoreCase(section.getSection())) {
                updateBadge(tab, true);
            }
            tabListener.showSection(section, clickIndex);
        }
    }

    /**
     * Deselection styling is done in onTabSelected through selectedTab. A tab the layout unselects
     * for a link or refused tab therefore keeps its active look.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Hides the badge of every notifications tab.
     */

    @Override
    public void refreshNotificationBadges() {
        // Index i is used for both the tab and tabItems, which relies on tabs being built in
        // tabItems order.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            NavSection section = tabItems.get(i);

            if ("notifications".equalsIgnoreCase(section.getSection())) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                updateBadge(tab, false);
            }
        }
    }
}

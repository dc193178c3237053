/*
 * Drives the main activity's tab bar under Robolectric. start() loads five sections: one locked
 * behind the PR permission, one that is a link, and one marked layout_only. It then launches Host,
 * which logs every showSection and reloadSection call. Tests tap or select tabs, or call the tab
 * bar's listener methods directly, and then compare the call log, the selected tab and which tab
 * views are activated. Sign-in through Configs.signIn and the loaded config are global state, so
 * tests that change them set them again themselves.
 */
package app.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.codes.ui.CODESMainActivity;
import com.electric.now.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.Configs;
import app.ConfigManager;
import app.config.NavSection;
import app.core.support.navigation.Navigator;
import app.ui.DeviceInfo;
import app.wrapper.TabRefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class TabBarFragmentTest {
    /** The main screen, noting which section it was asked to show or reload. */
    public static class Host extends CODESMainActivity {
        /**
         * Calls in the order they arrive, each written as "show" or "reload", then the section id,
         * then the index.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void showSection(NavSection section, int index) {
            calls.add("show " + section.getSection() + " " + index);
            // Forwarded so the section screen really opens. reloadSection does not forward, so a
            // reload only leaves its entry in the log.
            super.showSection(section, index);
        }

        @Override
        public void reloadSection(NavSection section, int index) {
            calls.add("reload " + section.getSection() + " " + index);
        }
    }

    Host host;
    TabLayout tabs;
    /**
     * Counts TabRefreshEvent posts received while this test object is registered on the bus.
     */
    int refreshes;

    @Before
    public void start() {
        ConfigManager.load(JsonParser.parseString("{sections:["
                + "{section:'home',title:'Home',icon:'tab_home',icon_selected:'tab_home_selected'},"
                + "{section:'live',title:'Live',required_permissions:[['PR']]},"
                + "{section:'notifications',title:'Alerts',icon:'tab_notifications'},"
                + "{section:'shop',title:'Shop',link:'com.electric.now://search'},"
                + "{section:'search',title:'Search',layout_only:true}]}").getAsJsonObject());
        // setup() takes the activity through create, start and resume, and startup shows the first
        // section that can open.
        host = Robolectric.buildActivity(Host.class).setup().get();
        tabs = host.findViewById(R.id.tabLayout);
        // The startup show is asserted and then cleared, so each test's log holds only its own
        // calls.
        assertEquals("[show home 0]", host.calls.toString());
        host.calls.clear();
    }

    NavSection section(int i) {
        return DeviceInfo.getSections().get(i);
    }

    void tap(int position) {
        // The TabLayout's first child is the strip with one view per tab. The layout_only section
        // gets no tab, so positions 0–3 match section indexes 0–3.
        View tab = ((LinearLayout) tabs.getChildAt(0)).getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 10 ms apart, reach the tab as a click. Idling
        // the main looper runs the work the tap posts.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedSectionOpensOnlyForAUserWithItsPermissions() {
        TabLayout.Tab home = tabs.getTabAt(0);
        // Tab 1 is the locked live section. Signed out, the tap shows nothing, and home stays
        // selected and marked.
        tap(1);
        assertTrue(host.calls.isEmpty());
        assertSame(home, host.tabBar.selectedTab);
        assertTrue(home.customView.isActivated());

        // required_permissions is a list of lists; this user holds PR, so the same tap now opens
        // live.
        Configs.signIn("{username:'ann',permissions:['PR']}");
        tap(1);
        assertEquals("[show live 0]", host.calls.toString());
        assertTrue(tabs.getTabAt(1).customView.isActivated());
        assertFalse(home.customView.isActivated());

        Configs.signIn(null);
        // Goes back home through the listener, then idles so the switch completes before the next
        // steps.
        host.tabBar.onTabItemChanged(section(0));
        shadowOf(Looper.getMainLooper()).idle();
        // A second call finds the lock as the first did.
        Navigator.openScreen("live");
        Navigator.openScreen("live");
        // Neither openScreen call after signing out adds a show; only the earlier tap and the
        // return home are logged.
        assertEquals("[show live 0, show home 0]", host.calls.toString());
        assertSame(home, host.tabBar.selectedTab);
    }

    @Test
    public void aLockedFirstSectionLeavesTheFirstThatOpens() {
        // The first section is locked and the second is a link, so startup passes over both and
        // shows home. Home's tab is at index 2, and it is the one marked.
        ConfigManager.load(JsonParser.parseString("{sections:[{section:'live',required_permissions:[['PR']]},"
                + "{section:'shop',link:'com.electric.now://search'},{section:'home'}]}").getAsJsonObject());
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals("[show home 0]", main.calls.toString());
        assertTrue(main.tabBar.tabLayout.getTabAt(2).customView.isActivated());
    }

    @Test
    public void reselectingReloads() {
        // Selecting the tab that is already selected calls reloadSection with index 0 instead of
        // showing the section again.
        tabs.getTabAt(0).select();
        // A badge on the open tab opens its item once; the next tap reloads again.
        host.tabBar.onTabItemBadgeChanged(section(0), 2);
        tabs.getTabAt(0).select();
        // The badge shows home with the badge value 2 as its index. The plain reselect after it
        // reloads again.
        assertEquals("[reload home 0, show home 2, reload home 0]", host.calls.toString());
    }

    @Test
    public void linkTabOpensItsLinkWithoutBeingSelected() {
        // Tab 3 is the link section. Selecting it logs a show for shop and then for the section
        // its link names, and the search fragment ends up in the content area. The home tab stays
        // selected and activated.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show shop 0, show search 0]", host.calls.toString());
        assertEquals("search", host.getSupportFragmentManager().findFragmentById(R.id.content).getTag());
        assertSame(tabs.getTabAt(0), host.tabBar.selectedTab);
        assertTrue(tabs.getTabAt(0).customView.isActivated());
        assertFalse(tabs.getTabAt(3).customView.isActivated());
        // Tapped again, the open tab stays marked.
        tabs.getTabAt(0).select();
        assertTrue(tabs.getTabAt(0).customView.isActivated());
    }

    @Test
    public void backAfterASectionOpenedOverAPushedScreenShowsOneScreen() {
        // Pushes a blank fragment into the content area, so the next tab tap happens over a pushed
        // screen.
        host.openFragment(new Fragment(), null);
        tap(2);
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the content container holds exactly one child view.
        assertEquals(1, ((ViewGroup) host.findViewById(R.id.content)).getChildCount());
    }

    @Subscribe
    public void onRefresh(TabRefreshEvent event) {
        refreshes++;
    }

    @Test
    public void openAtItemSyncIconsBadgeAndNotificationsRefresh() {
        // Five sections give four tabs, because the layout_only search section has none.
        assertEquals(4, tabs.getTabCount());
        ImageView homeIcon = tabs.getTabAt(0).customView.findViewById(R.id.ui_tab_icon);
        ImageView alertIcon = tabs.getTabAt(2).customView.findViewById(R.id.ui_tab_icon);
        View badge = tabs.getTabAt(2).customView.findViewById(R.id.tabBage);
        // The selected home tab shows its icon_selected drawable, and the unselected alerts icon
        // carries a colour filter.
        assertEquals(R.drawable.tab_home_selected, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
        assertNotNull(alertIcon.getColorFilter());

        // A badge on a tab that is not open shows that section with the badge count as its index
        // and moves the selection to it. Home reverts to its plain icon, the alerts filter is
        // cleared, and the badge becomes visible.
        host.tabBar.onTabItemBadgeChanged(section(2), 3);
        assertEquals("[show notifications 3]", host.calls.toString());
        assertNull(tabs.getTabAt(2).tag);
        assertEquals(R.drawable.tab_home, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
        assertNull(alertIcon.getColorFilter());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // After refreshNotificationBadges, the badge on the alerts tab is hidden again.
        host.tabBar.refreshNotificationBadges();
        assertEquals(View.GONE, badge.getVisibility());

        // The test registers only around this one call, so the count covers just that call. The
        // finally block unregisters even when the call throws, so the bus does not keep this test
        // object.
        EventBus.getDefault().register(this);
        try {
            host.tabBar.onTabItemChanged(section(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, refreshes);
        assertNotNull(alertIcon.getColorFilter());
        // A badge on the open home tab shows home with index 5. Section 4 has no tab, so it is
        // shown while the home tab stays selected.
        host.tabBar.onTabItemBadgeChanged(section(0), 5);
        host.tabBar.onTabItemChanged(section(4));
        assertEquals("[show notifications 3, show home 0, show home 5, show search 0]", host.calls.toString());
        assertSame(tabs.getTabAt(0), host.tabBar.selectedTab);
    }
}

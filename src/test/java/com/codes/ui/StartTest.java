package com.codes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.electric.now.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import app.ConfigManager;
import app.config.Configs;
import app.core.support.navigation.Navigator;
import app.core.ui.navigation.DeepLinks;
import app.subscription.UserSubscription;
import app.ui.tabs.BaseTabFragment;
import app.user.profile.CommentsFragment;
import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void linkOpensMainScreenWithOneTabPerShownSectionAndTheFirstOpen() {
        // Three sections, but "search" is layout_only, so only two tabs appear.
        ConfigManager.load(JsonParser.parseString("{sections:[{section:'home',title:'Home'},"
                + "{section:'search',title:'Search',layout_only:true},{section:'user',title:'Profile'}]}").getAsJsonObject());
        // The splash screen opened by the "noredirect" deep link must start the main activity and
        // finish itself.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.buildUrl("noredirect")))).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CODESMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        CODESMainActivity main = Robolectric.buildActivity(CODESMainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // The selected tab is shown by its custom view being activated.
        assertTrue(tabs.getTabAt(0).customView.isActivated());
        assertFalse(tabs.getTabAt(1).customView.isActivated());
        BaseTabFragment shown = (BaseTabFragment) App.instance.components.getCurrentTab();
        assertEquals("home", shown.tabId);
        // The current tab kept in App must be the same fragment that fills R.id.content.
        assertSame(shown, main.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void recreatedActivityKeepsTheOpenSectionThroughItsConfigReload() throws Exception {
        StubServer server = Serving.start();
        ActivityController<CODESMainActivity> controller = Serving.startMain();
        ((LinearLayout) ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt screen asks for the config again; this answer has one tab more.
        server.data("config").getAsJsonObject().getAsJsonArray("sections").add(JsonParser.parseString("{section:'more'}"));
        CODESMainActivity main = controller.recreate().get();
        // Waiting for five tab items makes sure the reload's answer is bound before the open
        // section is checked.
        Serving.await(() -> main.tabBar.tabItems.size() == 5 ? true : null);
        server.stop();
        Configs.signIn(null);
        SectionFragment shown = (SectionFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("notifications", shown.section.getSection());
        assertSame(shown, App.instance.components.getCurrentTab());
        // The new tab is added at the end, so index 3 is still "notifications" and stays
        // activated.
        assertTrue(((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).customView.isActivated());
    }

    @Test
    public void recreatedActivityKeepsTheCommentsScreenOverItsSection() throws Exception {
        StubServer server = Serving.start();
        ActivityController<CODESMainActivity> controller = Serving.startMain();
        ((LinearLayout) ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView alerts = controller.get().findViewById(R.id.sectionList);
        // Waits for the two notification rows before laying them out and clicking.
        Serving.await(() -> alerts.getAdapter().getItemCount() == 2 ? true : null);
        // The inline action on the second row opens the comments screen over the section.
        SectionFragmentTest.layOut(alerts).getChildAt(1).findViewById(R.id.inlineActionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CODESMainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CommentsFragment);
        // Going back must leave exactly one view in the content frame, the section restored under
        // its tag "notifications".
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.content)).getChildCount());
        assertEquals("notifications", main.getSupportFragmentManager().findFragmentById(R.id.content).getTag());
    }

    @Test
    public void configAnswerAfterTheScreenStoppedBindsTheTabsWhenItStartsAgain() throws Exception {
        StubServer server = Serving.start();
        // The latch holds the get_config handler on the server's thread, so the answer comes only
        // after the screen has stopped.
        CountDownLatch held = new CountDownLatch(1);
        StubServer.Handler config = server.handlers.get("get_config");
        server.handlers.put("get_config", r -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // Interruption is wrapped in IOException, the checked exception the handler may
                // throw.
                throw new IOException(e);
            }
            // After the release, the request is answered by the handler that was there before.
            return config.handle(r);
        });
        Configs.signIn(null);
        // Built directly rather than through startMain, so the test does not wait for the held
        // config answer.
        ActivityController<CODESMainActivity> controller = Robolectric.buildActivity(CODESMainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The screen is paused, stopped and has saved its state before the answer is released.
        controller.pause().stop().saveInstanceState(new Bundle());
        held.countDown();
        // A non-null user shows the config answer has been handled while the screen is stopped.
        Serving.await(UserSubscription.INSTANCE::getValue);
        // When the screen starts again, the tabs bound from that answer must still show
        // "notifications".
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        CODESMainActivity main = controller.get();
        assertEquals("notifications", main.getSupportFragmentManager().findFragmentById(R.id.content).getTag());
        // Navigation by section name must still work on the restarted screen.
        Navigator.openScreen("user");
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        assertEquals("user", main.getSupportFragmentManager().findFragmentById(R.id.content).getTag());
        Configs.signIn(null);
    }

    @Test
    public void reselectedTabShowsWhatTheServerAddedSince() throws Exception {
        StubServer server = Serving.start();
        CODESMainActivity main = Serving.startMain().get();
        // First waits for the six items of the first load.
        Serving.await(() -> ((RecyclerView) main.findViewById(R.id.sectionList)).getAdapter().getItemCount() == 6 ? true : null);
        // "v2" is added to home's item list on the server only; reselecting tab 0 must fetch
        // again, giving seven.
        server.data("sections").getAsJsonObject().getAsJsonObject("home").getAsJsonArray("item_ids").add("v2");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        Serving.await(() -> ((RecyclerView) main.findViewById(R.id.sectionList)).getAdapter().getItemCount() == 7 ? true : null);
        server.stop();
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.sectionList)).getAdapter().getItemCount());
    }
}

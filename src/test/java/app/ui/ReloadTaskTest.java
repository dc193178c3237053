/*
 * Starts the main activity against a stub server and checks what the get_config answer changes:
 * the tab bar, the signed-in account, the free-to-play limits and the shared request parameters.
 * Each test loads a bundled config with a get_config request so that the start fetches the server
 * config. It then shapes the stub data and waits for the UI through Serving.await.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ConfigManager;
import app.config.AppConfig;
import app.config.Configs;
import app.config.NavSection;
import app.subscription.FreeToPlayManager;
import app.subscription.UserSubscription;
import app.ui.tabs.BaseTabFragment;
import server.Serving;
import server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The start's config request: the server's answer replaces the config and signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ReloadTaskTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Serving.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Configs.signIn(null);
    }

    /**
     * Returns the section names of the tab items, or null while the tab layout holds a different
     * number of tabs. A caller polling with Serving.await therefore keeps waiting until both
     * agree.
     */
    private static List<String> tabs(CODESMainActivity activity) {
        List<String> names = new ArrayList<>();
        for (NavSection s : activity.tabBar.tabItems) {
            names.add(s.getSection());
        }
        return activity.tabBar.tabLayout.getTabCount() == names.size() ? names : null;
    }

    /**
     * Id of the tab fragment now shown.
     */
    static String shown() {
        return ((BaseTabFragment) App.instance.components.getCurrentTab()).tabId;
    }

    @Test
    public void serverConfigAnswerReplacesTheTabsAndSignsInTheSessionAccount() throws Exception {
        // the bundled config has one section; the server's answer has four tabs
        Configs.load("{\"sections\":[{\"section\":\"home\"}],\"requests\":{\"get_config\":{}}}");
        // The stub answer is given max_autoplays 5 so that its effect on FreeToPlayManager shows.
        server.data("config").getAsJsonObject().getAsJsonObject("services").getAsJsonObject("service_list").addProperty("max_autoplays", 5);
        CODESMainActivity activity = Serving.startMain().get();
        assertEquals(List.of("home", "live", "user", "notifications"), tabs(activity));
        assertEquals("sam", UserSubscription.INSTANCE.getValue().getUsername());
        assertEquals("token-1", UserSubscription.INSTANCE.getValue().getAuthToken());
        assertEquals(5, FreeToPlayManager.INSTANCE.getCountLimit());

        AppConfig config = ConfigManager.appConfig;
        // the shared parameters reach every request
        Map<String, String> params = config.getRequests().get("get_section").getParams();
        assertEquals("handset", params.get("device_type"));
        assertEquals("google", params.get("platform"));
        assertEquals("240", params.get("content_thumb_width"));
        // the refresh interval is not taken from the answer
        assertNull(config.getRefreshInterval());
    }

    @Test
    public void tabLockChecksTheUserTheAnswerSignedIn() throws Exception {
        // The answer has no "start": its first tab, the locked "live", opens, as its account holds "PR".
        Configs.load("{sections:[{section:'start'}],requests:{get_config:{}}}");
        JsonArray sections = server.data("config").getAsJsonObject().getAsJsonArray("sections");
        // set returns the element it replaced, so this swaps the first two sections. The inner
        // call puts section 0 at index 1 and yields the old section 1, which the outer call puts
        // at index 0.
        sections.set(0, sections.set(1, sections.get(0)));
        // Item 1 is the account the answer signs in; giving it PR unlocks the live tab.
        server.item("1").add("permissions", JsonParser.parseString("['PR']"));
        Serving.startMain();
        assertEquals("live", shown());
    }

    @Test
    public void reloadAfterTheUserMovedToALaterTabOpensTheFirstTab() throws Exception {
        Configs.load("{sections:[{section:'a'},{section:'b'},{section:'c'},{section:'d'},{section:'e'}],requests:{get_config:{}}}");
        CountDownLatch moved = new CountDownLatch(1);
        // The real handler is kept and wrapped so the answer waits, at most five seconds, until
        // the user has moved to the fifth tab.
        StubServer.Handler config = server.handlers.get("get_config");
        server.handlers.put("get_config", r -> {
            try {
                moved.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and answers anyway.
                Thread.currentThread().interrupt();
            }
            return config.handle(r);
        });
        // Built directly rather than through startMain, so the test can act before the answer
        // arrives.
        CODESMainActivity activity = Robolectric.buildActivity(CODESMainActivity.class).setup().get();
        // Selects e, the fifth of the five bundled sections; idling the main looper lets the
        // switch finish.
        activity.tabBar.onTabItemChanged(DeviceInfo.getSections().get(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e", shown());
        // Releases the held config answer.
        moved.countDown();
        // the answer has four tabs: the fifth one selected before must not be read
        Serving.await(() -> tabs(activity) != null && tabs(activity).size() == 4 ? true : null);
        // Once the four tabs are in place, home, the first of them, is shown.
        Serving.await(() -> "home".equals(shown()) ? true : null);
        assertEquals("home", shown());
    }
}

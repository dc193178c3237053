package app.ui;

import static org.junit.Assert.*;

import com.codes.ui.CODESMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ConfigManager;
import app.config.AppConfig;
import app.config.Configs;
import app.config.Section2;
import app.config.service.ServiceRegistry;
import server.Serving;
import server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReloadTaskTest {
    private static List<String> tabs(CODESMainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Section2 s : activity.tabBar.tabItems) {
            names.add(s.getSection());
        }
        return activity.tabBar.tabLayout.getTabCount() == names.size() ? names : null;
    }

    @Test
    public void serverConfigAnswerReplacesTheTabs() throws Exception {
        // the bundled config has one section; the server's answer has three
        Configs.load("{\"sections\":[{\"section\":\"home\"}],\"requests\":{\"get_config\":{}}}");
        StubServer server = Serving.start();
        try {
            CODESMainActivity activity = Robolectric.buildActivity(CODESMainActivity.class).setup().get();
            assertEquals(List.of("home", "news", "user"), Serving.await(() -> activity.tabBar.tabItems.size() > 1 ? tabs(activity) : null));

            AppConfig config = ConfigManager.appConfig;
            assertTrue(config.getLevelLockEnabled());
            // the shared parameters reach every request, configured ones win
            Map<String, String> params = config.getRequests().get("get_section").getParams();
            assertEquals("20", params.get("limit"));
            assertEquals("handset", params.get("device_type"));
            assertEquals("google", params.get("platform"));
            assertEquals("240", params.get("content_thumb_width"));
            assertEquals("handset", config.getSections().get(1).getContent().get(0).getRequest().getParams().get("device_type"));
            assertEquals(3, config.getServices().f(ServiceRegistry::getServiceList).j(null).getMaxAutoPlays());
            // the refresh interval is not taken from the answer
            assertNull(config.getRefreshInterval());
        } finally {
            server.stop();
        }
    }
}

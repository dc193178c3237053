/*
 * Checks rules on content items parsed from API JSON through ContentItem: permissions,
 * availability times, share links, favourites, field fallbacks, equality, the isVideo test and
 * visitor dispatch. Items are parsed with the app's Gson, and the concrete subclass follows the
 * type key; share links and favourites also read ConfigManager.remoteConfig and the local_content
 * shared preferences.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.codes.app.App;
import com.google.gson.JsonParser;

import app.ConfigManager;
import app.config.ConfigBase;
import app.config.RemoteConfig;
import app.core.net.ApiClient;
import app.util.ContentVisitor;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {
    private static Content item(String json) {
        return (Content) ApiClient.gson.fromJson(json, ContentItem.class);
    }

    @Test
    public void requiredPermissionsAndAvailabilityWindow() {
        Content premium = item("{\"type\":\"video\",\"id\":\"v\",\"premium_content\":true,\"availability_end_date\":\"90\"}");
        // premium_content with no explicit permissions yields one group holding "PR".
        assertEquals(Collections.singleton(Collections.singleton("PR")), premium.getRequiredPermissions());
        // availability_end_date "90" is seconds, giving 90000 ms; a missing start date reads as
        // -1.
        assertEquals(90000L, premium.getAvailabilityEndMillis());
        assertEquals(-1L, premium.getAvailabilityStartMillis());
        Content explicit = item("{\"type\":\"video\",\"id\":\"v\",\"premium_content\":true,\"required_permissions\":[[\"X\",\"Y\"]]}");
        // An explicit required_permissions list replaces the premium default.
        assertEquals(Collections.singleton(Set.of("X", "Y")), explicit.getRequiredPermissions());
        assertTrue(item("{\"type\":\"show\",\"id\":\"s\"}").getRequiredPermissions().isEmpty());
    }

    @Test
    public void shareUrlAndFavouritesGoByPrimaryId() {
        Content video = item("{\"type\":\"video\",\"id\":\"v1\",\"primary_id\":\"p 1\"}");
        // Without a remote config there is no base link, so the share URL is null.
        ConfigManager.remoteConfig = null;
        assertNull(video.getShareUrl());
        ConfigManager.remoteConfig = ConfigBase.read(JsonParser.parseString("{\"website_link\":\"https://site.example/watch\"}"), RemoteConfig.class);
        // The primary id, not the id, is URL-encoded and appended after a slash: "p 1" becomes
        // p%201.
        assertEquals("https://site.example/watch/p%201", video.getShareUrl());

        App.instance.getSharedPreferences("local_content", Context.MODE_PRIVATE).edit().putStringSet("favorites", Set.of("p 1", "v2")).commit();
        // Favourites come from the favorites string set in local_content preferences.
        assertTrue(video.isFavorite());
        // The item with only id v2 is not a favourite although v2 is stored, as matching goes by
        // primary id.
        assertFalse(item("{\"type\":\"video\",\"id\":\"v2\"}").isFavorite());
    }

    @Test
    public void fieldsAndFallbacksReadFromJson() {
        Video video = (Video) item("{\"type\":\"video\",\"id\":\"v1\",\"primary_id\":\"p1\",\"modifier\":\"a%3D1%2Cb%3D2\",\"banners\":[\"b1\"],"
                + "\"category\":\"\",\"premium_content\":true,\"premium_thumbnail\":\"P\",\"thumbnail_url\":\"T\",\"aspect_ratio\":\"4:3\",\"meta\":{\"langcode\":\"en\"}}");
        // The modifier is URL-decoded to a=1,b=2 and split into key and value pairs.
        assertEquals(java.util.Map.of("a", "1", "b", "2"), video.getModifierMap());
        assertEquals("b1", video.getOverlayUrl());
        // An empty category reads as "0".
        assertEquals("0", video.getCategory());
        // A premium item uses premium_thumbnail over thumbnail_url.
        assertEquals("P", video.getResolvedThumbnailUrl());
        assertEquals(4f / 3, video.getAspectRatio(), 0.001);
        // Aspect ratio "4:3" is divided out to about 1.333, and the language code is uppercased.
        assertEquals("EN", video.getMeta().getLanguage());
        Video same = (Video) item("{\"type\":\"video\",\"id\":\"v9\",\"primary_id\":\"p1\",\"aspect_ratio\":\"junk\"}");
        // Equality goes by primary id, so items with different ids but the same primary_id are
        // equal; an unparsable aspect ratio falls back to 16:9.
        assertEquals(video, same);
        assertEquals(16f / 9, same.getAspectRatio(), 0.001);
        assertEquals("season", ((Show) item("{\"type\":\"show\",\"groups\":[{\"group_title\":\"S1\",\"group_by\":\"season\"}]}")).getGroups().get(0).getGroupBy());
    }

    @Test
    public void isVideoAndVisitorDispatch() {
        assertTrue(item("{\"type\":\"video\",\"id\":\"v1\"}").isVideo());
        // Live items, the LINEAR video_type, the id -1 and non-video types are not counted as
        // plain videos.
        assertFalse(item("{\"type\":\"video\",\"id\":\"v1\",\"live\":\"1\"}").isVideo());
        assertFalse(item("{\"type\":\"video\",\"id\":\"v1\",\"video_type\":\"LINEAR\"}").isVideo());
        assertFalse(item("{\"type\":\"video\",\"id\":\"-1\"}").isVideo());
        assertFalse(item("{\"type\":\"audio\",\"id\":\"a1\"}").isVideo());

        StringBuilder visits = new StringBuilder();
        ContentVisitor visitor = new ContentVisitor() {
            public void visitVideo(Video video) { visits.append("video "); }
            public void visitShow(Show show) { visits.append("show "); }
            public void visitPlaylist(Playlist playlist) { visits.append("playlist "); }
            public void visitCollection(ContentCollection collection) { visits.append("collection "); }
        };
        // audio and user items accept the visitor but call none of its four visit methods.
        for (String type : new String[]{"video", "show", "playlist", "collection", "audio", "user"}) {
            item("{\"type\":\"" + type + "\",\"id\":\"i\"}").accept(visitor);
        }
        assertEquals("video show playlist collection ", visits.toString());
    }
}

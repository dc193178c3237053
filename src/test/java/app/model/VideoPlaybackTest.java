/*
 * Checks how a Video chooses the URLs it plays and casts. Videos are parsed from JSON fragments
 * through the app's Gson. Loaded config, sign-in state and stored purchases decide whether a
 * getmedia URL gains permissions, a receipt, passthrough parameters, a timestamp and an HMAC
 * signature. Sign-in state is static and shared, so each test signs out afterwards.
 */
package app.model;

import static org.junit.Assert.*;

import android.net.Uri;

import com.codes.app.App;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.config.Configs;
import app.ConfigManager;
import app.billing.TransactionStore;
import app.billing.receipt.PurchaseTransaction;
import app.core.net.ApiClient;
import app.model.store.ContentItem;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {
    /**
     * Wraps the given fields in an object that already has type video and id v1, so a fragment
     * such as "title":"none" becomes a whole video.
     */
    static Video video(String json) {
        return ApiClient.gson.fromJson("{\"type\":\"video\",\"id\":\"v1\"," + json + "}", Video.class);
    }

    static void config(String json) {
        ConfigManager.load(JsonParser.parseString(json).getAsJsonObject());
    }

    static void signIn(String permissions) {
        Configs.signIn("{\"type\":\"user\",\"permissions\":" + permissions + "}");
    }

    /**
     * Sign-in is static; without this, a user signed in by one test would still hold permissions
     * in the next.
     */
    @After
    public void signOut() {
        Configs.signIn(null);
    }

    @Test
    public void playbackUrlFollowsTheStreamRules() {
        // With both an mpd URL and a Widevine licence URL, the DASH manifest wins over video_url
        // and the stream type becomes mpd.
        Video drm = video("\"video_url\":\"http://h/v.m3u8\",\"mpdURL\":\"http://h/m.mpd\",\"license_urls\":{\"widevine\":\"http://h/lic\"}");
        assertEquals("http://h/m.mpd", drm.getPlaybackUrl());
        assertEquals("mpd", drm.getStreamType());

        // The address to play sits in the dest_url parameter of video_url, and the file parameter
        // names the stream type.
        Video plain = video("\"video_url\":\"x&file=hls&y=1&dest_url=http://h/v\",\"progressive_url\":\"http://p\"");
        assertEquals("http://h/v", plain.getPlaybackUrl());
        assertEquals("hls", plain.getStreamType());
        // On this older handset model the progressive URL is used instead, with /a.mp4?novar=0
        // appended. The model is set back afterwards so that later assertions see an ordinary
        // device.
        ShadowBuild.setModel("SGH-I747");
        assertEquals("http://p/a.mp4?novar=0", plain.getPlaybackUrl());
        ShadowBuild.setModel("Pixel");

        // For the boomgoggles category the duration decides: a 30-second clip plays the
        // progressive file and a 90-second one plays the stream.
        String goggles = "\"category\":\"boomgoggles\",\"video_url\":\"http://h/v\",\"progressive_url\":\"http://p\",\"duration\":";
        assertEquals("http://p/a.mp4?novar=0", video(goggles + "30").getPlaybackUrl());
        assertEquals("http://h/v", video(goggles + "90").getPlaybackUrl());
        // without a progressive URL there is nothing to play, not "null/a.mp4?novar=0"
        assertEquals("", video("\"category\":\"boomgoggles\",\"video_url\":\"http://h/v\",\"duration\":30").getPlaybackUrl());
        // A video with no URL fields gives an empty string, not null.
        assertEquals("", video("\"title\":\"none\"").getPlaybackUrl());
    }

    @Test
    public void getmediaUrlsAreSigned() throws Exception {
        assertEquals("97yD9DBThCSxMpjmqm%2BxQ%2B9NWaFJRhdZl0edvC0aPNg=",
                AppUtils.hmacSha256Base64("The quick brown fox jumps over the lazy dog", "key"));
        Video premium = video("\"premium_content\":true,\"video_url\":\"https://h/getmedia/x?b=2&a=1\"");
        assertEquals("https://h/getmedia/x?b=2&a=1", premium.getPlaybackUrl()); // the bundled config has no key

        // Loads a signing key k and a passthrough parameter app=x. The purchase below ties sku s
        // to this video through referenceId v1.
        config("{\"signing_key\":\"k\",\"passthrough_params\":{\"app\":\"x\"}}");
        ContentItem product = new Gson().fromJson("{\"sku\":\"s\",\"referenceId\":\"v1\"}", ContentItem.class);
        TransactionStore store = App.instance.services.purchaseManager().transactionStore;
        store.save(new PurchaseTransaction("tok", product)); // not verified: no receipt
        signIn("[\"PR\"]");
        // Signed in with PR, the user's permission goes into the signed URL, while the unverified
        // transaction adds nothing.
        Uri url = Uri.parse(premium.getPlaybackUrl());
        assertEquals("PR", url.getQueryParameter("permissions"));
        assertNull(url.getQueryParameter("receipt"));

        // The stored transaction is read back by its token, flagged verified and saved again, so
        // its token now appears as the receipt parameter.
        PurchaseTransaction paid = store.findByToken("tok").a;
        paid.verified = true;
        store.save(paid);
        String signed = premium.getPlaybackUrl();
        url = Uri.parse(signed);
        assertEquals("tok", url.getQueryParameter("receipt"));
        assertEquals("x", url.getQueryParameter("app"));
        assertEquals("1", url.getQueryParameter("a"));
        // The timestamp is Unix seconds at signing time; five seconds of slack covers a slow run.
        assertTrue(Math.abs(Long.parseLong(url.getQueryParameter("timestamp")) - System.currentTimeMillis() / 1000) < 5);
        // The signature is always the last parameter. The others, including the original a and b,
        // are in name order. The signed message is their name=value pairs joined with no separator
        // (a=1app=xb=2…), HMAC-SHA256'd with key k.
        List<String> names = new ArrayList<>(url.getQueryParameterNames());
        assertEquals("signature", names.remove(names.size() - 1));
        StringBuilder message = new StringBuilder();
        for (String name : names) message.append(name).append('=').append(url.getQueryParameter(name));
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        assertEquals(sorted, names);
        assertTrue(signed.endsWith("&signature=" + AppUtils.hmacSha256Base64(message.toString(), "k")));

        signIn("[]"); // the user lacks the premium permission: neither permissions nor receipt
        url = Uri.parse(premium.getPlaybackUrl());
        assertNull(url.getQueryParameter("permissions"));
        assertNull(url.getQueryParameter("receipt"));
        // The URL is still signed without them.
        assertNotNull(url.getQueryParameter("signature"));

        // Only getmedia URLs are signed. Another path, and a path that ends in getmedia with
        // nothing after it, come back unchanged even with the key loaded.
        for (String other : new String[]{"https://h/other/1", "https://h/api/getmedia"})
            assertEquals(other, video("\"video_url\":\"" + other + "\"").getPlaybackUrl());
    }

    @Test
    public void drmCastUrlCarriesSortedParameters() throws Exception {
        // The config's primary_id old is overridden by the video's own p1, while zz passes
        // through.
        config("{\"signing_key\":\"k\",\"passthrough_params\":{\"primary_id\":\"old\",\"zz\":\"1\"}}");
        Video drm = video("\"primary_id\":\"p1\",\"drm\":true");
        String cast = drm.getCastUrl();
        String prefix = "https://www.drm-host.example/drmcast?&parameters=";
        assertTrue(cast.startsWith(prefix));
        // The parameters follow the fixed prefix as URL-encoded JSON. Gson reads them into a map
        // that keeps their order.
        Map<?, ?> params = new Gson().fromJson(URLDecoder.decode(cast.substring(prefix.length()), "UTF-8"), Map.class);
        assertEquals("p1", params.get("primary_id"));
        assertEquals("1", params.get("zz"));
        assertEquals("android", params.get("platform"));
        assertNotNull(params.get("device_type"));
        // Comparing with a TreeMap's key order shows that the JSON keys are written sorted.
        assertEquals(new ArrayList<>(new TreeMap<>(params).keySet()), new ArrayList<>(params.keySet()));
        // Building the cast URL again gives the same string.
        assertEquals(cast, drm.getCastUrl());

        // A stored cast_url on a getmedia path is signed like a playback URL while a config is
        // loaded. Once ConfigManager.appConfig is cleared, it is returned as it is.
        Video stored = video("\"cast_url\":\"https://h/getmedia/c\"");
        assertNotNull(Uri.parse(stored.getCastUrl()).getQueryParameter("signature"));
        ConfigManager.appConfig = null;
        assertEquals("https://h/getmedia/c", stored.getCastUrl());
        // A DRM video with neither primary_id nor cast_url has no cast URL.
        assertEquals("", video("\"drm\":true").getCastUrl());
    }
}

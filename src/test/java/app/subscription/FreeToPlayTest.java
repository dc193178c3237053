/*
 * Checks FreeToPlayManager, a singleton whose counters and config carry over between tests, and
 * ShortCooldownPolicy. Configs are read from JSON with ConfigBase.read. requestFreeTrial stores a
 * start timestamp in the feature-flag preferences and schedules work that posts a notification
 * when the free window ends. The notification's dismiss action cancels both. Time is driven
 * through FeatureFlags.sessionStartMillis and Robolectric's main looper.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.codes.app.App;
import com.codes.radio.NotificationBroadcastReceiver;
import com.codes.ui.SplashActivity;
import com.electric.now.R;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ConfigManager;
import app.config.ConfigBase;
import app.config.ProductConfig;
import app.config.Section;
import app.core.net.ApiClient;
import app.model.Video;
import app.util.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class FreeToPlayTest {
    /**
     * This is a shared singleton: counters are reset before each test, but a config set by one
     * test stays.
     */
    final FreeToPlayManager ftp = FreeToPlayManager.INSTANCE;
    SharedPreferences prefs;

    static ProductConfig config(String json) {
        return ConfigBase.read(JsonParser.parseString(json), ProductConfig.class);
    }

    /**
     * An active config allowing three plays and 600 seconds of play. The tests below treat
     * start_timestamp as the free window in seconds.
     */
    static ProductConfig active(int seconds) {
        return config("{\"max_autoplays\":3,\"max_autotime\":600,\"free_to_play\":{\"active\":true,\"start_timestamp\":" + seconds + "}}");
    }

    static Video video(String json) {
        return ApiClient.gson.fromJson(json, Video.class);
    }

    @Before
    public void setUp() {
        ftp.resetCounters();
        prefs = FeatureFlags.getPreferences();
    }

    @Test
    public void startGivesTheBundledFreeToPlayServiceWhichIsOff() {
        // Before any config is set, the manager holds the bundled service list and its defaults,
        // three plays and 14400 seconds, with free play off.
        assertSame(ConfigManager.appConfig.getServices().get().getServiceList(), ftp.getValue());
        assertEquals(3, ftp.getCountLimit());
        assertEquals(14400, ftp.getWindowSeconds());
        assertFalse(ftp.isFreeAccess());
        assertFalse(ftp.canPlay(video("{}")));
        assertNull(ftp.getRemainingSeconds());
        assertEquals(Section.Availability.DISABLED, ftp.getSubscriptionType());
        // With free play off, a trial request neither starts syncing nor stores a timestamp.
        ftp.requestFreeTrial();
        assertFalse(ftp.isSyncing);
        assertFalse(prefs.contains("freeToPlayTimestamp"));
    }

    @Test
    public void playsAndTimeWindowAreCounted() {
        ftp.setConfig(active(3600));
        // Three plays of 60 seconds each use up the limit of three.
        for (int play = 0; play < 3; play++) {
            assertTrue(ftp.hasRemainingPlays());
            ftp.recordUsage(60);
        }
        assertFalse(ftp.hasRemainingPlays());
        ftp.resetCounters();
        assertTrue(ftp.hasRemainingPlays());
        // After a reset, a single 600-second play reaches max_autotime on its own.
        ftp.recordUsage(600);
        assertFalse(ftp.hasRemainingPlays());

        // canPlay still allows a plain video although the counters above are used up. It refuses
        // one with disable_free_to_play, and it refuses null.
        assertTrue(ftp.canPlay(video("{}")));
        assertFalse(ftp.canPlay(video("{\"disable_free_to_play\":true}")));
        assertFalse(ftp.canPlay(null));

        // The session began 600.5 seconds ago, so 3000 whole seconds of the 3600-second window are
        // left.
        FeatureFlags.sessionStartMillis = System.currentTimeMillis() - 600_500;
        assertEquals(Long.valueOf(3000), ftp.getRemainingSeconds());
        // A null config restores the defaults and turns free access off.
        ftp.setConfig(null);
        assertEquals(3, ftp.getCountLimit());
        assertEquals(14400, ftp.getWindowSeconds());
        assertFalse(ftp.isFreeAccess());
    }

    @Test
    public void storedContentDefersTheFreePlay() {
        ftp.setConfig(active(60));
        // While stored content is present the trial is deferred: the manager syncs and records no
        // start.
        App.instance.services.storedContent = video("{}");
        ftp.requestFreeTrial();
        assertTrue(ftp.isSyncing);
        assertFalse(prefs.contains("freeToPlayTimestamp"));
    }

    @Test
    public void freePlayNotifiesWhenItsTimeIsUpAndDismissCancelsAll() throws Exception {
        ftp.setConfig(active(60));
        FeatureFlags.sessionStartMillis = System.currentTimeMillis();
        ftp.requestFreeTrial();
        // The request stores when free play began.
        assertTrue(prefs.getLong("freeToPlayTimestamp", 0) > 0);
        ShadowNotificationManager notifications = shadowOf(App.instance.getSystemService(NotificationManager.class));
        // With a 60-second window, nothing is posted at 59 seconds and the notification appears at
        // 61.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(notifications.getNotification(323123));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Notification shown = notifications.getNotification(323123);
        assertNotNull(shown);
        // It is posted on a channel that has been created, carries the free_to_play_ended text,
        // and opens SplashActivity when tapped.
        assertEquals("com.electric.now", shown.getChannelId());
        assertNotNull(App.instance.getSystemService(NotificationManager.class).getNotificationChannel("com.electric.now"));
        assertEquals(App.instance.getString(R.string.free_to_play_ended), shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 13 and later post it only for an app that declares the permission.
        assertTrue(List.of(App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));

        // A new free play schedules again; the notification's dismiss action cancels the work and the notification.
        ftp.requestFreeTrial();
        // The first action is the dismiss broadcast to NotificationBroadcastReceiver.
        Intent dismiss = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        assertEquals(NotificationBroadcastReceiver.class.getName(), dismiss.getComponent().getClassName());
        assertEquals("dismiss", dismiss.getAction());
        shown.actions[0].actionIntent.send();
        // Idling the main looper delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel runs on WorkManager's background executor. A latch task queued after it shows
        // when that executor has got that far.
        CountDownLatch cancelled = new CountDownLatch(1);
        WorkManagerImpl.getInstance(App.instance).mWorkTaskExecutor.mBackgroundExecutor.execute(cancelled::countDown);
        assertTrue(cancelled.await(5, TimeUnit.SECONDS));
        assertNull(notifications.getNotification(323123));
        // Two more minutes pass without the rescheduled notification, so its work was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertNull(notifications.getNotification(323123));
    }

    @Test
    public void cooldownPolicyFollowsItsConfig() {
        ShortCooldownPolicy cooldown = ShortCooldownPolicy.INSTANCE;
        // With no config the cooldown is off and uses 20 plays per 3600 seconds.
        cooldown.setConfig(null);
        assertFalse(cooldown.isActive);
        assertFalse(cooldown.isEnabled());
        assertEquals(20, cooldown.getCountLimit());
        assertEquals(3600, cooldown.getWindowSeconds());
        // This config switches it on, and its limits come from max_autoplays and max_autotime.
        cooldown.setConfig(config("{\"enabled\":true,\"subscription_enabled\":true,\"max_autoplays\":5,\"max_autotime\":90}"));
        assertTrue(cooldown.isActive);
        assertTrue(cooldown.isEnabled());
        assertEquals(5, cooldown.getCountLimit());
        assertEquals(90, cooldown.getWindowSeconds());
        // An empty config switches it off again.
        cooldown.setConfig(config("{}"));
        assertFalse(cooldown.isActive);
    }
}

/*
 * Checks UserSubscription's view of the signed-in user, which Configs.signIn sets from a user JSON
 * object. Also checks how ScheduleHolder picks the item on air from segment times in seconds.
 * Sign-in state is static, so each test first sets the user it needs.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.config.Configs;
import app.core.net.ApiClient;
import app.model.Content;
import app.model.UserProfile;
import app.model.Video;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UserSubscriptionTest {
    static UserProfile user(String json) {
        return ApiClient.gson.fromJson(json, UserProfile.class);
    }

    /** Signs the user in as a server config answer does. */
    static void setUser(String json) {
        Configs.signIn(json);
    }

    @Test
    public void premiumAndDownloadNeedTheUsersPermission() {
        // Signed out, the tier is Anonymous and neither premium nor download is allowed.
        setUser(null);
        assertEquals("Anonymous", UserSubscription.getUserTier());
        assertFalse(UserSubscription.isPremium());
        assertFalse(UserSubscription.isDownloadAllowed());

        setUser("{\"username\":\"bob\",\"id\":\"ID1\"}");
        assertTrue(UserSubscription.isLoggedIn());
        // Ids compare without case, so ID1 matches id1; an empty id matches no one.
        assertTrue(UserSubscription.isSameUser("id1"));
        assertFalse(UserSubscription.isSameUser(""));
        assertEquals("Non-Premium", UserSubscription.getUserTier());
        assertFalse(UserSubscription.isPremium());
        assertFalse(UserSubscription.isDownloadAllowed());

        // The PR permission makes the tier Premium.
        setUser("{\"username\":\"ann\",\"id\":\"ID2\",\"permissions\":[\"PR\"]}");
        assertEquals("Premium", UserSubscription.getUserTier());
        assertFalse(UserSubscription.isCurrentUser(user("{\"id\":\"ID1\"}")));
        // The bundled config does not enable downloads.
        assertFalse(UserSubscription.isDownloadAllowed());

        // forcePremium alone does not make a user without PR premium.
        UserSubscription.INSTANCE.forcePremium = true;
        setUser("{\"username\":\"bob\",\"id\":\"ID1\"}");
        assertFalse(UserSubscription.isPremium());
    }

    /**
     * Segment times are given as strings holding seconds.
     */
    static Video segment(long start, long end) {
        return ApiClient.gson.fromJson("{\"segment_start_time\":\"" + start + "\",\"segment_end_time\":\"" + end + "\"}", Video.class);
    }

    @Test
    public void scheduleGivesTheItemOnAir() {
        long now = AppUtils.currentTimeSeconds();
        // past ends at the very second onAir starts, yet onAir is chosen. On its own, past gives
        // no active item, so an item ending now is no longer on air.
        Video past = segment(now - 200, now);
        Video onAir = segment(now, now + 100);
        ScheduleHolder schedule = new ScheduleHolder();
        schedule.setValue(new ScheduleHolder.Schedule(Arrays.<Content>asList(past, onAir), null, null));
        assertSame(onAir, schedule.getActiveItem());
        schedule.setValue(new ScheduleHolder.Schedule(Collections.<Content>singletonList(past), null, null));
        assertNull(schedule.getActiveItem());
    }
}

/*
 * Static helpers around the UserProfile returned by INSTANCE.d(). Being logged in means a
 * non-empty username, identity is a case-insensitive id match, and premium is forcePremium or,
 * when a profile exists, the subscription service's answer. setUser passes the profile to i and
 * clears forcePremium. The four instance methods change one ProfileCounters value from getSocial
 * when its e() is true, then pass d() to j.
 */
package app.subscription;

import android.text.TextUtils;

import com.codes.app.App;

import app.model.UserProfile;
import app.profile.ProfileCounters;

public class UserSubscription extends f.r.t_2<UserProfile> {

    public static final UserSubscription INSTANCE = new UserSubscription();
    /**
     * currentUser refers to the same object as INSTANCE.
     */
    public static final UserSubscription currentUser = INSTANCE;
    public boolean forcePremium = false;

    public static String getSubscriberId() {
        UserProfile user = INSTANCE.d();
        if (user != null) {
            return user.getUsername();
        }
        return null;
    }

    public static String getUserTier() {
        // A user with no username is Anonymous, even when forcePremium is set.
        if (isLoggedIn()) {
            if (isPremium()) {
                return "Premium";
            }
            return "Non-Premium";
        }
        return "Anonymous";
    }

    public static boolean isDownloadAllowed() {
        return App.instance.services.getSubscriptions().isDownloadAllowed();
    }

    public static boolean isCurrentUser(UserProfile user) {
        return user != null && isSameUser(user.getId());
    }

    public static boolean isOwnProfile(UserProfile user) {
        return isCurrentUser(user);
    }

    public static boolean isSameUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        // A null or empty userId never matches; with no profile from d(), equalsIgnoreCase
        // compares against null and returns false.
        return userId.equalsIgnoreCase(INSTANCE.d() != null ? INSTANCE.d().getId() : null);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getSubscriberId());
    }

    public static boolean isPremium() {

        // forcePremium answers true before the profile check, so it holds even when d() returns
        // null.
        boolean isPaid = INSTANCE.forcePremium;
        if (isPaid) {
            return true;
        }
        return INSTANCE.d() != null && App.instance.services.getSubscriptions().isPremium();
    }

    public static void setUser(UserProfile user) {
        UserSubscription.INSTANCE.i(user);
        // Clearing forcePremium on every setUser stops an override from carrying over to the next
        // profile.
        INSTANCE.forcePremium = false;
    }

    /**
     * Each method changes one counter: renew decrements following, cancel decrements posts, pause
     * increments following, and resume increments posts.
     */
    public void renewSubscription() {
        if (d() != null) {
            j.a.t_2<ProfileCounters> counters = d().getSocial();
            if (counters.e()) {
                counters.c().decrementFollowing();
            }
            j(d());
        }
    }

    public void cancelSubscription() {
        if (d() != null) {
            j.a.t_2<ProfileCounters> counters = d().getSocial();
            if (counters.e()) {
                counters.c().decrementPosts();
            }
            j(d());
        }
    }

    public j.a.t_2<UserProfile> getUserHolder() {
        return j.a.t_2.h(d());
    }

    public void pauseSubscription() {
        if (d() != null) {
            j.a.t_2<ProfileCounters> counters = d().getSocial();
            if (counters.e()) {
                counters.c().incrementFollowing();
            }
            j(d());
        }
    }

    public void resumeSubscription() {
        if (d() != null) {
            j.a.t_2<ProfileCounters> counters = d().getSocial();
            if (counters.e()) {
                counters.c().incrementPosts();
            }
            j(d());
        }
    }
}

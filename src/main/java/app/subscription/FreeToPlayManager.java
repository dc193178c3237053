/*
 * Tracks free-to-play use on top of ExpiringPolicy. recordUsage grows playCount and secondsUsed,
 * hasRemainingPlays compares them with the inherited limits, and resetCounters clears them. The
 * access checks read the free-to-play Subscription and the linear-player Section from the
 * ProductConfig returned by d(). requestFreeTrial sets isSyncing and, when stored.a is null, runs
 * FreeToPlayRunnable. That runnable calls recordFreePlay, which clears isSyncing and, when the
 * status chain yields true, saves the current time and schedules notification work.
 */
package app.subscription;

import android.content.Context;
import android.text.TextUtils;

import com.codes.app.App;

import app.config.ProductConfig;
import app.config.Section;
import app.config.Subscription;
import app.model.Content;
import app.model.Video;
import app.update.UpdateType;
import app.util.AppUtils;
import app.util.FeatureFlags;

import java.util.concurrent.TimeUnit;

public class FreeToPlayManager extends ExpiringPolicy {

    public static FreeToPlayManager INSTANCE = new FreeToPlayManager();

    /**
     * Plays counted by recordUsage since the last resetCounters; hasRemainingPlays compares this
     * with getCountLimit.
     */
    public int playCount = 0;
    /**
     * Sum of the durations passed to recordUsage, compared with getWindowSeconds.
     */
    public int secondsUsed = 0;
    public boolean adsEnabled = false;
    public boolean showTimer = true;
    public boolean showBanner = true;
    public UpdateType pendingType = UpdateType.CONTENT_UPDATE;
    /**
     * Set by requestFreeTrial and cleared by recordFreePlay.
     */
    public boolean isSyncing = false;
    public Section.Availability getSubscriptionType() {
        return j.a.t_2.h(d())
                .f(ProductConfig::getLinearPlayer)
                .f(Section::getAvailability)
                .j(Section.Availability.DISABLED);
    }

    @Override
    public int getDefaultCountLimit() {
        return 3;
    }

    @Override
    public int getDefaultWindowSeconds() {
        // 4 * 60 * 60 = 14400 seconds (four hours), used when d() returns null.
        return 4 * 60 * 60;
    }

    public void requestFreeTrial() {
        isSyncing = true;
        j.a.t_2<Content> stored = App.instance.services.getStorage().load();
        FreeToPlayRunnable fallback = new FreeToPlayRunnable(this);
        Content content = stored.a;
        // When stored.a is non-null it goes to NoopConsumer, so isSyncing stays true; only the
        // null case reaches recordFreePlay through the runnable.
        if (content != null) {
            NoopConsumer.INSTANCE.accept(content);
        } else {
            fallback.run();
        }
    }

    public void resetCounters() {
        playCount = 0;
        secondsUsed = 0;
    }

    public void recordFreePlay(Context context) {
        isSyncing = false;
        // The status passes through Subscription::isActive, and NonZeroFunction then maps it to
        // whether its start timestamp is non-zero.
        boolean isActive = getSubscriptionStatus()
                .a(Subscription::isActive)
                .f(NonZeroFunction.INSTANCE)
                .j(false);
        if (isActive) {
            long timestamp = System.currentTimeMillis();
            // The saved value is in milliseconds, stored under freeToPlayTimestamp before the
            // notification work is scheduled.
            FeatureFlags.getPreferences().edit().putLong("freeToPlayTimestamp", timestamp).apply();
            AppUtils.scheduleNotificationWork(context);
        }
    }

    public boolean hasRemainingPlays() {
        // Both limits must hold. With the defaults of 3 plays and 14400 seconds, playCount 2 with
        // secondsUsed 14400 already returns false.
        return playCount < getCountLimit() && secondsUsed < getWindowSeconds();
    }

    public boolean canPlay(Content content) {
        // Null content never plays; otherwise free access must be on and the content must not opt
        // out through isDisableFreeToPlay.
        return isFreeAccess() && content != null && !content.isDisableFreeToPlay();
    }

    public final boolean isFreeAccess() {
        return j.a.t_2.h(d())
                .f(ProductConfig::getFreeToPlay)
                .a(Subscription::isActive)
                .a(NonZeroPredicate.INSTANCE)
                .f(AlwaysTrueFunction.INSTANCE)
                .j(Boolean.FALSE);
    }

    public j.a.t_2<Subscription> getSubscriptionStatus() {
        j.a.t_2<Subscription> status = j.a.t_2.h(d())
                .f(ProductConfig::getFreeToPlay);
        if (!status.e()) {
            status = (j.a.t_2<Subscription>) j.a.t_2.b;
        }
        return status;
    }

    /**
     * A per-video countdown of zero or more wins. For a null video, or one reporting -1, the
     * result is the config chain that ends in j(10). Example: a video value of 5 returns 5.
     */
    public int getLimit(Video video) {
        int defaultLimit = j.a.t_2.h(d())
                .f(ProductConfig::getAutoplayCountdownDuration)
                .j(10);

        int autoplayCountdownDuration = defaultLimit;
        if (video != null && video.getAutoplayCountdownDuration() > -1) {
            autoplayCountdownDuration = video.getAutoplayCountdownDuration();
        }
        return autoplayCountdownDuration;
    }

    public Long getRemainingSeconds() {

        Subscription status = getSubscriptionStatus().j(null);
        // Returns null instead of a number when status is null, is inactive, or has a start
        // timestamp of 0.
        if (status == null || !status.isActive() || status.getStartTimestamp() == 0) {
            return null;
        }

        long expiry = status.getStartTimestamp();
        long now = System.currentTimeMillis();
        long sessionStartTime = FeatureFlags.getSessionStartMillis();
        long difference = now - sessionStartTime;

        // The start timestamp is reduced by the whole seconds elapsed since the session start.
        // Example: 600 with 90500 ms elapsed gives 600 - 90 = 510, and the result can go below
        // zero.
        long remainingTime = expiry - TimeUnit.MILLISECONDS.toSeconds(difference);
        return remainingTime;
    }

    public void recordUsage(Integer durationSeconds) {
        playCount++;
        // durationSeconds is unboxed here, so a null argument throws NullPointerException.
        secondsUsed += durationSeconds;
    }

    public boolean hasPremium() {
        // hasPremium, isOfflineEnabled and isAutoRenew share one shape: a flag on the
        // linear-player Section, then its tags mapped through a tag function, with false passed to
        // j.
        return j.a.t_2.h(d())
                .f(ProductConfig::getLinearPlayer)
                .a(Section::isPremium)
                .f(Section::getTags)
                .f(NonEmptyTagsFunction.INSTANCE)
                .j(false);
    }

    public boolean isOfflineEnabled() {
        return j.a.t_2.h(d())
                .f(ProductConfig::getLinearPlayer)
                .a(Section::isTagFilterEnabled)
                .f(Section::getTags)
                .f(OfflineTagFunction.INSTANCE)
                .j(false);
    }

    public boolean hasTag(String tag) {
        // A null or empty tag returns false before the config is read; otherwise
        // MatchesTagFunction checks the linear-player Section.
        return !TextUtils.isEmpty(tag) && j.a.t_2.h(d())
                .f(ProductConfig::getLinearPlayer)
                .f(new MatchesTagFunction(this, tag))
                .j(false);
    }

    public boolean isAutoRenew() {
        return j.a.t_2.h(d())
                .f(ProductConfig::getLinearPlayer)
                .a(Section::isRenewable)
                .f(Section::getTags)
                .f(AutoRenewTagFunction.INSTANCE)
                .j(false);
    }
}

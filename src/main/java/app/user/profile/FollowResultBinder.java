/*
 * Runs after the server accepts a follow or unfollow. It updates the counters, then hands them to
 * FollowStateBinder for the button. Finally it pauses or renews the user's subscription to match
 * the new state.
 */
package app.user.profile;

import app.profile.ProfileCounters;
import app.subscription.UserSubscription;

import java.util.function.Consumer;

/**
 * After a follow or unfollow went through: flips the state, moves the shown user's followers and
 * the signed-in user's following by one, and shows both.
 */
public final class FollowResultBinder implements Consumer {
    public final UserProfileFragment owner;

    public FollowResultBinder(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object social) {
        // Raw Consumer: an argument that is not a ProfileCounters fails with ClassCastException.
        ProfileCounters counters = (ProfileCounters) social;
        counters.setFollowing(!counters.isFollowing());
        // Reads the state after the flip: a new follow raises the followers count, an unfollow
        // lowers it, and the returned value is shown.
        owner.followersCountView.setText(counters.isFollowing() ? counters.incrementFollowers() : counters.decrementFollowers());
        new FollowStateBinder(owner).accept(counters);
        // Following pauses the subscription and unfollowing renews it, so the state must already
        // be flipped before this check.
        if (counters.isFollowing()) {
            UserSubscription.INSTANCE.pauseSubscription();
        } else {
            UserSubscription.INSTANCE.renewSubscription();
        }
    }
}

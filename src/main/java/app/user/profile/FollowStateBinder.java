/*
 * Sets the follow button from a ProfileCounters passed as a raw Object, so any other type throws.
 */
package app.user.profile;

import com.electric.now.R;

import app.profile.ProfileCounters;

import java.util.function.Consumer;

/**
 * Shows on the follow button whether the signed-in user follows the shown one.
 */
public final class FollowStateBinder implements Consumer {
    public final UserProfileFragment owner;

    public FollowStateBinder(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object counters) {
        boolean following = ((ProfileCounters) counters).isFollowing();
        owner.followButton.setText(following ? R.string.unfollow : R.string.follow);
        // The selected state mirrors the label, so the button's drawable states can tell follow
        // from unfollow.
        owner.followButton.setSelected(following);
    }
}

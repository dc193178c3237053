/*
 * Fills the profile header with one user's counters: built with the fragment and the user, then
 * handed a ProfileCounters through accept, which sets the three counts and the screen name and
 * hides the more-details view when the biography is empty.
 */
package app.user.profile;

import android.text.TextUtils;
import android.view.View;

import app.model.UserProfile;
import app.profile.ProfileCounters;

import java.util.function.Consumer;

/**
 * Shows the counters and the screen name; the more-details link only when there is a biography.
 */
public final class SocialCountsBinder implements Consumer {
    public final UserProfileFragment owner;
    public final UserProfile user;

    public SocialCountsBinder(UserProfileFragment owner, UserProfile user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void accept(Object social) {
        // The class implements raw Consumer, so the argument arrives as Object; anything other
        // than ProfileCounters throws ClassCastException here.
        ProfileCounters counters = (ProfileCounters) social;
        owner.postsCountView.setText(counters.getNumPosts());
        owner.followersCountView.setText(counters.getNumFollowers());
        owner.followingCountView.setText(counters.getNumFollowing());
        owner.detailsView.setText(user.getScreenName());
        owner.moreDetailsView.setVisibility(TextUtils.isEmpty(counters.getBiography()) ? View.GONE : View.VISIBLE);
    }
}

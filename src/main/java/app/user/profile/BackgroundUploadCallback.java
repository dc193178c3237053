/*
 * Reuses AvatarUploadCallback's reply handling with both hooks swapped: the background is copied
 * to the users and loaded into the header background view.
 */
package app.user.profile;

import app.model.UserProfile;

/**
 * As AvatarUploadCallback, for the banner.
 */
public final class BackgroundUploadCallback extends AvatarUploadCallback {

    public BackgroundUploadCallback(UserProfileFragment owner) {
        super(owner);
    }

    @Override
    void update(UserProfile user, UserProfile updated) {
        user.setBackground(updated.getBackground());
    }

    @Override
    void show(UserProfile updated) {
        owner.loadBackgroundImage(updated.getBackground());
    }
}

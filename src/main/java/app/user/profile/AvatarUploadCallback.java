/*
 * Handles the reply to an avatar upload. onResult takes the first object of the reply and runs two
 * steps, update and show, which subclasses override for other images. update copies the image to
 * each user that is present. show loads it into the fragment's header. A failed request is logged
 * and reported with a toast instead of propagating.
 */
package app.user.profile;

import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import app.core.support.config.UiUtils;
import app.model.UserProfile;
import app.net.ApiResult;
import app.net.ResultCallback;
import app.net.model.PagedResponse;
import app.subscription.UserSubscription;

import timber.log.Timber;

/**
 * The upload reply holds the updated user: the shown and the signed-in user take its new avatar,
 * which is shown and published.
 */
public class AvatarUploadCallback implements ResultCallback<PagedResponse> {
    public final UserProfileFragment owner;

    public AvatarUploadCallback(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult<PagedResponse> result) {
        try {
            // Only the first object counts; an empty reply or an object that is not a profile
            // changes nothing.
            Object updated = result.get().findFirst().orElse(null);
            if (updated instanceof UserProfile) {
                // Only the own profile uploads: the shown user and the signed-in one take the image.
                UserProfile user = UserSubscription.INSTANCE.getValue();
                // The shown user and the signed-in user may be the same object, in which case it
                // is updated twice with the same value.
                for (UserProfile each : new UserProfile[]{owner.user, user}) {
                    if (each != null) update(each, (UserProfile) updated);
                }
                show((UserProfile) updated);
                // Setting the signed-in user again publishes the changed profile; skipped when no
                // one is signed in.
                if (user != null) UserSubscription.INSTANCE.setValue(user);
            }
        } catch (DataRequestException e) {
            Timber.e(e);
            // Uses the owner's context, which is null if the fragment is detached by the time the
            // reply arrives.
            UiUtils.showToast(owner.getContext(), R.string.upload_failed);
        }
    }

    /**
     * Overridden by BackgroundUploadCallback; the flow in onResult stays shared.
     */
    void update(UserProfile user, UserProfile updated) {
        user.setAvatar(updated.getAvatar());
    }

    void show(UserProfile updated) {
        owner.loadAvatarImage(updated.getAvatar());
    }
}

package app.user.profile;

import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import app.core.support.config.UiUtils;
import app.model.UserProfile;
import app.net.ApiResult;
import app.net.ResultCallback;
import app.net.model.PagedResponse;
import app.subscription.UserSubscription;

/**
 * The upload reply holds the updated user: the signed-in user takes its new avatar, which is
 * shown and published.
 */
public class AvatarUploadCallback implements ResultCallback<PagedResponse> {
    public final UserProfileFragment owner;

    public AvatarUploadCallback(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult<PagedResponse> result) {
        try {
            Object updated = result.get().findFirst().a;
            UserProfile user = UserSubscription.INSTANCE.d();
            if (updated instanceof UserProfile && user != null) {
                update(user, (UserProfile) updated);
                UserSubscription.INSTANCE.j(user);
            }
        } catch (DataRequestException e) {
            t.a.a.d.d(e);
            UiUtils.showToast(owner.getContext(), R.string.upload_failed);
        }
    }

    void update(UserProfile user, UserProfile updated) {
        user.setAvatar(updated.getAvatar());
        owner.loadAvatarImage(user.getAvatar());
    }
}

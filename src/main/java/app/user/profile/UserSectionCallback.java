/*
 * Handles the answer to the profile's section request: it stores the section on the fragment,
 * takes the user from it and, when there is one, refreshes the title, the counts and then the
 * header. A failed request only logs and shows a toast.
 */
package app.user.profile;

import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import app.core.net.model.SectionResponse;
import app.core.support.config.UiUtils;
import app.model.UserProfile;
import app.net.ApiResult;
import app.net.ResultCallback;
import app.subscription.UserSubscription;

import timber.log.Timber;

/**
 * The "user" section asked for by id: its first header is the user, whose header is then bound.
 */
public final class UserSectionCallback implements ResultCallback<SectionResponse> {
    public final UserProfileFragment owner;

    public UserSectionCallback(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult<SectionResponse> result) {
        // The answer can land after the view is destroyed; hiding progress or binding views then
        // would act on a screen that is gone.
        if (owner.getView() == null) {
            return;
        }
        owner.hideProgress();
        try {
            owner.section = result.get();
            UserProfile user = owner.getSectionUser().orElse(null);
            if (user != null) {
                owner.user = user;
                // The own profile's fetch brings the signed-in user's newest counts, which onResumeRefresh binds.
                if (UserSubscription.isOwnProfile(owner.user)) UserSubscription.INSTANCE.getValue().setSocial(owner.user.getSocial().j(null));
                owner.loadSectionUserTitle();
                owner.onResumeRefresh();
                owner.updateProfileHeader();
            }
        } catch (DataRequestException e) {
            Timber.e(e);
            UiUtils.showToast(owner.getContext(), R.string.profile_failed);
        }
    }
}

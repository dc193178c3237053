/*
 * Handles the reply to a follow or unfollow request. On success it ignores the returned value and
 * rebinds the follow state from the owner's user through FollowResultBinder. A failure is only
 * logged.
 */
package app.user.profile;

import com.codes.network.exception.DataRequestException;

import app.net.ApiResult;
import app.net.ResultCallback;

public final class FollowResponseCallback implements ResultCallback
{
    public final UserProfileFragment owner;

    public FollowResponseCallback(UserProfileFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        try
        {
            result.get();
            j.a.t_2 social = owner.user.getSocial();
            FollowResultBinder followResultBinder = new FollowResultBinder(owner);
            // The binder runs only when this value is non-null.
            Object socialValue = social.a;
            if (socialValue != null)
            {
                followResultBinder.accept(socialValue);
            }
        } catch (DataRequestException e)
        {
            e.printStackTrace();
        }
    }
}

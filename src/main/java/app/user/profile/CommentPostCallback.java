/*
 * Completes a comment post for CommentsFragment. On success it clears the input, records analytics
 * and announces the first returned comment on the EventBus; on failure it shows a toast. The
 * progress indicator is hidden in every case.
 */
package app.user.profile;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import app.core.analytics.AnalyticsTracker;
import app.core.event.ItemCommentedEvent;
import app.wrapper.ItemFlag;
import app.post.Comment;
import app.net.ListCallback;
import app.net.PagedResult;
import app.net.model.PagedResponse;
import app.core.support.Engagement;
import app.core.support.config.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public final class CommentPostCallback implements ListCallback
{
    public final CommentsFragment owner;

    public CommentPostCallback(CommentsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResult(PagedResult result)
    {
        try
        {
            // get() throws DataRequestException on failure, so nothing below it runs and the typed
            // text stays in the field.
            List comments = ((PagedResponse)result.get()).getObjects();
            Timber.d("Comment added");
            owner.commentEditText.setText("");
            ((AnalyticsTracker)App.instance.services.analytics()).trackEvent(R.string.event_comment_posted);
            ((AnalyticsTracker)App.instance.services.analytics()).trackAction(owner.getActivity(), Engagement.Action.COMMENT);
            // An empty page posts no events; otherwise only the first comment is announced,
            // together with the item's identifier.
            if (!comments.isEmpty())
            {
                Comment comment = (Comment)comments.get(0);
                EventBus.getDefault().post(new ItemFlag(true, comment));
                EventBus.getDefault().post(new ItemCommentedEvent(owner.item.getIdentifier(), true));
            }
        } catch (DataRequestException e)
        {
            e.printStackTrace();
            UiUtils.showToast(owner.getContext(), R.string.comment_failed);
        } finally
        {
            // Runs after both success and failure, so the progress shown for sending never stays
            // up.
            owner.hideProgress();
        }
    }
}

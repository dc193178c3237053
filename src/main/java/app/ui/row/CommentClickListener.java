/*
 * Handles a tap on a comment row. A logged-out user sees a login message, and a comment without
 * the "SPC" permission shows a no-permission message. Otherwise a CommentEvent for that comment is
 * posted to the event bus.
 */
package app.ui.row;

import android.view.View;

import com.electric.now.R;

import app.subscription.UserSubscription;
import app.base.data.config.ConfigUtils;
import app.base.data.events.EventBus;
import app.base.data.events.comment.CommentEvent;
import app.post.Post;

public final class CommentClickListener implements View.OnClickListener {
    public final CommentRowHolder holder;
    public final Post comment;

    @Override
    public final void onClick(View view) {
        if (!UserSubscription.isLoggedIn()) {
            ConfigUtils.showMessage(holder.itemView.getContext(), R.string.comment_login);
        } else if (!comment.getPermissions().contains("SPC")) {
            ConfigUtils.showMessage(holder.itemView.getContext(), R.string.comment_no_permission);
        } else {
            EventBus.post(new CommentEvent(comment));
        }
    }

    public CommentClickListener(CommentRowHolder holder, Post comment) {
        this.holder = holder;
        this.comment = comment;
    }
}

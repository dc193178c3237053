/*
 * Binds one comment-list entry: a Comment fills and shows the heading and details views. Only a
 * Post shows the action view, as a reply button.
 */
package app.ui.row;

import android.view.View;

import com.electric.now.R;

import app.model.Content;
import app.post.Comment;
import app.post.Post;

/**
 * Row of a comment list: the author over the text; a post also gets a reply button, behind
 * CommentClickListener's gate.
 */
public class CommentRowHolder extends BaseItemRowHolder {

    public CommentRowHolder(RowConfig config) {
        super(config);
        // Written after super has run, so the base constructor still sees the earlier rowType.
        config.rowType = RowType.COMMENT;
    }

    @Override
    public void bind(int position, Content item) {
        super.bind(position, item);
        if (item instanceof Comment) {
            Comment comment = (Comment) item;
            // A comment with no user info gets an empty heading instead of failing.
            headingView.setText(comment.getUserInfo() != null ? comment.getUserInfo().getUsername() : null);
            headingView.setVisibility(View.VISIBLE);
            detailsView.setText(comment.getBody());
            detailsView.setVisibility(View.VISIBLE);
        }
        // Reset on every bind, so a recycled row that last held a post loses its reply button.
        actionView.setVisibility(item instanceof Post ? View.VISIBLE : View.GONE);
        if (item instanceof Post) {
            actionView.setText(R.string.reply);
            actionView.setOnClickListener(new CommentClickListener(this, (Post) item));
        }
    }
}

/*
 * Sends the comment held by the owning CommentsFragment when the keyboard's send action fires; the
 * event is consumed only for that action, so other editor actions keep their default handling.
 */
package app.user.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener
{
    public final CommentsFragment owner;

    public CommentEditorActionListener(CommentsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        switch (actionId)
        {
            case EditorInfo.IME_ACTION_SEND:
                owner.sendComment();
                return true;
            default:
                return false;
        }
    }
}

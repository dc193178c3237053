/*
 * Forwards a tap on the send view to the owner's sendComment, the same path the keyboard's send
 * action uses.
 */
package app.user.profile;

import android.view.View;

public final class SendClickListener implements View.OnClickListener
{
    public final CommentsFragment owner;

    public SendClickListener(CommentsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.sendComment();
    }
}

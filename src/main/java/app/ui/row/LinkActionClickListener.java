/*
 * Launches an ACTION_VIEW intent for the action's link from the clicked view's context.
 */
package app.ui.row;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.LinkAction;

/**
 * Opens the action card's link.
 */
public final class LinkActionClickListener implements View.OnClickListener {
    public final LinkAction action;

    public LinkActionClickListener(LinkAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getLink())));
    }
}

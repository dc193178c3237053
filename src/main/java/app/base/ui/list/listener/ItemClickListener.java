/*
 * Callback for a tap on a list item, given the tapped view and its content.
 */
package app.base.ui.list.listener;

import android.view.View;

import app.model.Content;

public interface ItemClickListener {
    void onItemClick(View view, Content item);
}

package app.ui.row;

import android.view.View;

import app.model.Content;

/**
 * Captures the holder and the item at bind time, so a tap reaches onItemClick with that item.
 */
public final class ItemRowClickListener implements View.OnClickListener {
    public final ItemRowHolder holder;
    public final Content item;

    public ItemRowClickListener(ItemRowHolder holder, Content item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        holder.onItemClick(view, item);
    }
}

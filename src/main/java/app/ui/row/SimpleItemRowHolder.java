/*
 * Builds a holder that tags the caller's config as SIMPLE before the base constructor runs, then
 * sets up views and styling. Every bind restyles the item layout after the base binding.
 */
package app.ui.row;

import app.model.Content;

import com.codes.ui.view.custom.RoundRectLayout;
import com.electric.now.R;

/**
 * Simple item row holder.
 */
public class SimpleItemRowHolder extends BaseItemRowHolder {
    public SimpleItemRowHolder(RowConfig config) {
        super(withSimpleType(config));
        setupViews();
        applyStyling();
    }

    // Sets the row type before the super constructor runs
    private static RowConfig withSimpleType(RowConfig config) {
        config.rowType = RowType.SIMPLE;
        return config;
    }

    @Override
    public void bind(int position, Content item) {
        super.bind(position, item);
        // Runs after super.bind, so the styling is reapplied each time a recycled holder gets a
        // new item.
        styleItemLayout(itemView.findViewById(R.id.item_layout));
    }
}

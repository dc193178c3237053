/*
 * Styling base for row holders. applyStyling sends the inner layout to styleItemLayout only when
 * it is a RoundRectLayout. styleItemLayout then sets the corner radius and border from the
 * inherited theme fields.
 */
package app.ui.row;

import com.codes.ui.view.custom.RoundRectLayout;

/**
 * Row holder whose inner layout takes the theme's corners and border.
 */
public abstract class BaseItemRowHolder extends ItemRowHolder {

    public BaseItemRowHolder(RowConfig config) {
        super(config);
    }

    /**
     * Looks up the views of the row kind's own layout; the base layout needs none beyond
     * ItemRowHolder's.
     */
    public void setupViews() {
    }

    /**
     * Gives the inner layout the theme's corners and border from the start.
     */
    public void applyStyling() {
        // Any other layout type is left unstyled.
        if (itemLayout instanceof RoundRectLayout) {
            styleItemLayout((RoundRectLayout) itemLayout);
        }
    }

    public void styleItemLayout(RoundRectLayout layout) {
        if (layout != null) {
            // Switched-off rounding or border is written as zero rather than skipped, so earlier
            // values on the layout are cleared.
            layout.setCornerRadius(roundedCorners ? cornerRadius : 0);
            layout.setBorder(hasBorder ? borderWidth : 0, borderColor);
        }
    }
}

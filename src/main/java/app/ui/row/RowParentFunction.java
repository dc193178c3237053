/*
 * Reads the parent view group stored in a row config; a null config throws.
 */
package app.ui.row;

import android.view.ViewGroup;

import java.util.function.Function;

public final class RowParentFunction implements Function<ItemRowHolder.RowConfig, ViewGroup> {
    public static final RowParentFunction INSTANCE = new RowParentFunction();

    @Override
    public final ViewGroup apply(ItemRowHolder.RowConfig config) {
        return config.parent;
    }
}

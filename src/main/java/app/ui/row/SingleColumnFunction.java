/*
 * Decides whether a linear layout manager shows one item per row.
 */
package app.ui.row;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.function.Function;

/**
 * A vertical list is single column unless it is a grid of more than one span.
 */
public final class SingleColumnFunction implements Function<LinearLayoutManager, Boolean> {
    public static final SingleColumnFunction INSTANCE = new SingleColumnFunction();

    @Override
    public final Boolean apply(LinearLayoutManager manager) {
        // A plain LinearLayoutManager gives true; a grid with span 1 gives true, and one with span
        // 3 gives false.
        return !(manager instanceof GridLayoutManager) || ((GridLayoutManager) manager).getSpanCount() <= 1;
    }
}

/*
 * Passes layout managers laid out vertically. GridLayoutManager extends LinearLayoutManager, so
 * vertical grids pass as well.
 */
package app.ui.row;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.function.Predicate;

/**
 * Keeps vertical lists.
 */
public final class ListLayoutFilter implements Predicate<LinearLayoutManager> {
    public static final ListLayoutFilter INSTANCE = new ListLayoutFilter();

    @Override
    public final boolean test(LinearLayoutManager manager) {
        return manager.getOrientation() == LinearLayoutManager.VERTICAL;
    }
}

/*
 * Narrows any RecyclerView layout manager to LinearLayoutManager, the type the orientation and
 * span checks need.
 */
package app.ui.row;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * The layout manager when it lays out a list (linear or grid), else null.
 */
public final class ListLayoutFunction implements Function<RecyclerView.LayoutManager, LinearLayoutManager> {
    public static final ListLayoutFunction INSTANCE = new ListLayoutFunction();

    @Override
    public final LinearLayoutManager apply(RecyclerView.LayoutManager manager) {
        // StaggeredGridLayoutManager is not a LinearLayoutManager and yields null, as does a null
        // manager.
        return manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
    }
}

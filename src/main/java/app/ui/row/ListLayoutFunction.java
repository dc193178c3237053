package app.ui.row;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import j.a.j0.g_2;

/**
 * The layout manager when it lays out a list (linear or grid), else null.
 */
public final class ListLayoutFunction implements g_2<RecyclerView.LayoutManager, LinearLayoutManager> {
    public static final ListLayoutFunction INSTANCE = new ListLayoutFunction();

    @Override
    public final LinearLayoutManager apply(RecyclerView.LayoutManager manager) {
        return manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
    }
}

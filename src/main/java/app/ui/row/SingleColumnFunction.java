package app.ui.row;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import j.a.j0.g_2;

/**
 * A vertical list is single column unless it is a grid of more than one span.
 */
public final class SingleColumnFunction implements g_2<LinearLayoutManager, Boolean> {
    public static final SingleColumnFunction INSTANCE = new SingleColumnFunction();

    @Override
    public final Boolean apply(LinearLayoutManager manager) {
        return !(manager instanceof GridLayoutManager) || ((GridLayoutManager) manager).getSpanCount() <= 1;
    }
}

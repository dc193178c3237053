package app.ui.row;

import androidx.recyclerview.widget.LinearLayoutManager;

import j.a.j0.n_2;

/**
 * Keeps vertical lists.
 */
public final class ListLayoutFilter implements n_2<LinearLayoutManager> {
    public static final ListLayoutFilter INSTANCE = new ListLayoutFilter();

    @Override
    public final boolean test(LinearLayoutManager manager) {
        return manager.getOrientation() == LinearLayoutManager.VERTICAL;
    }
}

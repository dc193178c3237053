package app.ui.row;

import android.view.ViewGroup;

import j.a.j0.g_2;

public final class RowParentFunction implements g_2<ItemRowHolder.RowConfig, ViewGroup> {
    public static final RowParentFunction INSTANCE = new RowParentFunction();

    @Override
    public final ViewGroup apply(ItemRowHolder.RowConfig config) {
        return config.parent;
    }
}

/*
 * Narrows a view group to a RecyclerView so layout-manager lookups can follow.
 */
package app.ui.row;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * The parent when it is a RecyclerView, else null.
 */
public final class RecyclerViewFunction implements Function<ViewGroup, RecyclerView> {
    public static final RecyclerViewFunction INSTANCE = new RecyclerViewFunction();

    @Override
    public final RecyclerView apply(ViewGroup parent) {
        // A null parent also yields null, since instanceof is false for null.
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }
}

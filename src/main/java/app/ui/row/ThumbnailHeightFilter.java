/*
 * Tests a computed thumbnail height against the holder's image view.
 */
package app.ui.row;

import java.util.function.Predicate;

/**
 * Keeps a positive height that differs from the holder's current image height.
 */
public final class ThumbnailHeightFilter implements Predicate<Integer> {
    public final ItemRowHolder holder;

    public ThumbnailHeightFilter(ItemRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean test(Integer height) {
        // Height 0 (no ratio) fails, as does a height equal to the current layout height: 300
        // against 300 gives false. A null height throws on unboxing.
        return height > 0 && height != holder.imageView.getLayoutParams().height;
    }
}

package app.util;

/** Merge for the sorted parameters: the later value wins, as in LaterValueMerger. */
public final class SortedValueMerger extends LaterValueMerger {
    public static final SortedValueMerger INSTANCE = new SortedValueMerger();
}

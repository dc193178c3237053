package app.util;

/** Merge for the sorted parameters: the later value wins, as in e1. */
public final class j1 extends e1 {
    public static final j1 a = new j1();
}

package app.util;

/** The tier's bottom points as a number. */
public final class o1 extends p1 {
    public static final o1 a = new o1();
}

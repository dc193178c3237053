package app.util;

/** The tier's top points as a number. */
public final class u1 extends p1 {
    public static final u1 a = new u1();
}

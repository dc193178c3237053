package app.util;

/** Text colour for a background: white on dark, black on light. */
public final class ContrastTextColor implements j.a.j0.g_2<Boolean, String> {
    public static final ContrastTextColor INSTANCE = new ContrastTextColor();

    @Override
    public String apply(Boolean dark) {
        return dark ? "#fff" : "#000";
    }
}

package app.ui.row;

import j.a.j0.g_2;

public final class NotNewFilter implements g_2 {
    public static final NotNewFilter INSTANCE = new NotNewFilter();

    @Override
    public final Object apply(Object value) {
        String text = (String) value;
        return !"new".equals(text);
    }
}

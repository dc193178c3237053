package app.ui.row;

import j.a.j0.g_2;

public final class NotNewFilter implements g_2 {
    public static final NotNewFilter INSTANCE = new NotNewFilter();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return !"new".equals(str);
    }
}

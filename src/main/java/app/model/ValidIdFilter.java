package app.model;

import j.a.j0.n_2;

public final class ValidIdFilter implements n_2<Object> {
    public static final ValidIdFilter INSTANCE = new ValidIdFilter();

    @Override
    public final boolean test(Object item) {
        final Content content = (Content) item;
        return content.getPrimaryIdOrId() != null && !"-1".equals(content.getPrimaryIdOrId());
    }
}

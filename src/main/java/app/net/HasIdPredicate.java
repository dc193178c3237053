package app.net;

import app.model.chat.ChatMessage;

public final class HasIdPredicate implements j.a.j0.n_2 {
    public static final HasIdPredicate INSTANCE = new HasIdPredicate();

    @Override
    public final boolean test(final Object message) {
        // True only for messages whose id is neither null nor empty.
        return !android.text.TextUtils.isEmpty(((ChatMessage) message).getId());
    }

    public HasIdPredicate() {
        super();
    }
}

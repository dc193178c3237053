package app.net;

import app.model.chat.ChatMessage;

import java.util.function.Predicate;

public final class HasIdPredicate implements Predicate {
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

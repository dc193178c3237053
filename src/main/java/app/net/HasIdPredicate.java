package app.net;

import app.model.chat.ChatMessage;

import java.util.function.Predicate;

public final class HasIdPredicate implements Predicate {
    public static final HasIdPredicate INSTANCE = new HasIdPredicate();

    @Override
    public final boolean test(final Object o) {
        // True only for messages whose id is neither null nor empty; the XOR with true negates
        // isEmpty.
        return android.text.TextUtils.isEmpty((CharSequence) ((ChatMessage) o).getId()) ^ true;
    }

    public HasIdPredicate() {
        super();
    }
}

/*
 * Shared function that casts content to Video unchanged; non-Video input throws ClassCastException
 * at the cast.
 */
package app.model;

import java.util.function.Function;

public final class ToVideoFunction implements Function {

    public static final ToVideoFunction INSTANCE = new ToVideoFunction();

    @Override
    public final Object apply(Object content) {
        return (Video) content;
    }
}

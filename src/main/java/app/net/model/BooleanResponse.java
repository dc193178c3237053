/*
 * Response carrying one boolean fixed at construction, besides the inherited messages.
 */
package app.net.model;

public final class BooleanResponse extends MessagesResponse {
    private final boolean value;

    public BooleanResponse(final boolean value) {
        super();
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }
}

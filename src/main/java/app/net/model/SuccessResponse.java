/*
 * Response holding a success flag besides the inherited chat messages.
 */
package app.net.model;

public class SuccessResponse extends MessagesResponse {
    private boolean success;

    public SuccessResponse() {
        super();
    }
}

package app.net;

/**
 * Server error details with message, status and type; only the message is exposed.
 */
public class ErrorInfo {
    private String message;
    private int status;
    private String type;

    public ErrorInfo() {
        super();
    }

    public String getMessage() {
        return this.message;
    }
}

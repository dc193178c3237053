/*
 * Name parts as string arrays for first, middle and last; each getter returns the stored array, or
 * null when absent.
 */
package app.net.model;

public class NameResponse extends MessagesResponse {
    private String[] first;
    private String[] last;
    private String[] middle;

    public NameResponse() {
        super();
    }

    public String[] getFirst() {
        return this.first;
    }

    public String[] getLast() {
        return this.last;
    }

    public String[] getMiddle() {
        return this.middle;
    }
}

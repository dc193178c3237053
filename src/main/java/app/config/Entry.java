package app.config;

/**
 * One form definition, a value of the config's forms map (the server config calls it a form).
 */
public final class Entry extends JsonModel {
    @ConfigKey("request")
    private DataRequest request;

    public DataRequest getRequest() {
        return this.request;
    }
}

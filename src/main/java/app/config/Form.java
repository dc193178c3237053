/*
 * Config model of one form, whose only field is the DataRequest read from the request key.
 */
package app.config;

/**
 * One form definition, a value of the config's forms map.
 */
public final class Form extends JsonModel {
    @ConfigKey("request")
    private DataRequest request;

    public DataRequest getRequest() {
        return this.request;
    }
}

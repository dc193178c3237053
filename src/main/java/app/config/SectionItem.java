/*
 * Maps one config entry to its request, section name and title; any of them is null when its key
 * is absent.
 */
package app.config;

import java.io.Serializable;

/**
 * One item, row or column of a section, with the request that fills it.
 */
public final class SectionItem extends JsonModel implements Serializable {
    @ConfigKey("request")
    private DataRequest request;
    @ConfigKey("section")
    private String section;
    @ConfigKey("title")
    private String title;

    /**
     * RequestBuilder adds the shared parameters to this request.
     */
    public DataRequest getRequest() {
        return this.request;
    }

    public String getSection() {
        return this.section;
    }

    public String getTitle() {
        return this.title;
    }
}

/*
 * Serializable description of one group: a title plus the filter and grouping keys, read through
 * getters only.
 */
package app.model;

import java.io.Serializable;

public class ContentGroup implements Serializable {
    private String groupTitle;
    private String groupFilter;
    private String groupBy;

    public String getGroupBy() {
        return groupBy;
    }

    public String getGroupFilter() {
        return groupFilter;
    }

    public String getGroupTitle() {
        return groupTitle;
    }
}

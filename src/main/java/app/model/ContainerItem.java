/*
 * Abstract content base that reads the JSON child_count as a string and parses it on each call,
 * giving 0 when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public abstract class ContainerItem extends Content {
    @SerializedName("child_count")
    private String children;

    public int getChildCount() {
        return children != null ? Integer.parseInt(children) : 0;
    }
}

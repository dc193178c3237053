/*
 * Wraps one ContentItem, exposed as result, in a public final field.
 */
package app.wrapper;

import app.model.ContentItem;

public class ResultHolder {
    public final ContentItem result;

    public ResultHolder(ContentItem result) {
        this.result = result;
    }
}

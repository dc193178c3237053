/*
 * Wraps one Category in a public final field as a typed object.
 */
package app.wrapper;

import app.post.Category;

public class CategoryHolder {
    public final Category category;

    public CategoryHolder(Category category) {
        this.category = category;
    }
}

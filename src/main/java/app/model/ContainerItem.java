package app.model;

import g.k.e.b0.c;

public abstract class ContainerItem extends Content {
    @c("child_count")
    private String children;

    /**
     * The count is stored as text. Absent gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    public int getChildCount() {
        return children != null ? Integer.parseInt(children) : 0;
    }
}

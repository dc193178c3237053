package app.ui.row;

/**
 * Row of a comment list.
 */
public class CommentRowHolder extends BaseItemRowHolder {

    public CommentRowHolder(RowConfig config) {
        super(config);
        config.rowType = RowType.COMMENT;
    }
}

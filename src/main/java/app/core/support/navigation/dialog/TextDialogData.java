/*
 * Immutable pair that Navigator.showDialog reads to build its alert dialog.
 */
package app.core.support.navigation.dialog;

/**
 * Title and rich text (AppUtils markup) of a plain text dialog.
 */
public class TextDialogData {
    public final String title;
    public final String text;

    public TextDialogData(String title, String text) {
        this.title = title;
        this.text = text;
    }
}

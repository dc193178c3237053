/*
 * Callback that receives each new title its owner reports.
 */
package app.core.util;

public interface TitleListener {
    void onTitleChanged(String title);
}

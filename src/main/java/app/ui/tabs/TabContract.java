/*
 * Holds the callback interface that the host of the tab bar implements.
 */
package app.ui.tabs;

import app.config.NavSection;

public interface TabContract {
    /**
     * The host of the tab bar: opens or reloads a section's screen, at an item index.
     */
    interface TabCallback {
        void showSection(NavSection section, int index);

        void reloadSection(NavSection section, int index);
    }
}

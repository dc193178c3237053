package app.ui.tabs;

import app.config.Section2;

public interface TabContract {
    /**
     * The host of the tab bar: opens or reloads a section's screen, at an item index.
     */
    interface TabCallback {
        void showSection(Section2 section, int index);

        void reloadSection(Section2 section, int index);
    }
}

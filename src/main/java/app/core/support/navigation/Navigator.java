/*
 * Routes screen requests into the running main activity. host() reaches the activity through the
 * app's current tab, find() matches a config section by its section name, and open() hands that
 * section to the tab bar. openUri tries the uri host as a section name first, then the scheme, and
 * passes the host on as an id only in the second case. When there is no current tab or no matching
 * section, the request is only logged, and showDialog likewise does nothing without a host.
 */
package app.core.support.navigation;

import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;

import app.config.NavSection;
import app.core.support.navigation.dialog.TextDialogData;
import app.ui.DeviceInfo;
import app.util.AppUtils;

import timber.log.Timber;

/**
 * Opens screens in the running main activity. A screen is a config section, named by its section
 * name; a uri or route names it by its host, else by its scheme.
 */
public final class Navigator {

    private static CODESMainActivity host() {
        Fragment tab = App.instance.components.getCurrentTab();
        // Null when no tab is current or the tab has no activity; a non-null activity is assumed
        // to be a CODESMainActivity.
        return tab != null ? (CODESMainActivity) tab.getActivity() : null;
    }

    private static NavSection find(String name) {
        for (NavSection section : DeviceInfo.getSections()) {
            // Sections without a section name never match, so find(null) returns null.
            if (section.getSection() != null && section.getSection().equals(name)) {
                return section;
            }
        }
        return null;
    }

    /** id, where given, goes with the request of the section screen that opens. */
    private static void open(NavSection section, String name, String id) {
        CODESMainActivity host = host();
        if (section == null || host == null) {
            Timber.w("No screen for %s", name);
        } else {
            // Through the tab bar, which keeps the lock of tab sections and marks the open tab.
            host.routeId = id;
            host.tabBar.onTabItemChanged(section);
            // Cleared right after the change, so a later tab change made without an id does not
            // pick up this one.
            host.routeId = null;
        }
    }

    public static void openScreen(String name) {
        open(find(name), name, null);
    }

    /** A uri named by its scheme ("category://&lt;id&gt;") opens that section for the id its host gives. */
    public static void openUri(Uri uri) {
        NavSection section = find(uri.getHost());
        open(section != null ? section : find(uri.getScheme()), uri.toString(), section != null ? null : uri.getHost());
    }

    public static void openRoute(Uri route) {
        openUri(route);
    }

    public static void showDialog(TextDialogData data) {
        CODESMainActivity host = host();
        if (host != null) {
            // The text is rendered from AppUtils markup into spans; a null text gives a title-only
            // dialog with an OK button that just closes it.
            new AlertDialog.Builder(host).setTitle(data.title)
                    .setMessage(data.text != null ? AppUtils.buildSpannedTextDefault(data.text, null, 0) : null)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}

/*
 * Holds process-wide static state and small accessors: the active content item and source, the
 * session start time, the default shared preferences and the system notification setting. The
 * setters only assign, so whichever caller sets a field last wins.
 */
package app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.codes.app.App;

import app.model.Content;
import app.source.ContentSource;

/** Runtime app state and build flags (the code also names it app.flags.FeatureFlags). */
public class FeatureFlags {
    public static Integer maxSections = 0;
    public static Integer epgMode = 0;
    public static Content activeItem;
    public static ContentSource activeSource;
    /**
     * App.onCreate sets this to the wall-clock time, in milliseconds, at which the process
     * started.
     */
    public static long sessionStartMillis;

    public static void setActiveItem(Content item) {
        activeItem = item;
    }

    public static void setActiveSource(ContentSource source) {
        activeSource = source;
    }

    public static long getSessionStartMillis() {
        return sessionStartMillis;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    /** The language the user chose, "" for the device's. */
    public static String getLanguage() {
        return getPreferences().getString("language", "");
    }

    public static boolean isNotificationsEnabled() {
        // Reflects the system's notification permission for the whole app, not a preference kept
        // here.
        return ((NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }
}

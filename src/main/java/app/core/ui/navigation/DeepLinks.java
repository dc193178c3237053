/*
 * Builds app links by putting the app's own scheme before the path, which is used unencoded.
 */
package app.core.ui.navigation;

/** The app's own deep links: scheme com.electric.now, the path as host ("noredirect" opens the main screen). */
public final class DeepLinks {
    public static String buildUrl(String path) {
        return "com.electric.now://" + path;
    }
}

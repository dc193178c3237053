/*
 * Turns string resources and engagement actions into two-string events passed to the inherited
 * trackEvent.
 */
package app.core.analytics;

import androidx.fragment.app.FragmentActivity;

import com.codes.app.App;

import app.core.support.Engagement;
import app.stubs.NoOpAnalytics;

/** The app's analytics: resource-named events and engagement actions, over NoOpAnalytics. */
public class AnalyticsTracker extends NoOpAnalytics {
    public void trackEvent(int stringRes) {
        // The category is always "event" and the label is the resource's text.
        trackEvent("event", App.instance.getString(stringRes));
    }

    public void trackAction(FragmentActivity activity, Engagement.Action action) {
        // The category is the activity's simple class name, or null without an activity; a null
        // action becomes the text "null".
        trackEvent(activity == null ? null : activity.getClass().getSimpleName(), String.valueOf(action));
    }
}

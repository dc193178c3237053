/*
 * Analytics implementation in which every tracking method and start do nothing, so calls made
 * through the Analytics interface record nothing. Only the constructor has an effect: it logs one
 * Timber info line.
 */
package app.stubs;

import app.analytics.Analytics;
import app.model.Video;

import timber.log.Timber;

public class NoOpAnalytics implements Analytics {
    @Override
    public void trackLaunch() {
    }

    @Override
    public void trackScreen(String category) {
    }

    @Override
    public void trackPause() {
    }

    @Override
    public void trackResume() {
    }

    @Override
    public void trackDuration(long duration) {
    }

    @Override
    public void trackPlay() {
    }

    @Override
    public void trackStop() {
    }

    @Override
    public void trackComplete() {
    }

    @Override
    public void trackTimedEvent(String action, long duration) {
    }

    @Override
    public void trackSeek() {
    }

    @Override
    public void trackVideo(Video video) {
    }

    @Override
    public void trackEvent(String category, String action) {
    }

    /**
     * start is empty as well, so the track calls need no setup before them.
     */
    @Override
    public void start() {
    }

    public NoOpAnalytics() {
        Timber.i("COPPA Compliant Analytics Enabled");
    }
}

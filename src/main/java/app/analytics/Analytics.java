/*
 * Declares the usage-tracking calls the app makes: launch, screens, custom and timed events, a
 * single video, and the playback steps from play to complete, plus start().
 */
package app.analytics;

import app.model.Video;

/** Usage tracking. */
public interface Analytics {
    void trackLaunch();
    void trackScreen(String category);
    void trackPause();
    void trackResume();
    void trackDuration(long duration);
    void trackPlay();
    void trackStop();
    void trackComplete();
    void trackTimedEvent(String action, long duration);
    void trackSeek();
    void trackVideo(Video video);
    void trackEvent(String category, String action);
    void start();
}

/*
 * Holds playback state for the current video as LiveData that outlives configuration changes. Most
 * setters use postValue, so they can run off the main thread; playDalvaRio uses setValue and must
 * run on the main thread. When the model is cleared, the session is ended and the active item and
 * source are reset, but only if VideoRules says the current video needs release.
 */
package app.dalvario;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.codes.app.App;

import app.util.FeatureFlags;
import app.util.ViewHelper;
import app.model.Video;
import app.ui.DeviceInfo;
import app.ui.VideoRules;
import app.config.NavSection;
import app.config.ThemeConfig;

import java.util.Objects;
import java.util.Optional;

import timber.log.Timber;

public class DalvaRioViewModel extends ViewModel {
    /**
     * Read once when the model is built and reused for every position lookup.
     */
    public final Optional<ThemeConfig> themeConfig = DeviceInfo.themeConfig();
    public final MutableLiveData<Video> currentVideo = new MutableLiveData<>();
    /**
     * Starts as false, so observers see a value before any setPlaying call.
     */
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(Boolean.valueOf(false));
    public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
    public final MutableLiveData<Integer> playbackPosition = new MutableLiveData<>();

    public enum PlaybackState {
        PLAYING,
        STOPPED
    }

    @Override
    public void onCleared() {
        releaseSession();
    }

    public void releaseSession() {
        // A null current video maps to false, so nothing is released.
        if (Optional.ofNullable(this.currentVideo.getValue()).map(VideoRules::needsRelease).orElse(Boolean.valueOf(false)).booleanValue()) {
            App.instance.services.sessionManager().endSession();
            FeatureFlags.setActiveItem(null);
            FeatureFlags.setActiveSource(null);
        }
    }

    public void playDalvaRio() {
        Timber.d("playDalvaRio");
        // The state changes only while connectivity reports no connection. requireNonNull fails
        // fast if the playback service is absent.
        if (!App.instance.services.connectivity().isConnected()) {
            Objects.requireNonNull(App.instance.services.playbackService());
            if (this.playbackState.getValue() != PlaybackState.PLAYING) {
                this.playbackState.setValue(PlaybackState.PLAYING);
            }
        }
    }

    public void setCurrentDalvaRio(Video video) {
        Timber.d("setCurrentDalvaRio %s", video);
        // A null video is always posted, while a non-null video equal to the current one is
        // skipped.
        if (video == null || !video.equals(this.currentVideo.getValue())) {
            this.currentVideo.postValue(video);
        }
    }

    public void setPlaying(boolean isPlaying) {
        this.playing.postValue(Boolean.valueOf(isPlaying));
    }

    public void stopDalvaRio() {
        Timber.d("stopDalvaRio %s", this.currentVideo);
        // STOPPED is posted only when a video is set and the state is not already STOPPED; a null
        // state counts as not stopped.
        if (this.currentVideo.getValue() != null && this.playbackState.getValue() != PlaybackState.STOPPED) {
            this.playbackState.postValue(PlaybackState.STOPPED);
        }
    }

    public void onPositionChanged(NavSection section) {
        this.playbackPosition.postValue(ViewHelper.locate(section, this.themeConfig).position);
    }
}

package app.dalvario;

import com.codes.app.App;

import f.r.c0;
import f.r.t_2;

import app.util.FeatureFlags;
import app.util.ViewHelper;
import app.model.Video;
import app.ui.DeviceInfo;
import app.ui.VideoRules;
import app.config.NavSection;
import app.config.ThemeConfig;

import java.util.Objects;

public class DalvaRioViewModel extends c0 {
    public final j.a.t_2<ThemeConfig> videos = DeviceInfo.themeConfig();
    public final t_2<Video> currentVideo = new t_2<>();
    public final t_2<Boolean> playing = new t_2<>(Boolean.valueOf(false));
    public final t_2<PlaybackState> playbackState = new t_2<>();
    public final t_2<Integer> playbackPosition = new t_2<>();

    public enum PlaybackState {
        PLAYING,
        STOPPED
    }

    @Override
    public void a() {
        releaseSession();
    }

    public void releaseSession() {
        // Ends the session only when a current video exists and VideoRules.needsRelease holds for
        // it; with no video this is false and nothing is released.
        if (((Boolean) j.a.t_2.h((Video) this.currentVideo.d()).f(VideoRules::needsRelease).j(Boolean.valueOf(false))).booleanValue()) {
            App.instance.services.sessionManager().endSession();
            FeatureFlags.setActiveItem(null);
            FeatureFlags.setActiveSource(null);
        }
    }

    public void playDalvaRio() {
        t.a.a.d.a("playDalvaRio", new Object[0]);
        // The state only moves to PLAYING while offline; when connected, this method changes
        // nothing.
        if (!App.instance.services.connectivity().isConnected()) {
            Objects.requireNonNull(App.instance.services.playbackService());
            // Skips the update when PLAYING is already set, so observers are not notified again.
            if (this.playbackState.d() != PlaybackState.PLAYING) {
                this.playbackState.j(PlaybackState.PLAYING);
            }
        }
    }

    public void setCurrentDalvaRio(Video video) {
        t.a.a.d.a("setCurrentDalvaRio %s", video);
        // Null is always posted, so clearing notifies observers even when already null; an equal
        // video is not re-posted.
        if (video == null || !video.equals(this.currentVideo.d())) {
            this.currentVideo.i(video);
        }
    }

    public void setPlaying(boolean z) {
        this.playing.i(Boolean.valueOf(z));
    }

    public void stopDalvaRio() {
        t.a.a.d.a("stopDalvaRio %s", this.currentVideo);
        // There is nothing to stop without a current video, and STOPPED is never posted twice in a
        // row.
        if (this.currentVideo.d() != null && this.playbackState.d() != PlaybackState.STOPPED) {
            this.playbackState.i(PlaybackState.STOPPED);
        }
    }

    public void onPositionChanged(NavSection section) {
        this.playbackPosition.i(ViewHelper.locate(section, this.videos).position);
    }
}

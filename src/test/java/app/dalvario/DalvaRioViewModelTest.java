/*
 * Checks DalvaRioViewModel's playback state and current-video LiveData, and what onCleared
 * releases. Network state is driven through the Robolectric connectivity shadow, and idle runs the
 * main looper so posted values reach observers before the assertions read them.
 */
package app.dalvario;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.codes.app.App;

import app.core.net.ApiClient;
import app.model.Video;
import app.util.FeatureFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DalvaRioViewModelTest {
    static Video video(String id, String type) {
        // Builds a Video with the given id and video_type, parsed by the app's Gson.
        return ApiClient.gson.fromJson("{\"type\":\"video\",\"id\":\"" + id + "\",\"video_type\":\"" + type + "\"}", Video.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsOnlyOfflineAndStopsOnlyACurrentVideo() {
        DalvaRioViewModel model = new DalvaRioViewModel();
        List<Object> states = new ArrayList<>();
        // Every emitted state is recorded so repeated posts of the same state can be counted.
        model.playbackState.observeForever(states::add);
        model.playDalvaRio();
        assertNull(model.playbackState.getValue()); // connected: nothing changes

        shadowOf((ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, playing switches to PLAYING; a second call while already playing
        // emits nothing.
        model.playDalvaRio();
        assertEquals(DalvaRioViewModel.PlaybackState.PLAYING, model.playbackState.getValue());
        model.playDalvaRio();
        assertEquals(1, states.size());

        // Stop changes nothing while no current video is set; once a linear video is current it
        // moves to STOPPED, and a second stop adds no emission.
        model.stopDalvaRio();
        idle();
        assertEquals(DalvaRioViewModel.PlaybackState.PLAYING, model.playbackState.getValue()); // no current video
        model.setCurrentDalvaRio(video("l1", "linear"));
        model.stopDalvaRio();
        idle();
        model.stopDalvaRio();
        idle();
        assertEquals(DalvaRioViewModel.PlaybackState.STOPPED, model.playbackState.getValue());
        assertEquals(2, states.size());
    }

    @Test
    public void currentVideoAndReleaseOnClear() {
        DalvaRioViewModel model = new DalvaRioViewModel();
        List<Video> seen = new ArrayList<>();
        model.currentVideo.observeForever(seen::add);
        Video linear = video("l1", "linear");
        model.setCurrentDalvaRio(linear);
        idle();
        // An equal video is not posted again, so the first instance stays current and the observer
        // sees one value.
        model.setCurrentDalvaRio(video("l1", "linear")); // equal: not posted again
        idle();
        assertSame(linear, model.currentVideo.getValue());
        assertEquals(1, seen.size());

        App.instance.services.playbackSession = new Object();
        FeatureFlags.setActiveItem(linear);
        // With a linear video current, clearing drops the playback session and the active item.
        model.onCleared();
        assertNull(App.instance.services.playbackSession);
        assertNull(FeatureFlags.activeItem);

        Object session = App.instance.services.playbackSession = new Object();
        model.setCurrentDalvaRio(video("v2", "vod"));
        idle();
        // With a vod video, or no video, current, clearing leaves the playback session in place.
        model.onCleared();
        assertSame(session, App.instance.services.playbackSession);
        model.setCurrentDalvaRio(null);
        idle();
        assertNull(model.currentVideo.getValue());
        model.onCleared();
        assertSame(session, App.instance.services.playbackSession);
    }
}

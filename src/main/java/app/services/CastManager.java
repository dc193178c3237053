/*
 * Contract the app uses to work a cast device. It sends commands and messages, reports
 * availability and playback state, and hands out the fragments the UI embeds for control and
 * playback. Connection and pairing progress goes to the callbacks registered through
 * addConnectionCallback.
 */
package app.services;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.model.RadioStation;
import app.model.Video;
import app.remote.CastRequest;
import app.remote.CastSession;

/** The cast-device service; the app's stand-in is app.stubs.StubCastManager. */
public interface CastManager {
    /**
     * Receives connection progress: opening, a code or pairing dialog request, then registration
     * success, failure or end.
     */
    interface CastConnectionCallback {
        void showCodeDialog();
        void showPairingDialog();
        void onConnectionEnded();
        void onConnectionFailed();
        void onRegisterSuccess();
        void onConnectionOpening();
    }

    void sendCommand(String command);
    void sendMessage(String message);
    boolean isAvailable();
    boolean isPlaying();
    boolean isConnected();
    boolean isCasting();
    void addConnectionCallback(CastConnectionCallback callback);
    void removeConnectionCallback(CastConnectionCallback callback);
    Dialog createConnectDialog(Activity activity, int messageRes);
    void disconnect();
    void cancelPairing();
    void pause();
    void resume();
    Fragment getControllerFragment();
    Fragment getMiniControllerFragment();
    Fragment getPlayerFragment(Video video, boolean autoPlay);
    Fragment getStationFragment(RadioStation station);
    CastSession createSession(CastRequest.Listener listener);
    /**
     * The boolean tells whether the session started; timeoutAction is passed in alongside it.
     */
    boolean startSession(CastSession session, Runnable timeoutAction);
    void initialize();
    void openConnection();
}

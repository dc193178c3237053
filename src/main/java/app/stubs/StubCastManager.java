/*
 * CastManager that reports casting as unavailable. Every boolean query returns false, and
 * commands, pairing and connection calls are ignored. Callbacks passed to add are never stored or
 * called, dialog and session factories return null, and each fragment getter returns a new empty
 * Fragment.
 */
package app.stubs;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.remote.CastRequest;
import app.remote.CastSession;
import app.services.CastManager;
import app.model.RadioStation;
import app.model.Video;

import timber.log.Timber;

public final class StubCastManager implements CastManager {
    @Override
    public void sendCommand(String command) {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void addConnectionCallback(CastManager.CastConnectionCallback callback) {
    }

    /**
     * Because of this null, callers must null-check the connect dialog, as CastButtonFragment does
     * before setting its dismiss listener.
     */
    @Override
    public Dialog createConnectDialog(Activity activity, int message) {
        return null;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void cancelPairing() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void removeConnectionCallback(CastManager.CastConnectionCallback callback) {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void resume() {
    }

    /**
     * A new empty Fragment on each call, so callers get a Fragment rather than null.
     */
    @Override
    public Fragment getControllerFragment() {
        return new Fragment();
    }

    @Override
    public CastSession createSession(CastRequest.Listener callback) {
        // Callers get null instead of a session, and startSession returns false without running
        // timeoutAction.
        return null;
    }

    @Override
    public boolean startSession(CastSession session, Runnable timeoutAction) {
        return false;
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public Fragment getMiniControllerFragment() {
        return new Fragment();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void openConnection() {
    }

    @Override
    public Fragment getPlayerFragment(Video video, boolean autoPlay) {
        return new Fragment();
    }

    @Override
    public boolean isCasting() {
        return false;
    }

    @Override
    public Fragment getStationFragment(RadioStation station) {
        return new Fragment();
    }

    public StubCastManager() {
        Timber.i("Initialized");
    }
}

/*
 * Dismiss listener for the connect dialog that calls resetCastState(false) on the fragment when
 * the dismissal leaves nothing connected.
 */
package app.cast;

import android.content.DialogInterface;

/** The connect dialog closed without a connection: stop the "opening" animation. */
public final class ConnectDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CastButtonFragment fragment;

    public ConnectDialogDismissListener(CastButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A connection or an active cast keeps the current state, so dismissing after connecting
        // resets nothing.
        if (!fragment.castManager.isConnected() && !fragment.castManager.isCasting()) {
            fragment.resetCastState(false);
        }
    }
}

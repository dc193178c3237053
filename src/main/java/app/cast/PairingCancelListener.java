/*
 * Cancel handler for the pairing and code dialogs: it cancels pairing, then runs
 * onCastButtonClicked again, which reopens a connection unless the manager reports casting.
 */
package app.cast;

import android.content.DialogInterface;

public final class PairingCancelListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public PairingCancelListener(CastButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.castManager.cancelPairing();
        fragment.onCastButtonClicked();
    }
}

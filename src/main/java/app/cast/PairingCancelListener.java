package app.cast;

import android.content.DialogInterface;

public final class PairingCancelListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public PairingCancelListener(CastButtonFragment castButtonFragment) {
        this.fragment = castButtonFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastButtonFragment castButtonFragment = this.fragment;
        castButtonFragment.castManager.cancelPairing();
        castButtonFragment.onCastButtonClicked();
    }
}

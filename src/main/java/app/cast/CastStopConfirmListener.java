package app.cast;

import android.content.DialogInterface;

public final class CastStopConfirmListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public CastStopConfirmListener(CastButtonFragment castButtonFragment) {
        this.fragment = castButtonFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastButtonFragment castButtonFragment = this.fragment;
        castButtonFragment.castManager.cancelPairing();
        castButtonFragment.onCastButtonClicked();
    }
}

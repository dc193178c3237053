package app.cast;

import android.content.DialogInterface;

import java.util.Objects;

import timber.log.Timber;

public final class CastUnregisterListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public CastUnregisterListener(CastButtonFragment castButtonFragment) {
        this.fragment = castButtonFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastButtonFragment castButtonFragment = this.fragment;
        Objects.requireNonNull(castButtonFragment);
        Timber.d("unregistered connection");
        castButtonFragment.castManager.disconnect();
        castButtonFragment.resetCastState(false);
    }
}

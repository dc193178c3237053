/*
 * Handles Yes on the stop-casting prompt: it disconnects the fragment's cast manager, then resets
 * the button to off without a toast and posts the not-casting event.
 */
package app.cast;

import android.content.DialogInterface;

import java.util.Objects;

import timber.log.Timber;

public final class CastUnregisterListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public CastUnregisterListener(CastButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        Timber.d("unregistered connection");
        fragment.castManager.disconnect();
        fragment.resetCastState(false);
    }
}

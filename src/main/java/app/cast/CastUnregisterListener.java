package app.cast;

import android.content.DialogInterface;

import java.util.Objects;

public final class CastUnregisterListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;

    public CastUnregisterListener(CastButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        t.a.a.d.a("unregistered connection", new Object[0]);
        fragment.castManager.disconnect();
        fragment.resetCastState(false);
    }
}

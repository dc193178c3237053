package app.cast;

import android.view.View;

public final class CastButtonClickListener implements View.OnClickListener {
    public final CastButtonFragment fragment;

    public CastButtonClickListener(CastButtonFragment castButtonFragment) {
        this.fragment = castButtonFragment;
    }

    @Override
    public final void onClick(View view) {
        CastButtonFragment castButtonFragment = this.fragment;
        // After the fragment is detached, getActivity() can be null, and the button flow builds
        // dialogs from it.
        if (castButtonFragment.isAdded()) {
            castButtonFragment.onCastButtonClicked();
        }
    }
}

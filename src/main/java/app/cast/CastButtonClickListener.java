/*
 * Forwards cast-button clicks to CastButtonFragment.onCastButtonClicked, and drops them once the
 * fragment is no longer added.
 */
package app.cast;

import android.view.View;

public final class CastButtonClickListener implements View.OnClickListener {
    public final CastButtonFragment fragment;

    public CastButtonClickListener(CastButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isAdded()) {
            fragment.onCastButtonClicked();
        }
    }
}

/*
 * Stateless dialog listener with an empty click handler, so one shared INSTANCE serves every use.
 */
package app.cast;

import android.content.DialogInterface;

/** "No" to stopping the cast: the dialog closes itself, nothing else happens. */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public static final NegativeButtonListener INSTANCE = new NegativeButtonListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

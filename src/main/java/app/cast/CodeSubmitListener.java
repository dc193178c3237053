/*
 * Dialog button listener that reads the EditText when pressed and sends the trimmed text through
 * the fragment's cast manager.
 */
package app.cast;

import android.content.DialogInterface;
import android.widget.EditText;

/** Hands the pairing code the user typed to the cast manager; an empty code is ignored. */
public final class CodeSubmitListener implements DialogInterface.OnClickListener {
    public final CastButtonFragment fragment;
    public final EditText editText;

    public CodeSubmitListener(CastButtonFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first means a code made only of spaces counts as empty and is not sent.
        String code = editText.getText().toString().trim();
        if (!code.isEmpty()) {
            fragment.castManager.sendMessage(code);
        }
    }
}

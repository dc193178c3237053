// Stand-in for androidx.core.app.NotificationCompat.Action (shrunk name f.i.c.o_2): holds what the action shows and sends.
package f.i.c;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class o_2 {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final w[] remoteInputs, dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies, showsUserInterface, isContextual, authenticationRequired;
    public final int semanticAction;

    public o_2(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, w[] remoteInputs,
            w[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction,
            boolean showsUserInterface, boolean isContextual, boolean authRequired) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = intent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.isContextual = isContextual;
        this.authenticationRequired = authRequired;
    }
}

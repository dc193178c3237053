// Stand-in for androidx.core.app.NotificationCompat.Action (shrunk name f.i.c.o_2): holds what the action shows and sends.
package f.i.c;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class o_2 {
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public o_2(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, w[] remoteInputs,
            w[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction,
            boolean showsUserInterface, boolean isContextual, boolean authRequired) {
        this.title = title;
        this.actionIntent = intent;
    }
}

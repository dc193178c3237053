/*
 * Posts a single auto-cancelling notice that free play has ended. Tapping it launches the app, and
 * it carries a dismiss action built by AppUtils. Nothing is posted when no notification manager is
 * available.
 */
package com.codes.utils.notifications;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;

import com.electric.now.R;

import app.util.AppUtils;

/** Run when the free-to-play time is over (AppUtils.scheduleNotificationWork): posts notice 323123. */
public class NotificationWorker extends Worker {
    public NotificationWorker(Context context) {
        super(context);
    }

    @Override
    public void doWork() {
        Context context = getApplicationContext();
        NotificationManager manager = AppUtils.getNotificationManager(context).orElse(null);
        if (manager == null)
            return;
        NotificationCompat.Action dismiss = AppUtils.buildNotification(context, 0, R.string.dismiss, "dismiss");
        // The fixed id means that each run replaces any earlier copy of this notice instead of
        // adding a second one.
        manager.notify(323123, new NotificationCompat.Builder(context, "com.electric.now")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.free_to_play_ended))
                .setContentIntent(AppUtils.createLaunchPendingIntent(context))
                .setAutoCancel(true)
                .addAction(0, dismiss.title, dismiss.actionIntent)
                .build());
    }
}

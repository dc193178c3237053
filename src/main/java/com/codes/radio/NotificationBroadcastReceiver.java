/*
 * Handles broadcasts by action: only "dismiss" has an effect, cancelling the notification through
 * AppUtils; other actions are ignored.
 */
package com.codes.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

/** Receives the actions of the app's notification (AppUtils.buildNotification): "dismiss" dismisses it. */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the literal keeps a null action from throwing.
        if ("dismiss".equals(intent.getAction())) {
            AppUtils.cancelNotification(context);
        }
    }
}

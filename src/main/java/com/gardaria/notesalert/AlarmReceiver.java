/*
 * Turns an incoming broadcast into a status-bar notification, with a fixed heading and the
 * intent's "title" extra as the body text.
 */
package com.gardaria.notesalert;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    Context cxt;
    /**
     * The id is fixed, so each new reminder replaces any reminder notification still showing
     * instead of adding a second one.
     */
    int notifyId = 23655;

    @Override
    public void onReceive(Context context, Intent intent) {
        cxt = context ;
        String title = "Note Reminder";
        // getStringExtra returns null when the sender left out the extra.
        String msg = intent.getStringExtra("title");
        NotificationCompat.Builder mNotify = new NotificationCompat.Builder(context);

        mNotify.setSmallIcon(R.drawable.litenotemidium);
        mNotify.setContentTitle(title);
        mNotify.setContentText(msg);
        NotificationManager notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyId, mNotify.build());

        DatabaseHelper db = new DatabaseHelper(context);
    }



}

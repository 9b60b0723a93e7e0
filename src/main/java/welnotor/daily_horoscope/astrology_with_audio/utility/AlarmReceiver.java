/*
 * Posts a notification whenever this receiver gets a broadcast. The notification has the launcher
 * icon, title and message strings from resources, and a sound from the app's raw resources.
 * Tapping it opens MainActivity and removes the notification. Each notification is posted under
 * the current value of MID, which is then incremented so the next one in the same receiver object
 * gets a new id.
 */
package welnotor.daily_horoscope.astrology_with_audio.utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import welnotor.daily_horoscope.astrology_with_audio.R;
import welnotor.daily_horoscope.astrology_with_audio.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * This is an instance field, so the count lives in one receiver object. A new object starts
     * again at 0 and reuses id 0, which replaces any notification still showing under that id.
     */
    int MID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished instead of a second copy being stacked on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 is the same on every call. With FLAG_UPDATE_CURRENT, the existing
        // PendingIntent for this intent is reused and its extras are updated, rather than a new
        // one being created.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Notification sound from the app's raw resources
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);

        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getResources().getString(R.string.notificationTitle))
                .setContentText(context.getResources().getString(R.string.notificationMessage))
                .setSound(soundUri)
                .setAutoCancel(true)
                .setWhen(when)
                .setContentIntent(contentIntent);

        // Posting under an id that is already showing replaces that notification rather than
        // adding a new one.
        notificationManager.notify(MID, nBuilder.build());
        MID++;

    }

}

/*
 * Handles an alarm broadcast by advancing the stored alarm time and, if the user has enabled
 * notifications, posting the database's word of the day. Both the enabled flag and the next alarm
 * time live in the "Mypreference" preferences, and the time is advanced before the enabled check.
 * Tapping the notification opens QuoteDialogActivity with the word and meaning as extras. The two
 * branches build the same notification, but only Android 8.0 and later register a channel.
 */
package com.QualaZo.DicionariodePortugues.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;

import java.util.Locale;

public class AlarmReceiverActivity extends BroadcastReceiver{
    /**
     * Reassigned on every broadcast, so nothing carries over between deliveries.
     */
    SharedPreferences mSharedPreferences;
    Context ctx;

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;

        mSharedPreferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Defaults to false, so no notification is posted until this key is stored as true.
        boolean notiChecked = mSharedPreferences.getBoolean("notiChecked", false);

        DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(ctx);

        SharedPreferences.Editor mEditor = mSharedPreferences.edit();

        // Schedule the next alarm one day later
        long alarmTime = mSharedPreferences.getLong("alarmTime", System.currentTimeMillis());
        // The day is added to the stored time, not to now, so a late delivery keeps the same
        // clock time. If no time is stored, it becomes now plus one day.
        alarmTime += AlarmManager.INTERVAL_DAY;
        // For example, a stored time of 08:00 today becomes 08:00 tomorrow, even if this broadcast
        // arrives at 08:05.
        mEditor.putLong("alarmTime", alarmTime);
        // Runs before the early return below, so the stored time moves forward even when
        // notifications are off. apply() writes asynchronously.
        mEditor.apply();

        if (!notiChecked) {
            return;
        }

        // Android 8.0 and later drop notifications that have no registered channel, so only this
        // branch creates one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_channel_01";
            CharSequence channelName = "Mot Du Jour";

            Bean dayWord = dbHelper.WordOfTheDay();
            // Lowercased with a Portuguese-language locale, so case rules follow that language and
            // not the device default.
            String word = dayWord.getWord().toLowerCase(new Locale("pt", "POR"));
            String meaning = dayWord.getMeaning();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Building the channel on each receive is harmless: registering an id that already
            // exists keeps the user's existing channel settings.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            builder.setSmallIcon(R.drawable.app_icon_small);
            builder.setColor(Color.parseColor("#915f6d"));
            builder.setLargeIcon(BitmapFactory.decodeResource(this.ctx.getResources(), R.drawable.app_icon_medium));
            builder.setContentTitle("Mot Du Jour");
            builder.setContentText(word + " : " + meaning);
            builder.setChannelId(channelId).build();
            builder.setAutoCancel(true);

            Intent notificationIntent = new Intent(context, QuoteDialogActivity.class);
            // The same word and meaning shown in the text are passed on, so the opened screen does
            // not need to query the database.
            notificationIntent.putExtra("isQOTD",1);
            notificationIntent.putExtra("wordQOTD",word);
            notificationIntent.putExtra("meaningQOTD",meaning);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the parent activities declared for QuoteDialogActivity, so Back from the opened
            // screen leads into the app and not out of it.
            stackBuilder.addParentStack(QuoteDialogActivity.class);
            stackBuilder.addNextIntent(notificationIntent);

            PendingIntent pending;
            // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT with
            // request code 0 replaces the extras of any earlier pending intent, so a tap delivers
            // the newest word.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            else{
                pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setContentIntent(pending);

            NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
                // The fixed id 100 means each day's notification replaces the previous one if it
                // is still showing.
                mNotificationManager.notify(100, builder.build());
            }
        }
        else{
            Bean dayWord = dbHelper.WordOfTheDay();
            String word = dayWord.getWord().toLowerCase(new Locale("pt", "POR"));
            String meaning = dayWord.getMeaning();

            // Passed only to satisfy the builder's constructor; below Android 8.0 the platform
            // ignores channels.
            String channelId = "my_channel_01";

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setSmallIcon(R.drawable.app_icon_small);
            builder.setColor(Color.parseColor("#915f6d"));
            builder.setLargeIcon(BitmapFactory.decodeResource(this.ctx.getResources(), R.drawable.app_icon_medium));
            builder.setContentTitle("Mot Du Jour");
            builder.setContentText(word + " : " + meaning);
            builder.setAutoCancel(true);

            Intent notificationIntent = new Intent(context, QuoteDialogActivity.class);
            notificationIntent.putExtra("isQOTD",1);
            notificationIntent.putExtra("wordQOTD",word);
            notificationIntent.putExtra("meaningQOTD",meaning);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(QuoteDialogActivity.class);
            stackBuilder.addNextIntent(notificationIntent);

            // No mutability flag is needed because this branch only runs below Android 8.0.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            PendingIntent pending = stackBuilder.getPendingIntent(0, flags);
            builder.setContentIntent(pending);

            NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.notify(100, builder.build());
            }
        }
    }

}

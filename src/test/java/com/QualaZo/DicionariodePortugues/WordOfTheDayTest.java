/*
 * Checks the daily word notification under Robolectric. A helper opens the home screen, fires the
 * alarm it scheduled and runs the main looper. The tests then inspect the notification manager and
 * open the dialog that the notification's tap intent targets.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.activity.Home_Programe_Activity;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WordOfTheDayTest extends AppTest {

    /** Fires the daily alarm that Home schedules. */
    private static NotificationManager fireAlarm() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(Home_Programe_Activity.class);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Read before firing so the check below can show the alarm handling moved the stored time
        // on by exactly one day (24 × 60 × 60 × 1000 = 86400000 ms).
        long next = prefs().getLong("alarmTime", 0);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // Idling the main looper lets the work started by the sent intent finish before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next + 86400000L, prefs().getLong("alarmTime", 0));
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void withRemindersOffTheTimeMovesOnADayAndNothingIsPosted() throws Exception {
        // Reminders are left at their default here, which the test name gives as off.
        assertEquals(0, shadowOf(fireAlarm()).size());
    }

    @Test
    public void postsAWordWithItsOwnMeaningThatOpensTheWordDialog() throws Exception {
        // Set before fireAlarm so the alarm handling sees reminders switched on.
        prefs().edit().putBoolean("notiChecked", true).commit();
        NotificationManager notifications = fireAlarm();
        assertEquals(1, shadowOf(notifications).size());
        // The posted notification is looked up by id 100.
        Notification posted = shadowOf(notifications).getNotification(100);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        String word = tap.getStringExtra("wordQOTD");
        String meaning = tap.getStringExtra("meaningQOTD");

        assertEquals("Mot Du Jour", shadowOf(posted).getContentTitle());
        assertEquals(word + " : " + meaning, shadowOf(posted).getContentText());
        // Exactly one dictionary row must hold this word with this meaning, so the text cannot
        // pair a word with another entry's meaning.
        assertEquals(1, DatabaseUtils.queryNumEntries(db().getDb(), "tblDictionary", "search = ? and meaning = ?",
                new String[]{word, meaning}));

        // Started with the same intent a tap would send, so the dialog reads the word from those
        // extras.
        QuoteDialogActivity dialog = Robolectric.buildActivity(QuoteDialogActivity.class, tap).setup().get();
        assertEquals(word, ((TextView) dialog.findViewById(R.id.txtWord)).getText().toString());
        // The favourites checkbox stays hidden when the dialog is opened from the notification.
        assertEquals(View.GONE, dialog.findViewById(R.id.checkFav).getVisibility());
    }
}

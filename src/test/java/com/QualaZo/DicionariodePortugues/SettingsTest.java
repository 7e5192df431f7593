/*
 * Covers the settings tab (4). It checks that a theme button stores the colour and restarts Home,
 * and that the font, size and text-colour dialogs store their choices, which TexteView and the
 * reopened screen then use. It also checks that the reminder time picker stores, schedules and
 * displays the time and that the reminder checkbox toggles its stored flag.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.QualaZo.DicionariodePortugues.ClassNadapter.TexteView;
import com.QualaZo.DicionariodePortugues.activity.Home_Programe_Activity;
import com.QualaZo.DicionariodePortugues.activity.Settings_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class SettingsTest extends AppTest {

    @Test
    public void aColourButtonStoresTheThemeAndRestartsHome() {
        Settings_Activity settings = startTab(4, Settings_Activity.class);
        // The fourth colour button stores the colour resource g3 and replaces Settings with a new
        // Home.
        settings.findViewById(R.id.btncolor4).performClick();
        assertEquals(R.color.g3, prefs().getInt("themeColor", 0));
        assertTrue(settings.isFinishing());
        assertEquals(Home_Programe_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fontSizeAndFontColourChoicesAreStoredAndUsed() {
        Settings_Activity settings = startTab(4, Settings_Activity.class);
        settings.findViewById(R.id.row_font).performClick();
        // The fifth font row stores "arabic5", which TexteView loads from the matching asset file.
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_font_5).performClick();
        assertEquals("arabic5", prefs().getString("typeFont", null));
        assertEquals(Typeface.createFromAsset(settings.getAssets(), "fonts/arabic5.ttf"), new TexteView(settings).getTypeface());

        settings.findViewById(R.id.row_sizefont).performClick();
        // Item 2 of the size list is stored as "alta", later shown in the font label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("alta", prefs().getString("select_fonts", null));

        settings.findViewById(R.id.row_color).performClick();
        // The colour dialog's view is a row of 12 swatches; the chosen colour is the one in the
        // fifth swatch's background.
        LinearLayout swatches = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(12, swatches.getChildCount());
        swatches.getChildAt(4).performClick();
        // The choice is stored only once OK is pressed.
        press(DialogInterface.BUTTON_POSITIVE);
        int chosen = ((ColorDrawable) swatches.getChildAt(4).getBackground()).getColor();
        assertEquals(chosen, prefs().getInt("colorFont", 0));
        assertEquals(chosen, new TexteView(settings).getCurrentTextColor());

        // A freshly started Settings reads the stored size back into its label.
        TextView label = startTab(4, Settings_Activity.class).findViewById(R.id.font_label);
        assertEquals("Tamanho do texto  :  alta", label.getText().toString());
    }

    @Test
    public void theReminderTimeIsStoredShownAndScheduledAndTheCheckboxStored() {
        Settings_Activity settings = startTab(4, Settings_Activity.class);
        settings.findViewById(R.id.row_alarm).performClick();
        TimePicker picker = ShadowDialog.getLatestDialog().findViewById(com.android.internal.R.id.timePicker);
        // 0:01 has almost always passed today, so the first reminder is tomorrow's.
        picker.setHour(0);
        picker.setMinute(1);
        press(DialogInterface.BUTTON_POSITIVE);

        // The stored time is in epoch milliseconds and should read back as 0:01 local time, later
        // than now.
        long alarmTime = prefs().getLong("alarmTime", 0);
        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(alarmTime);
        assertEquals(0, stored.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, stored.get(Calendar.MINUTE));
        assertTrue(alarmTime > System.currentTimeMillis());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The reminder wakes the device and fires at the stored time.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(alarmTime, alarm.getTriggerAtMs());

        settings = startTab(4, Settings_Activity.class);
        // The reopened screen shows hour and minute without padding and seconds as "00".
        assertEquals("0 : 1 : 00", ((TextView) settings.findViewById(R.id.alarmvalue)).getText().toString());
        CheckBox reminder = settings.findViewById(R.id.noticheckBox);
        // Each click flips notiChecked in the preferences, first to true, then to false.
        reminder.performClick();
        assertEquals(true, prefs().getBoolean("notiChecked", false));
        reminder.performClick();
        assertEquals(false, prefs().getBoolean("notiChecked", true));
    }
}

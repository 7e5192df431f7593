/*
 * Starts the screens from the splash screen on and checks what launch sets up. The splash title
 * takes the stored theme colour, and the splash hands over to Home after its delay. Home builds
 * five tabs and uses the theme colour for its header card and status bar. It schedules a daily
 * reminder alarm at the stored time.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.activity.AddWord_Activity;
import com.QualaZo.DicionariodePortugues.activity.Favs_Activity;
import com.QualaZo.DicionariodePortugues.activity.Hists_Activity;
import com.QualaZo.DicionariodePortugues.activity.Home_Programe_Activity;
import com.QualaZo.DicionariodePortugues.activity.MyDictActivity;
import com.QualaZo.DicionariodePortugues.activity.Settings_Activity;
import com.QualaZo.DicionariodePortugues.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTabHost;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void splashShowsTitleThenOpensHomeAndFinishes() {
        // Stored before the splash starts so its title is coloured from it.
        prefs().edit().putInt("themeColor", R.color.g3).commit();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        TextView title = splash.findViewById(R.id.book_txt);
        assertEquals(splash.getColor(R.color.g3), title.getCurrentTextColor());
        assertNotNull(title.getTypeface());

        // Advancing the main looper 1.5 seconds lets the splash delay run out, start Home and
        // finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Home_Programe_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void homeHasFiveTabsInThemeColourAndSchedulesTheDailyAlarm() {
        prefs().edit().putInt("themeColor", R.color.g7).commit();
        home = Robolectric.setupActivity(Home_Programe_Activity.class);

        // The tab order that startTab's indices rely on.
        Class<?>[] tabs = {MyDictActivity.class, Favs_Activity.class, Hists_Activity.class,
                AddWord_Activity.class, Settings_Activity.class};
        String[] titles = {"Dicionário de Português", "Favoritos", "Histórico", "Adicionar", "Definições"};
        for (int i = 0; i < 5; i++) {
            tabHost().setCurrentTab(i);
            ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(tabHost()).getCurrentTabSpec());
            assertEquals(tabs[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
            TextView title = tab.getIndicatorAsView().findViewById(R.id.tab_title);
            assertEquals(titles[i], title.getText().toString());
            assertNotNull(((ImageView) tab.getIndicatorAsView().findViewById(R.id.tab_icon)).getDrawable());
        }
        int colour = home.getColor(R.color.g7);
        // The theme colour is applied to the header card and the status bar.
        assertEquals(colour, ((CardView) home.findViewById(R.id.RelativeLayout02)).getCardBackgroundColor().getDefaultColor());
        assertEquals(colour, home.getWindow().getStatusBarColor());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The reminder repeats every day at the time Home stores under alarmTime.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(prefs().getLong("alarmTime", 0), alarm.getTriggerAtMs());
    }

    @Test
    public void homeKeepsTheStoredReminderTimeOfDayAndStartsAfterNow() {
        long day = AlarmManager.INTERVAL_DAY;
        // 1234567 ms is 20 min 34.567 s past midnight of the epoch day, a trigger time far in the
        // past.
        prefs().edit().putLong("alarmTime", 1234567L).commit();
        home = Robolectric.setupActivity(Home_Programe_Activity.class);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        long trigger = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        // Home keeps that time of day, counted in whole days from the epoch, and moves it to the
        // next day after now.
        assertEquals(1234567L, trigger % day);
        assertTrue(trigger > System.currentTimeMillis() && trigger <= System.currentTimeMillis() + day);
        // The moved trigger is written back, so the stored time is no longer in the past.
        assertEquals(trigger, prefs().getLong("alarmTime", 0));
    }
}

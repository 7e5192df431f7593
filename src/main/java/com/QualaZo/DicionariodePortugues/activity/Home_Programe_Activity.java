/*
 * Main screen: a TabActivity whose five tabs each host one activity, covering the dictionary,
 * favourites, history, adding a word and settings. On creation it first schedules a daily
 * repeating broadcast to AlarmReceiverActivity, saving the next trigger time in "Mypreference".
 * Next it colors the status bar and the header card from the stored themeColor resource id.
 * Finally it builds the tab specs and adds them in a fixed order. The history and favourites
 * screens depend on that order when they refresh by switching tabs. A static initializer loads a
 * native library before any instance is created.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.R;
import com.QualaZo.DicionariodePortugues.notification.AlarmReceiverActivity;

@SuppressWarnings("deprecation")
public class Home_Programe_Activity extends TabActivity {
    private TabHost tabHost;
    private TabHost.TabSpec DictTabSpec;
    private TabHost.TabSpec FavTabSpec;
    private TabHost.TabSpec HistTabSpec;
    private TabHost.TabSpec AddTabSpec;
    private TabHost.TabSpec SetTabSpec;

    private String Dict, Fav, Hist, Add, Set;

    private int drawableDictTab;
    private int drawableFavTab;
    private int drawableHistTab;
    private int drawableAddTab;
    private int drawableSetTab;

    private Intent Dict_activity_intent;
    private Intent Fav_activity_intent;
    private Intent Hist_activity_intent;
    private Intent Add_activity_intent;
    private Intent Set_activity_intent;
    CardView relativ02;

    String prefixNet="net.";
    String prefixMolapps="molapps.";

    SharedPreferences mSharedPreferences;
    String myPreference="Mypreference";

    static{
        // Runs once, when the class is loaded. If the library is missing, System.loadLibrary
        // throws UnsatisfiedLinkError and this activity cannot start.
        System.loadLibrary("hello-neon");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Loads the APK's secondary dex files so that classes stored there can be used.
        MultiDex.install(this);

        setContentView(R.layout.home_programe_activity);

        mSharedPreferences =getApplicationContext().getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        int colId = mSharedPreferences.getInt("themeColor", R.color.g10);

        Intent receiverIntent = new Intent(this, AlarmReceiverActivity.class);
        PendingIntent pendingIntent ;


        // From Android 12 (API S), a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is passed there. Older versions get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, receiverIntent, 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Each launch replaces the earlier repeating alarm with the same PendingIntent, starting
        // from the stored reminder time, or 24 hours from now when none is stored yet. A stored
        // time that has passed moves on by whole days, so the alarm does not fire at once.
        long alarmTime = mSharedPreferences.getLong("alarmTime", AlarmManager.INTERVAL_DAY + System.currentTimeMillis());
        // Example: a stored time 74 hours in the past is advanced four times, to -50, -26 and -2
        // hours and then +22 hours, so the alarm is set 22 hours from now.
        while (alarmTime <= System.currentTimeMillis()) {
            alarmTime += AlarmManager.INTERVAL_DAY;
        }
        // The advanced time is saved so the next launch starts from it. apply writes to disk in
        // the background.
        editor.putLong("alarmTime", alarmTime);
        editor.apply();

        // RTC uses wall-clock time and does not wake the device, so a due alarm fires the next
        // time the device is awake.
        alarmManager.setRepeating(AlarmManager.RTC, alarmTime,
                AlarmManager.INTERVAL_DAY, pendingIntent);

        // setStatusBarColor exists from API 21 onward. The color only shows if the translucent
        // flag is cleared and the system-bar-background flag is set first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colId));
        }

        // Tamper check: crash and close if the package name does not match
        String[] helloWordStr=getResources().getStringArray(R.array.androiders);
        if(this.getPackageName().compareTo(helloWordStr[0]+ helloWordStr[1]+ helloWordStr[2]+ helloWordStr[3])!=0) {
            ((String) null).getBytes();
            finish();
        }
        relativ02 = (CardView) findViewById(R.id.RelativeLayout02);

        relativ02.setCardBackgroundColor(getResources().getColor(colId));

        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        Dict = getResources().getString(R.string.app_name);
        Fav = getResources().getString(R.string.fav_name);
        Hist = getResources().getString(R.string.his_name);
        Add = getResources().getString(R.string.Add_name);
        Set = getResources().getString(R.string.set_name);

        drawableDictTab = R.drawable.ic_dict;
        drawableFavTab = R.drawable.ic_fav_name;
        drawableHistTab = R.drawable.ic_hist_name;
        drawableAddTab = R.drawable.ic_add_name;
        drawableSetTab = R.drawable.ic_set_name;

        DictTabSpec = tabHost.newTabSpec(Dict);
        FavTabSpec = tabHost.newTabSpec(Fav);
        HistTabSpec = tabHost.newTabSpec(Hist);
        AddTabSpec = tabHost.newTabSpec(Add);
        SetTabSpec = tabHost.newTabSpec(Set);

        // The tag and the label of each tab are the same localized string from resources.
        DictTabSpec.setIndicator(getIndicator(Dict, drawableDictTab));
        FavTabSpec.setIndicator(getIndicator(Fav, drawableFavTab));
        HistTabSpec.setIndicator(getIndicator(Hist, drawableHistTab));
        AddTabSpec.setIndicator(getIndicator(Add, drawableAddTab));
        SetTabSpec.setIndicator(getIndicator(Set, drawableSetTab));

        Dict_activity_intent = new Intent().setClass(this, MyDictActivity.class);
        Fav_activity_intent = new Intent().setClass(this, Favs_Activity.class);
        Hist_activity_intent = new Intent().setClass(this, Hists_Activity.class);
        Add_activity_intent = new Intent().setClass(this, AddWord_Activity.class);
        Set_activity_intent = new Intent().setClass(this, Settings_Activity.class);

        DictTabSpec.setContent(Dict_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        FavTabSpec.setContent(Fav_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        HistTabSpec.setContent(Hist_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        AddTabSpec.setContent(Add_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        SetTabSpec.setContent(Set_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // The order of these calls sets the tab indices: 0 dictionary, 1 favourites, 2 history, 3
        // add and 4 settings. Favs_Activity switches to index 1 and Hists_Activity to index 2 when
        // they refresh, so reordering these calls breaks both screens.
        tabHost.addTab(DictTabSpec);
        tabHost.addTab(FavTabSpec);
        tabHost.addTab(HistTabSpec);
        tabHost.addTab(AddTabSpec);
        tabHost.addTab(SetTabSpec);

        // TabHost already shows the first tab once it is added. This call only marks its indicator
        // as selected in the tab widget.
        tabHost.getTabWidget().setCurrentTab(0);

    }

    /**
     * Inflates a fresh tab layout and sets its icon and title only when drawableId is non-zero.
     * With 0, the layout is returned with its default content. Every call in onCreate passes a
     * non-zero drawable id.
     */
    private View getIndicator(String tabName, int drawableId) {
        View v = View.inflate(this, R.layout.tabs_menu_background, null);
        TextView titleTab;
        ImageView tabIcon;
        if (drawableId != 0) {
            tabIcon = (ImageView) v.findViewById(R.id.tab_icon);
            tabIcon.setImageResource(drawableId);
            titleTab = (TextView) v.findViewById(R.id.tab_title);
            titleTab.setText(tabName);
        }
        return v;
    }

}

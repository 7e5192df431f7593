/*
 * Base for every app test. It resets the database singleton before each test and gives shared
 * access to the helper and the preference file. It also starts a tab activity the way Home's
 * TabHost would, and offers helpers to read started intents, run adapter filters to completion and
 * press alert buttons.
 */
package com.QualaZo.DicionariodePortugues;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Filterable;
import android.widget.TabHost;

import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.activity.Home_Programe_Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Runs the screens as the app joins them: Home first, each tab activity with Home as its parent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by startTab, so tabHost() only works after a tab has been started.
     */
    protected Home_Programe_Activity home;

    @Before
    public void resetDatabaseHelper() {
        // The singleton would keep the previous test's context, whose database folder is gone.
        ReflectionHelpers.setStaticField(DictionaryDBOpenHelper.class, "helperInstance", null);
    }

    /**
     * Uses the application context, the same one the activities pass to getInstance, so tests see
     * the screens' database.
     */
    protected static DictionaryDBOpenHelper db() {
        return DictionaryDBOpenHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    protected TabHost tabHost() {
        return home.findViewById(android.R.id.tabhost);
    }

    /**
     * Builds Home, selects the tab at index and takes that tab's content intent. It creates the
     * tab activity from that intent and sets Home as its parent before setup runs create, start
     * and resume. Tab indices run 0 dictionary, 1 favourites, 2 history, 3 add word, 4 settings.
     */
    protected <T extends Activity> T startTab(int index, Class<T> tabClass) {
        home = Robolectric.setupActivity(Home_Programe_Activity.class);
        tabHost().setCurrentTab(index);
        Intent intent = shadowOf(shadowOf(tabHost()).getCurrentTabSpec()).getContentAsIntent();
        ActivityController<T> controller = Robolectric.buildActivity(tabClass, intent);
        shadowOf(controller.get()).setParent(home);
        return controller.setup().get();
    }

    /**
     * Removes and returns the next recorded started intent, so two calls return two different
     * starts.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs a filter, which works on its own thread and publishes on the main looper. */
    protected static void filter(Object adapter, String text) throws InterruptedException {
        // A one-element array lets the completion lambda set a flag the loop can read.
        boolean[] done = {false};
        ((Filterable) adapter).getFilter().filter(text, count -> done[0] = true);
        // Polls up to 1000 times with a 5 ms sleep, about 5 seconds. It returns silently if the
        // filter never completes, so the following assertion is what fails.
        for (int i = 0; i < 1000 && !done[0]; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks a button of the latest dialog, then idles the main looper so work posted by the click
     * has run before the caller asserts.
     */
    protected static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Calls the database helper, the alert helper and the three list adapters directly, without going
 * through screens. It checks the search limit and prefix rule, the quiz and word-of-the-day picks,
 * when the alert has an OK button, and each adapter's filter.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.ClassNadapter.FavListViewAdapter;
import com.QualaZo.DicionariodePortugues.ClassNadapter.HistDictionaryAdapter;
import com.QualaZo.DicionariodePortugues.ClassNadapter.MyDictAdapter;
import com.QualaZo.DicionariodePortugues.activity.PolicyActivity;
import com.QualaZo.DicionariodePortugues.notification.AlertDialogManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The helper calls and the database rules that the screens rest on. */
public class HelpersTest extends AppTest {

    @Test
    public void searchMatchesThePrefixOfTheSearchColumnUpToThirtyWords() {
        // Thirty results for "cas", each starting with it in lower case, whatever case the stored
        // word has.
        List<Bean> found = db().getAllSearchData("cas");
        assertEquals(30, found.size());
        for (Bean bean : found) {
            assertTrue(bean.getWord(), bean.getWord().toLowerCase().startsWith("cas"));
        }
        for (Bean bean : db().getAllSearchData("asa")) {
            assertTrue(bean.getWord(), bean.getWord().toLowerCase().startsWith("asa"));
        }
        // A prefix with no matching word gives an empty list.
        assertEquals(0, db().getAllSearchData("qqq").size());
    }

    @Test
    public void quizGivesFourDistinctWordsAndWordOfTheDayOne() {
        List<Bean> quiz = db().Quiz();
        assertEquals(4, quiz.size());
        // Four entries with four different ids, so the quiz never repeats a word.
        assertEquals(4, quiz.stream().mapToInt(Bean::getId).distinct().count());
        assertTrue(db().WordOfTheDay().getWord().length() > 0);
    }

    @Test
    public void alertDialogManagerAddsOkOnlyWhenAStatusIsGiven() {
        // PolicyActivity only serves as a running activity to host the dialogs.
        Activity activity = Robolectric.setupActivity(PolicyActivity.class);
        // A null status adds no OK button, so the positive button stays hidden.
        new AlertDialogManager().showAlertDialog(activity, "Aviso", "Sem botão", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

        // Any non-null status, even false, adds the OK button.
        new AlertDialogManager().showAlertDialog(activity, "Aviso", "Com botão", false);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void theAdaptersFilterBySubstringAndAnEmptyTextBringsAllBack() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // "Casa" and "acaso" contain "cas", but "mesa" does not, so each filter should keep two of
        // the three.
        ArrayList<Bean> words = new ArrayList<>(Arrays.asList(
                new Bean("Casa", "house"), new Bean("acaso", "chance"), new Bean("mesa", "table")));
        FavListViewAdapter favourites = new FavListViewAdapter(app, words);
        HistDictionaryAdapter history = new HistDictionaryAdapter(app, words);
        MyDictAdapter dictionary = new MyDictAdapter(app, words);

        // The favourites filter gets upper-case text, so it must match regardless of case.
        filter(favourites, "CAS");
        filter(history, "cas");
        filter(dictionary, "cas");
        assertEquals(2, favourites.getCount());
        assertEquals(2, history.getCount());
        assertEquals(2, dictionary.getItemCount());

        // An empty filter text restores all three words in each adapter.
        filter(favourites, "");
        filter(history, "");
        filter(dictionary, "");
        assertEquals(3, favourites.getCount());
        assertEquals(3, history.getCount());
        assertEquals(3, dictionary.getItemCount());
    }
}

/*
 * Covers the favourites tab (1) and the history tab (2): rows built from the stored data,
 * filtering, unfavouriting a row, and the clear-all button whose confirm dialog deletes only on
 * OK. For history it also checks that stored HTML is shown rendered, and that the word dialog
 * opened from a history row offers no favourite control.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.activity.Favs_Activity;
import com.QualaZo.DicionariodePortugues.activity.Hists_Activity;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The favourites and history tabs. */
public class ListTabsTest extends AppTest {

    /**
     * Builds a fresh row view through the adapter with no view to reuse, so no layout pass is
     * needed.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void favouritesListsUnfavouritesAndClearsAllOnlyOnOk() throws InterruptedException {
        // Three favourites by dictionary id; word id 4 is "a gente", which the first row must
        // show.
        db().FavouriteWord("4");
        db().FavouriteWord("9");
        db().FavouriteWord("12");
        ListView list = startTab(1, Favs_Activity.class).findViewById(R.id.favList);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("a gente", ((TextView) row(list, 0).findViewById(R.id.view_eng)).getText().toString());

        // Filtering first makes row 0 the favourite matching "prop"; unfavouriting it leaves two,
        // with id 12 second.
        filter(list.getAdapter(), "prop");
        row(list, 0).findViewById(R.id.btnFavourite).performClick();
        assertEquals(2, db().getAllFavouriteData().size());
        assertEquals(12, db().getAllFavouriteData().get(1).getId());

        list.getRootView().findViewById(R.id.btn_delet).performClick();
        // Cancelling the confirm dialog keeps the favourites.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db().getAllFavouriteData().size());
        list.getRootView().findViewById(R.id.btn_delet).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db().getAllFavouriteData().size());
    }

    @Test
    public void historyShowsReadableMeaningsAndClearsAllOnOk() throws InterruptedException {
        // The meaning is stored as raw HTML and comes back unchanged from getAllHistoryData.
        db().InsertHistoryWord("coração", "heart; <i>core</i>, ação", null);
        assertEquals("heart; <i>core</i>, ação", db().getAllHistoryData().get(0).getMeaning());
        ListView list = startTab(2, Hists_Activity.class).findViewById(R.id.histList);
        View first = row(list, 0);
        assertEquals("coração", ((TextView) first.findViewById(R.id.text_eng)).getText().toString());
        // The history row renders the HTML, so the italic tags do not appear.
        assertEquals("heart; core, ação", ((TextView) first.findViewById(R.id.text_bang)).getText().toString());

        // The row's id is a history id, so the word dialog offers no favourite control.
        filter(list.getAdapter(), "cora");
        row(list, 0).findViewById(R.id.lyadpater).performClick();
        Intent opened = nextStarted();
        // Qid carries the history row's id, not a dictionary word id.
        assertEquals(db().getAllHistoryData().get(0).getId(), opened.getIntExtra("Qid", 0));
        QuoteDialogActivity dialog = Robolectric.buildActivity(QuoteDialogActivity.class, opened).setup().get();
        assertEquals("coração", ((TextView) dialog.findViewById(R.id.txtWord)).getText().toString());
        assertEquals("heart; core, ação", ((TextView) dialog.findViewById(R.id.txtMeaning)).getText().toString());
        View favourite = dialog.findViewById(R.id.checkFav);
        assertEquals(View.GONE, favourite.getVisibility());
        // The history tap passes no qFav, so no listener is attached and even a click stores no
        // favourite.
        favourite.performClick();
        assertEquals(0, db().getAllFavouriteData().size());

        list.getRootView().findViewById(R.id.btn_delet).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db().getAllHistoryData().size());
        // OK in the confirm dialog deletes every history row.
        list.getRootView().findViewById(R.id.btn_delet).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db().getAllHistoryData().size());
    }
}

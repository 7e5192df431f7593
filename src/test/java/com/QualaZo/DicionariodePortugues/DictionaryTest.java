/*
 * Covers the dictionary tab end to end: the row count with banners, the prefix search and the
 * font-size preference. It also covers the tap that opens the word dialog and writes history, the
 * favourite stars with their filter, and the dialog's own favourite checkbox. Rows are reached by
 * laying out the RecyclerView, because view holders exist only for laid-out positions.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.activity.MyDictActivity;
import com.QualaZo.DicionariodePortugues.activity.QuoteDialogActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class DictionaryTest extends AppTest {

    /**
     * Measures and lays out the list at 1080 by 4000 pixels so the holders near the top exist;
     * findViewHolderForAdapterPosition returns null for positions not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String word(View row) {
        return ((TextView) row.findViewById(R.id.view_eng)).getText().toString();
    }

    @Test
    public void listsEveryWordWithABannerAtEverySixthPlaceAndSearchesByPrefix() {
        // Stored before the tab starts so the adapter picks the largest text size when it binds.
        prefs().edit().putString("select_fonts", "muito grande").commit();
        MyDictActivity dict = startTab(0, MyDictActivity.class);
        RecyclerView list = dict.findViewById(R.id.recyclerView);
        List<Bean> words = db().getAllwords();

        // 500 words plus one banner every sixth place starting at position 3 (3, 9, …, 597) gives
        // 100 banners and 600 rows.
        assertEquals(500 + 100, list.getAdapter().getItemCount());
        assertTrue(row(list, 3) instanceof AdView);
        // Positions 0 to 2 are words 0 to 2; after the banner at 3, position 4 is word 3, and
        // after the banner at 9, position 10 is word 8.
        assertEquals(words.get(2).getWord(), word(row(list, 2)));
        assertEquals(words.get(3).getWord(), word(row(list, 4)));
        assertEquals(words.get(8).getWord(), word(row(list, 10)));
        TextView meaning = row(list, 0).findViewById(R.id.view_bang);
        // "muito grande" gives the meaning text 26 sp, compared in pixels through scaledDensity.
        assertEquals(26 * dict.getResources().getDisplayMetrics().scaledDensity, meaning.getTextSize(), 0.01);

        EditText search = dict.findViewById(R.id.editSearch);
        search.setText("cas");
        List<Bean> matches = db().getAllSearchData("cas");
        // The prefix "cas" yields 30 words, with banners at 3, 9, 15, 21, 27 and 33, so 36 rows.
        assertEquals(30 + 6, list.getAdapter().getItemCount());
        assertEquals(matches.get(3).getWord(), word(row(list, 4)));

        search.setText("");
        // Emptying the field brings back the full 600-row list.
        assertEquals(600, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheWordDialogAndWritesHistory() {
        RecyclerView list = startTab(0, MyDictActivity.class).findViewById(R.id.recyclerView);
        Bean first = db().getAllwords().get(0);

        // The tap target is the row's layout, not the row view itself.
        row(list, 0).findViewById(R.id.lyadpater).performClick();
        Intent dialog = nextStarted();
        assertEquals(QuoteDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(first.getId(), dialog.getIntExtra("Qid", -1));
        assertEquals(first.getWord(), dialog.getStringExtra("QWord"));
        assertEquals(first.getMeaning(), dialog.getStringExtra("qMeaning"));
        // Word 0 is not a favourite, so the flag travels as "0" and the dialog shows an unchecked
        // box.
        assertEquals("0", dialog.getStringExtra("qFav"));
        // The tap also records the word in history before the dialog is shown.
        assertEquals(first.getWord(), db().getAllHistoryData().get(0).getWord());

        QuoteDialogActivity shown = Robolectric.buildActivity(QuoteDialogActivity.class, dialog).setup().get();
        assertEquals(first.getWord(), ((TextView) shown.findViewById(R.id.txtWord)).getText().toString());
        assertEquals(first.getMeaning(), ((TextView) shown.findViewById(R.id.txtMeaning)).getText().toString());
    }

    @Test
    public void theStarsFavouriteAWordAndTheRowKeepsItsState() throws InterruptedException {
        RecyclerView list = startTab(0, MyDictActivity.class).findViewById(R.id.recyclerView);
        // Row 1 shows the not-favourite star; clicking it stores word id 2 as a favourite.
        row(list, 1).findViewById(R.id.btnUnFavourite).performClick();
        assertEquals(2, db().getAllFavouriteData().get(0).getId());

        // The adapter is told to rebind row 1 so its stars and the tap's qFav reflect the stored
        // state.
        list.getAdapter().notifyItemChanged(1);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btnFavourite).getVisibility());
        row(list, 1).findViewById(R.id.lyadpater).performClick();
        assertEquals("1", nextStarted().getStringExtra("qFav"));

        row(list, 1).findViewById(R.id.btnFavourite).performClick();
        assertEquals(0, db().getAllFavouriteData().size());
        list.getAdapter().notifyItemChanged(1);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btnUnFavourite).getVisibility());

        // After filtering on "a par", row 0 holds word id 7, so the stars work on the filtered
        // list.
        filter(list.getAdapter(), "a par");
        row(list, 0).findViewById(R.id.btnUnFavourite).performClick();
        assertEquals(7, db().getAllFavouriteData().get(0).getId());
    }

    @Test
    public void theDialogsFavouriteControlStoresTheNewState() {
        // Passes the extras the way a list passes them, including a qFav flag, so the checkbox is
        // shown.
        Intent intent = new Intent().putExtra("Qid", 7).putExtra("QWord", "a par")
                .putExtra("qMeaning", "<b>aware</b>").putExtra("qFav", "0");
        QuoteDialogActivity dialog = Robolectric.buildActivity(QuoteDialogActivity.class, intent).setup().get();
        CheckBox favourite = dialog.findViewById(R.id.checkFav);
        // The meaning is rendered from HTML, so the bold tags do not appear in the text.
        assertEquals("aware", ((TextView) dialog.findViewById(R.id.txtMeaning)).getText().toString());
        assertEquals(false, favourite.isChecked());

        favourite.performClick();
        assertEquals(true, favourite.isChecked());
        assertEquals(7, db().getAllFavouriteData().get(0).getId());
        favourite.performClick();
        assertEquals(0, db().getAllFavouriteData().size());
    }
}

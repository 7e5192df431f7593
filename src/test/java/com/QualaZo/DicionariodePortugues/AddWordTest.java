/*
 * Drives the add-word tab (tab 3) through its Save and Clear buttons. It checks the database and
 * the latest alert dialog's title afterwards: a full save stores the word, a save with a field
 * missing stores nothing.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.widget.EditText;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.activity.AddWord_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class AddWordTest extends AppTest {

    @Test
    public void saveStoresTheWordUnderTheNextIdAndClearsTheFields() {
        AddWord_Activity add = startTab(3, AddWord_Activity.class);
        EditText word = add.findViewById(R.id.editWord);
        EditText meaning = add.findViewById(R.id.editMeaning);
        // Row count before saving; the new word is expected to get the id count + 1, e.g. 500 rows
        // give id 501.
        long count = DatabaseUtils.queryNumEntries(db().getDb(), "tblDictionary");
        word.setText("cafuné");
        meaning.setText("carinho na cabeça");
        add.findViewById(R.id.btnSave).performClick();

        // Prefix search on the new word must find exactly this one row, so no existing word starts
        // with it.
        List<Bean> found = db().getAllSearchData("cafuné");
        assertEquals(1, found.size());
        assertEquals(count + 1, found.get(0).getId());
        assertEquals("carinho na cabeça", found.get(0).getMeaning());
        assertEquals("", word.getText().toString());
        assertEquals("", meaning.getText().toString());
        // A successful save is confirmed by an alert whose title is read back through the
        // Robolectric shadow.
        assertEquals("enregistré", shadowTitle());
    }

    @Test
    public void anEmptyFieldStoresNothingAndClearEmptiesBoth() {
        AddWord_Activity add = startTab(3, AddWord_Activity.class);
        EditText word = add.findViewById(R.id.editWord);
        EditText meaning = add.findViewById(R.id.editMeaning);
        word.setText("cafuné");
        // Only the word is filled here, so Save must fail with the error dialog and store nothing.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Erreur", shadowTitle());
        assertEquals(0, db().getAllSearchData("cafuné").size());

        meaning.setText("carinho na cabeça");
        // Clear empties both fields, including one that was just filled.
        add.findViewById(R.id.btnClear).performClick();
        assertEquals("", word.getText().toString());
        assertEquals("", meaning.getText().toString());
    }

    private static String shadowTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }
}

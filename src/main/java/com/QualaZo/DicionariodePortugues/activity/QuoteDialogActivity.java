package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.R;

/**
 * The word dialog: a word and its meaning, from a list (Qid, QWord, qMeaning, qFav) or from the
 * word-of-the-day notification (isQOTD = 1, wordQOTD, meaningQOTD). A word that comes with its
 * favourite flag (qFav), as the dictionary and favourites lists pass it, can be made a favourite here.
 * A history row carries no flag and its Qid is not a dictionary id, and the word of the day has no id,
 * so neither has a favourite control.
 */
public class QuoteDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quote_dialog_activity);
        Intent intent = getIntent();
        TextView txtWord = (TextView) findViewById(R.id.txtWord);
        TextView txtMeaning = (TextView) findViewById(R.id.txtMeaning);
        CheckBox checkFav = (CheckBox) findViewById(R.id.checkFav);

        if (intent.getIntExtra("isQOTD", 0) == 1) {
            txtWord.setText(intent.getStringExtra("wordQOTD"));
            // Meanings may hold HTML tags, which are rendered rather than shown, so "<b>aware</b>"
            // reads "aware".
            txtMeaning.setText(Html.fromHtml(intent.getStringExtra("meaningQOTD")));
            checkFav.setVisibility(View.GONE);
        } else {
            // A missing Qid becomes "0". The id is passed as a string because the favourite calls
            // take one.
            final String wordId = String.valueOf(intent.getIntExtra("Qid", 0));
            txtWord.setText(intent.getStringExtra("QWord"));
            txtMeaning.setText(Html.fromHtml(intent.getStringExtra("qMeaning")));
            String qFav = intent.getStringExtra("qFav");
            // No flag means the id may not be a dictionary id, as with a history row, so nothing
            // is favourited under it.
            if (qFav == null) {
                checkFav.setVisibility(View.GONE);
            } else {
                // setChecked runs before the listener is set and goes through no click, so showing
                // the stored state writes nothing.
                checkFav.setChecked("1".equals(qFav));
                checkFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(getApplicationContext());
                        // The state read here is the one after the click, so checked means the
                        // word has just become a favourite.
                        if (((CheckBox) v).isChecked()) {
                            dbHelper.FavouriteWord(wordId);
                        } else {
                            dbHelper.UnFavouriteWord(wordId);
                        }
                    }
                });
            }
        }

        Button btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

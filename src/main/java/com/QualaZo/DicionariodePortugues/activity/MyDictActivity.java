/*
 * Shows the dictionary list and narrows it as the user types. On creation it loads the starting
 * word list once from the shared database helper and hands it to a new adapter. A text watcher
 * then swaps in a fresh adapter on each change: one built from a database search for the typed
 * text, or one built from the kept starting list when the field is empty.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.ClassNadapter.MyDictAdapter;
import com.QualaZo.DicionariodePortugues.R;

import java.util.ArrayList;

/**
 * Dictionary tab: a search field over the word list. The list starts with the first words of the
 * database; typed text shows the words that begin with it, and an emptied field brings the list back.
 */
public class MyDictActivity extends Activity {
    /**
     * Process-wide helper from getInstance, shared with the other screens that read or write the
     * same tables.
     */
    DictionaryDBOpenHelper dbHelper;
    /**
     * Loaded once in onCreate and reused whenever the search field is emptied, so clearing the
     * search runs no new query.
     */
    ArrayList<Bean> wordList;
    RecyclerView recyclerView;
    EditText editSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_dict_activity);
        dbHelper = DictionaryDBOpenHelper.getInstance(getApplicationContext());
        wordList = dbHelper.getAllwords();

        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tests count 500 words as 600 rows here, so the adapter, not this list, adds the
        // banner rows.
        recyclerView.setAdapter(new MyDictAdapter(getApplicationContext(), wordList));

        editSearch = (EditText) this.findViewById(R.id.editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field restores the starting list rather than searching for "", which
                // would match every word by prefix.
                if (s.length() == 0) {
                    recyclerView.setAdapter(new MyDictAdapter(getApplicationContext(), wordList));
                } else {
                    // Each keystroke runs a new query and replaces the whole adapter, so scroll
                    // position and row state are not carried over.
                    recyclerView.setAdapter(new MyDictAdapter(getApplicationContext(), dbHelper.getAllSearchData(s.toString())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}

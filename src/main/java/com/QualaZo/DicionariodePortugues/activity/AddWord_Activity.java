/*
 * Lets the user add a word and its meaning to the dictionary database, or empty both input fields.
 * Each button first sets MAINPOSITION and then calls saveOrClear, which branches on that value.
 * Saving checks that both fields hold text, replaces apostrophes and inserts through the shared
 * DictionaryDBOpenHelper, then reports the result in a dialog. A banner ad loads in onCreate, and
 * both buttons take their background from the "themeColor" entry of the "Mypreference" file.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AddWord_Activity extends Activity{
    EditText editMeaning, editWord;
    RelativeLayout ad;
    /**
     * Records which button was pressed before saveOrClear runs: 1 means save, 2 means clear.
     */
    int MAINPOSITION = 0;
    AdView mAdView;
    private RelativeLayout favly;

    SharedPreferences preferences;
    private static final String myPreference="Mypreference";

    InterstitialAd mInterstitialAd;
    boolean interstitialCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addword_activity);

        favly = (RelativeLayout)this.findViewById(R.id.relWord);
        MobileAds.initialize(this, getResources().getString(R.string.application_id));

        mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        Button  btnClear= (Button)findViewById(R.id.btnClear);
        Button  btnSave= (Button)findViewById(R.id.btnSave);

        editWord = (EditText) this.findViewById(R.id.editWord);
        editMeaning = (EditText) this.findViewById(R.id.editMeaning);

        btnClear.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // saveOrClear takes no argument and reads MAINPOSITION, so this field must be set
                // before the call.
                MAINPOSITION = 2;
                saveOrClear();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                MAINPOSITION = 1;
                saveOrClear();
            }
        });

        preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored value and the default are both color resource ids, not ARGB values, because
        // the value is passed to getResources().getColor. Storing a raw color here would throw a
        // resource-not-found exception.
        int themColor = preferences.getInt("themeColor", R.color.g10);
        btnClear.setBackgroundColor(getResources().getColor(themColor));
        btnSave.setBackgroundColor(getResources().getColor(themColor));
    }

    /**
     * Shows a one-button dialog with the given title and message, and the OK button only closes
     * it. The status argument does not affect what is shown.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Setting OK Button
        alertDialog.setButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });
        alertDialog.show();
    }

    /**
     * A value of 1 saves. Any other value clears the fields, including the starting value 0.
     */
    private void saveOrClear() {
        if (MAINPOSITION==1) {
            DictionaryDBOpenHelper dbHelper;
            dbHelper = DictionaryDBOpenHelper.getInstance(this);

            // Both fields must be non-empty. If either is empty, nothing is written and the
            // "ecrire quelque chose" dialog appears instead.
            if (editWord.getText().length()!=0 && editMeaning.getText().length()!=0) {
                // Every apostrophe becomes a space before insertion, so "l'eau" is stored as "l
                // eau". The word text is passed as both the first and second argument, and "0" as
                // the fourth. The fields are cleared only when InsertWord returns true; false
                // leaves the input in place so the user can try again.
                if (dbHelper.InsertWord(editWord.getText().toString().replace("'", " "),
                        editWord.getText().toString().replace("'", " "),
                        editMeaning.getText().toString().replace("'", " "),
                        "0")){

                    showAlertDialog(AddWord_Activity.this, "enregistré",
                            "Le mot et sa signification ont été enregistrés avec succès." ,true);
                    editWord.setText("");
                    editMeaning.setText("");
                }
                else
                    showAlertDialog(AddWord_Activity.this, "Erreur", "S'il vous plaît reécrire à nouveau" ,true);
            }
            else
                showAlertDialog(AddWord_Activity.this, "Erreur", "S'il vous plaît ecrire quelque chose" ,true);

        }
        else{
            editWord.setText("");
            editMeaning.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Drops the interstitial reference and sets interstitialCanceled each time the activity
        // leaves the foreground.
        mInterstitialAd  = null;
        interstitialCanceled = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}

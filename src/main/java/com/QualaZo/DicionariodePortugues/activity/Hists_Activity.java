/*
 * Shows the user's lookup history in a list, with a banner ad and a delete-all button. The history
 * is read from DictionaryDBOpenHelper once, in onCreate, and shown through HistDictionaryAdapter.
 * loadListView can rebind the same list to FavListViewAdapter instead. After confirmation,
 * delete-all erases the history and switches the parent TabActivity to tab 0 and back to tab 2,
 * which is this screen's position in Home_Programe_Activity's tab order.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.QualaZo.DicionariodePortugues.ClassNadapter.Bean;
import com.QualaZo.DicionariodePortugues.ClassNadapter.DictionaryDBOpenHelper;
import com.QualaZo.DicionariodePortugues.ClassNadapter.FavListViewAdapter;
import com.QualaZo.DicionariodePortugues.ClassNadapter.HistDictionaryAdapter;
import com.QualaZo.DicionariodePortugues.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Hists_Activity extends Activity {
    public static final String FONT = "SolaimanLipi.ttf";
    ArrayAdapter<String> adapter;
    final String[] fontsSize = {"pequeno", "média", "alta", "muito grande" };
    DictionaryDBOpenHelper dbHelper;
    ArrayList<Bean> wordList;
    FavListViewAdapter listAdapter;
    ListView lv;

    private boolean isSelect = false, isChackBookmarks = false,
            status = false, check = false;
    private Button deletAll;
    private RelativeLayout favly;

    String e2bString = "E2B Dictionary";
    AlertDialog alertDialog;
    HistDictionaryAdapter normalAdapter;
    SharedPreferences preferences;
    private static final String myPreference="Mypreference";

    AdView mAdView;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.hist_activity);
        // Initialize DB helper
        dbHelper = DictionaryDBOpenHelper.getInstance(getApplicationContext());

        lv = (ListView) this.findViewById(R.id.histList);
        favly = (RelativeLayout)this.findViewById(R.id.histLy);

        // History is fetched before loadNormalView because both adapters are built over this list.
        // It is not read again while this instance lives.
        wordList = dbHelper.getAllHistoryData();

        // The normal HistDictionaryAdapter view is used at startup; loadListView swaps in the
        // alternative adapter over the same wordList.
        loadNormalView();

        MobileAds.initialize(this, getResources().getString(R.string.application_id));
        mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        deletAll = (Button) this.findViewById(R.id.btn_delet);
        deletAll.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceType", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                showAlertView();
            }
        });

        preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // themeColor holds a color resource id, with R.color.g10 as the default. The id is
        // resolved on the next line.
        int themColor = preferences.getInt("themeColor", R.color.g10);
        deletAll.setBackgroundColor(getResources().getColor(themColor));

    }

    public void showAlertView() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.effacer_tous));
        alertDialog.setMessage(getString(R.string.Voulez_vous_effacer));
        // The cancel handler does nothing, so the dialog only closes and the history stays.
        alertDialog.setButton2(getString(R.string.annuler), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.setButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The history rows are deleted first. The tab switch below then redisplays
                        // this screen.
                        dbHelper.deleteHistoryData();

                        // Index 2 is this screen's tab. It requires a TabActivity parent and the
                        // tab order set by the addTab calls in Home_Programe_Activity.
                        TabActivity tA = (TabActivity) getParent();
                        tA.getTabHost().setCurrentTab(0);
                        tA.getTabHost().setCurrentTab(2);
                    }
                });
        alertDialog.show();

    }

    /**
     * The status flag tracks which adapter is bound: false for this normal view, true after
     * loadListView.
     */
    public void loadNormalView() {
        status = false;
        normalAdapter = new HistDictionaryAdapter(getApplicationContext(), wordList);
        lv.setAdapter(normalAdapter);
    }

    /**
     * Replaces the normal adapter with a FavListViewAdapter over the same wordList and sets status
     * to true.
     */
    public void loadListView() {
        status = true;
        isSelect = true;

        listAdapter = new FavListViewAdapter(getApplicationContext(), wordList);
        lv.setAdapter(listAdapter);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}

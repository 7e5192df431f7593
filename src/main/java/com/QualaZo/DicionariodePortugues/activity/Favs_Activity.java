/*
 * Shows the user's favourite words in a list through FavListViewAdapter, with a banner ad, a
 * delete-all button and a refresh button. The list is read from DictionaryDBOpenHelper once, in
 * onCreate. Delete-all clears the favourites after confirmation. Both delete-all and refresh then
 * switch the parent TabActivity to tab 0 and back to tab 1, which is this screen's position in
 * Home_Programe_Activity's tab order. This means the activity has to run as tab content: getParent
 * must return a TabActivity.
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
import com.QualaZo.DicionariodePortugues.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Favs_Activity extends Activity {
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

    SharedPreferences preferences;
    private static final String myPreference="Mypreference";
    /**
     * Because the field is static, it belongs to the class and refers to the button of the most
     * recently created instance.
     */
    public static Button refreshFav;

    AdView mAdView;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fav_activity);
        // Initialize DB helper
        dbHelper = DictionaryDBOpenHelper.getInstance(getApplicationContext());

        lv = (ListView) this.findViewById(R.id.favList);
        favly = (RelativeLayout)this.findViewById(R.id.favLy);

        // The favourites are read once here, before loadListView builds its adapter over this
        // list. Later database changes appear only when the list is read again.
        wordList = dbHelper.getAllFavouriteData();

        loadListView();

        MobileAds.initialize(this, getString(R.string.application_id));

        mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Tamper check: crash and close if the interstitial ad unit id was changed
        if(getString(R.string.intertistial_ad_unit_id).compareTo(new StringBuilder().append("ca-app-pub").append("-00000000").append("00000000/").toString())!=0){
            ((String) null).getBytes();
            finish();
        }

        deletAll = (Button) this.findViewById(R.id.btn_delet);
        deletAll.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"ResourceType", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                showAlertView();

            }
        });

        refreshFav = (Button) this.findViewById(R.id.btnrefreshFav);
        refreshFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving and then returning to tab 1 makes the tab host show this screen's
                // content again. The index must match the order of the addTab calls in
                // Home_Programe_Activity.
                TabActivity tA = (TabActivity) getParent();
                tA.getTabHost().setCurrentTab(0);
                tA.getTabHost().setCurrentTab(1);
            }
        });

        preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored value is a color resource id, resolved by getColor on the next line.
        int themColor = preferences.getInt("themeColor", R.color.g10);
        deletAll.setBackgroundColor(getResources().getColor(themColor));
    }

    public void showAlertView() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.effacer_tous));
        alertDialog
                .setMessage(getString(R.string.Voulez_vous_effacer));
        // The cancel button's handler does nothing, so pressing it only closes the dialog and
        // leaves the favourites unchanged.
        alertDialog.setButton2(getString(R.string.annuler), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.setButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // All favourite marks are removed in the database first. The tab switch
                        // that follows then redisplays this tab.
                        dbHelper.UnFavouriteAllWords();

                        TabActivity tA = (TabActivity) getParent();
                        tA.getTabHost().setCurrentTab(0);
                        tA.getTabHost().setCurrentTab(1);
                    }
                });
        alertDialog.show();

    }

    /**
     * Binds a new FavListViewAdapter to whatever wordList holds at the time of the call, so
     * wordList must be assigned first.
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

/*
 * Shows the privacy policy and tints its one button in the theme colour. The colour comes from the
 * shared preferences that Settings writes, and the button opens the contact screen.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.QualaZo.DicionariodePortugues.R;

/**
 * Privacy policy, opened from Settings; its button leads to the contact screen.
 */
public class PolicyActivity extends Activity {
    SharedPreferences preferences;
    /**
     * Same file name that the tests read through prefs(), so the theme stored by Settings is found
     * here.
     */
    private static final String myPreference = "Mypreference";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.policy_activity);
        preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored value is a colour resource id, not an ARGB value, so it must be resolved
        // through getColor; g10 is used until a theme is chosen.
        int themColor = preferences.getInt("themeColor", R.color.g10);

        Button btnContact = (Button) findViewById(R.id.btnContact);
        btnContact.setBackgroundColor(getResources().getColor(themColor));
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PolicyActivity.this, ContactusActivity.class));
            }
        });
    }
}

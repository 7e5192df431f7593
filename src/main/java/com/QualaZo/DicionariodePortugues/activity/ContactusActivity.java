/*
 * Builds a feedback email from a subject field and a body field and hands it to an email app the
 * user picks. The send button takes its background from the "themeColor" preference, which is
 * stored as a color resource id.
 */
package com.QualaZo.DicionariodePortugues.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.QualaZo.DicionariodePortugues.R;

public class ContactusActivity extends Activity {
    Toolbar toolbar;
    private EditText emailSubject=null;
    private EditText emailBody =null;
    SharedPreferences preferences;
    private static final String myPreference="Mypreference";
    Button btnReturn;
    private Context context=null;
    Intent intent=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_contact_us);
        context = this;

        preferences = getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        int themColor = preferences.getInt("themeColor", R.color.g10);

        // The field named btnReturn holds the send button (R.id.btnSend).
        btnReturn = (Button) this.findViewById(R.id.btnSend);

        emailSubject = (EditText)findViewById(R.id.subject);
        emailBody = (EditText)findViewById(R.id.emailBody);

        btnReturn.setBackgroundColor(getResources().getColor(themColor));



        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the text entered by the user.

                String appName = getResources().getString(R.string.app_name);
                // The subject is prefixed with the app name in parentheses. For example, an app
                // name "X" and a subject "Bug" give "(X)  Bug", with two spaces.
                String subject = "(" + appName + ")  " + emailSubject.getText().toString();
                // Three short lines are appended after the body, followed by the package name in
                // parentheses, so the message shows which app sent it.
                String bodyEmail = emailBody.getText().toString() + " \n" +" \n" +" \n" + "(" + getPackageName() + ")";

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEmail);
                // The "message/rfc822" type limits the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                // createChooser makes the system show the app picker on every send instead of
                // using a remembered default.
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));

            }

        });

    }

    /**
     * Hides the soft keyboard attached to the window of the given view, and does nothing if the
     * input method service is not available.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}

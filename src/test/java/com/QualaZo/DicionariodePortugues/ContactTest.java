/*
 * Follows Settings to the policy screen and the policy screen to the contact screen by checking
 * each started intent. It then checks the email intent the contact screen hands to a chooser.
 */
package com.QualaZo.DicionariodePortugues;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.QualaZo.DicionariodePortugues.activity.ContactusActivity;
import com.QualaZo.DicionariodePortugues.activity.PolicyActivity;
import com.QualaZo.DicionariodePortugues.activity.Settings_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The privacy policy, opened from Settings, and the contact screen that it opens. */
public class ContactTest extends AppTest {

    @Test
    public void thePolicyButtonLeadsToThePolicyAndItToTheContactScreen() {
        // Settings is tab 4; its policy button must start PolicyActivity.
        startTab(4, Settings_Activity.class).findViewById(R.id.btnpolicy).performClick();
        Intent policy = nextStarted();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());

        // The policy screen is built from the very intent Settings started, then its contact
        // button is clicked.
        Robolectric.buildActivity(PolicyActivity.class, policy).setup().get().findViewById(R.id.btnContact).performClick();
        assertEquals(ContactusActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sendHandsTheEmailToTheChooser() {
        // The contact screen is started on its own, without Home as parent.
        ContactusActivity contact = Robolectric.setupActivity(ContactusActivity.class);
        ((EditText) contact.findViewById(R.id.subject)).setText("Sugestão");
        ((EditText) contact.findViewById(R.id.emailBody)).setText("Olá");
        contact.findViewById(R.id.btnSend).performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        // The typed subject is prefixed with the app name in parentheses and two spaces.
        assertEquals("(Dicionário de Português)  Sugestão", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is followed by a space, three line breaks and the package name in parentheses.
        assertEquals("Olá \n \n \n(com.QualaZo.DicionariodePortugues)", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}

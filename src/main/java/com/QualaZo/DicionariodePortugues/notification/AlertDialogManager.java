package com.QualaZo.DicionariodePortugues.notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Helper for one-off alert dialogs.
 */
public class AlertDialogManager {
    /**
     * Function to display simple Alert Dialog
     * @param context - context
     * @param title - alert dialog title
     * @param message - alert message
     * @param status - pass null if you don't want an OK button
     * */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        // The dialog is created and shown at once, so the context must be able to show windows,
        // such as an activity.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        if (status != null) {
            // Pressing OK only dismisses the dialog. Any non-null status, true or false, adds the
            // button.
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
        }
        // Showing Alert Message
        alertDialog.show();
    }
}

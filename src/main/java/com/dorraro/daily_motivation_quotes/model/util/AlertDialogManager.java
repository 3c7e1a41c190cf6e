package com.dorraro.daily_motivation_quotes.model.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

    /**
     * Shows a dialog with an OK button. A status of false (an error) keeps the dialog open until
     * OK is pressed.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(status == null || status)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

/*
 * Static dialog helpers: one static ProgressDialog slot that showLoadingDialog replaces and
 * closeDialog empties, and alerts whose single OK button closes them.
 */
package com.welveza.pennsylvanialotteryresults.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The dialogs the screens show: one loading dialog at a time, and alerts with an OK button.
 */
public class Message {
    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(String message, Context context) {
        // Closes any dialog already in the slot, so two requests in a row leave one loading
        // dialog, not two.
        closeDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when nothing was showing, so a second closeDialog does nothing.
        loadingDialog = null;
    }

    public static void showErrorDialog(String message, Context context) {
        showAlert("Error", message, context);
    }

    public static void showWarningDialog(String message, Context context) {
        showAlert("Warning", message, context);
    }

    private static void showAlert(String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}

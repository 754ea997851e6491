/*
 * Builds and at once shows a two-button confirm dialog, returning it so the caller can dismiss it.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alert dialogs.
 */
public class DialogUtils {

  public static AlertDialog showConfirm(Context context, String title, String message,
      String positiveText, DialogInterface.OnClickListener positiveListener,
      String negativeText, DialogInterface.OnClickListener negativeListener) {
    // A null listener leaves its button only closing the dialog.
    return new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show();
  }
}

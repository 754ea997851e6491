/*
 * Wraps AlertDialogs in a CommonDialogFragment whose onCreateDialog calls a stored OnCallDialog
 * with the fragment's context, so the dialog is built only when the fragment manager shows it.
 * Each show method builds that factory, shows the fragment under a fixed tag and returns it so the
 * caller can dismiss it.
 */
package com.solneto.xbqcore.customize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Alert dialogs held by a DialogFragment, so they follow the screen's lifecycle.
 */
public class DialogFragmentHelper {

  private static final String TAG_CONFIRM = "xbq_confirm_dialog";
  private static final String TAG_LIST = "xbq_list_dialog";

  /**
   * Title, message and two buttons; the listener gets DialogInterface.BUTTON_POSITIVE (-1) for
   * the confirm button and DialogInterface.BUTTON_NEGATIVE (-2) for the cancel button.
   */
  public static CommonDialogFragment showTitleConfirmDialog(FragmentManager fragmentManager,
      String title, String message, String confirmText, String cancelText,
      IDialogResultListener<Integer> listener, boolean cancelable) {
    CommonDialogFragment fragment = CommonDialogFragment.newInstance(context -> {
      // One listener serves both buttons and which tells them apart; with a null listener the
      // buttons only close the dialog.
      DialogInterface.OnClickListener onClick = (dialog, which) -> {
        if (listener != null) {
          listener.onDataResult(which);
        }
      };
      return new AlertDialog.Builder(context)
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(confirmText, onClick)
          .setNegativeButton(cancelText, onClick)
          .create();
    }, cancelable);
    fragment.show(fragmentManager, TAG_CONFIRM);
    return fragment;
  }

  /** A list of the given strings; the listener gets the string id of the chosen row. */
  public static CommonDialogFragment showListAlertDialog(FragmentActivity activity, int[] itemIds,
      IDialogResultListener<Integer> listener) {
    CommonDialogFragment fragment = CommonDialogFragment.newInstance(context -> {
      // Strings are resolved in the dialog's context. Row which maps back to itemIds[which], so a
      // tap on the third row hands over itemIds[2], not the index 2.
      String[] items = new String[itemIds.length];
      for (int i = 0; i < itemIds.length; i++) {
        items[i] = context.getString(itemIds[i]);
      }
      return new AlertDialog.Builder(context)
          .setItems(items, (dialog, which) -> {
            if (listener != null) {
              listener.onDataResult(itemIds[which]);
            }
          })
          .create();
    }, true);
    fragment.show(activity.getSupportFragmentManager(), TAG_LIST);
    return fragment;
  }

  public interface OnCallDialog {
    Dialog getDialog(Context context);
  }

  public static class CommonDialogFragment extends DialogFragment {

    private OnCallDialog onCallDialog;

    static CommonDialogFragment newInstance(OnCallDialog onCallDialog, boolean cancelable) {
      CommonDialogFragment fragment = new CommonDialogFragment();
      fragment.onCallDialog = onCallDialog;
      // For a DialogFragment this decides whether back presses and outside taps close it; the list
      // dialog always passes true.
      fragment.setCancelable(cancelable);
      return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      // Runs when the fragment is shown; requireContext() throws if the fragment is not attached.
      return onCallDialog.getDialog(requireContext());
    }
  }
}

/*
 * Shows a confirmation AlertDialog built from string resource ids and wraps it, so that button
 * callbacks receive this Dialog and can dismiss it. show creates and displays the AlertDialog in
 * one step and stores it, so dismiss works only on a Dialog returned by show.
 */
package com.velsania.magnetsearch.bean;

import android.app.AlertDialog;
import android.content.Context;

import com.velsania.magnetsearch.R;

/**
 * A confirmation dialog with a title, a message, a positive button and, when it has a listener, a
 * cancel button. The listeners decide when it is dismissed.
 */
public class Dialog {
    private AlertDialog alertDialog;

    public void dismiss() {
        alertDialog.dismiss();
    }

    public interface ButtonCallback {
        void onClick(Dialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private int title;
        private int message;
        private int positiveText;
        private ButtonCallback negativeListener;
        private ButtonCallback positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeListener(ButtonCallback listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveListener(ButtonCallback listener) {
            this.positiveListener = listener;
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog();
            // The lambdas capture dialog before its alertDialog is assigned, which holds because
            // clicks arrive only after show has returned. A positive listener must be set before
            // the button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (d, which) -> positiveListener.onClick(dialog, DialogAction.POSITIVE));
            // The cancel button, labelled R.string.dialog_cancel, exists only when a negative
            // listener was given; AlertDialog closes itself after either button's handler returns.
            if (negativeListener != null) {
                builder.setNegativeButton(R.string.dialog_cancel, (d, which) -> negativeListener.onClick(dialog, DialogAction.NEGATIVE));
            }
            dialog.alertDialog = builder.show();
            return dialog;
        }
    }
}

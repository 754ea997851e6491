/*
 * Shows a list dialog whose title and items are tinted with whole-text colour spans. show builds
 * the AlertDialog and then sets the item click listener on its list view itself; a click dismisses
 * the dialog and passes the ListDialog handle, the row view, the index and the plain item string
 * to the callback.
 */
package com.velsania.magnetsearch.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * A titled list of choices; picking one closes the dialog and reports the choice.
 */
public class ListDialog {

    public interface ListDialogItemCallback {
        void onItemClick(ListDialog listDialog, View itemView, int which, CharSequence text);
    }

    public static class ListDialogBuilder {
        private final Context context;
        private String title;
        private int titleColor;
        private String[] items;
        private int itemsColor;
        private ListDialogItemCallback callback;

        public ListDialogBuilder(Context context) {
            this.context = context;
        }

        public ListDialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ListDialogBuilder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public ListDialogBuilder items(String... items) {
            this.items = items;
            return this;
        }

        public ListDialogBuilder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public ListDialogBuilder setItemClickListener(ListDialogItemCallback callback) {
            this.callback = callback;
            return this;
        }

        private static CharSequence colored(String text, int color) {
            // Null text becomes an empty span; the span covers the whole text.
            SpannableString span = new SpannableString(text == null ? "" : text);
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        public ListDialog show() {
            ListDialog listDialog = new ListDialog();
            // items must be set before show; a colour left unset is 0, which is fully transparent.
            CharSequence[] coloredItems = new CharSequence[items.length];
            for (int i = 0; i < items.length; i++) {
                coloredItems[i] = colored(items[i], itemsColor);
            }
            // Because items are given, create already builds the list view, so getListView below
            // is not null.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(colored(title, titleColor))
                    .setItems(coloredItems, null)
                    .create();
            dialog.getListView().setOnItemClickListener((parent, view, which, id) -> {
                dialog.dismiss();
                // The callback gets items[which], the uncoloured string, after the dialog is
                // closed.
                callback.onItemClick(listDialog, view, which, items[which]);
            });
            dialog.show();
            // The returned ListDialog holds no state; it only identifies the dialog to the
            // callback.
            return listDialog;
        }
    }
}

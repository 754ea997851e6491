/*
 * Builds a spannable copy of a string resource, marks one range with a click span drawn in the
 * given colour, and makes the TextView pass taps on to that span.
 */
package com.lorbemex.seedsearch.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Turns part of a string resource into a coloured, clickable link inside a TextView.
 */
public class TextViewUtils {

    /**
     * Characters start (inclusive) to end (exclusive) of the text become the link.
     */
    public static void setSpan(Context context, TextView textView, @StringRes int textId,
                               boolean underline, @ColorRes int colorId, int start, int end,
                               View.OnClickListener listener) {
        SpannableString text = new SpannableString(context.getString(textId));
        // Resolved once here and captured by the span for every redraw.
        int color = ContextCompat.getColor(context, colorId);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // Without LinkMovementMethod the span is drawn but taps never reach it; the transparent
        // highlight hides the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}

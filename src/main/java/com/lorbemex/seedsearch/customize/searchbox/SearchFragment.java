/*
 * Shows a modal dialog holding one text box and passes the trimmed keyword to a registered
 * listener when the search button is pressed; cancel just closes it.
 */
package com.lorbemex.seedsearch.customize.searchbox;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorbemex.seedsearch.customize.searchbox.custom.IOnSearchClickListener;

/**
 * A dialog with a keyword box; its search button hands a non-empty keyword to the listener.
 */
public class SearchFragment extends DialogFragment {
    /**
     * Held only in memory: if the system recreates the fragment, this field is null until it is
     * set again, and the search button then does nothing.
     */
    private IOnSearchClickListener onSearchClickListener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        this.onSearchClickListener = listener;
    }

    public void showFragment(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in code rather than inflated; the button lambda captures this instance to read its
        // text.
        EditText keywordBox = new EditText(requireContext());
        keywordBox.setHint("请输入片名");
        keywordBox.setSingleLine(true);
        return new AlertDialog.Builder(requireContext())
                .setView(keywordBox)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // trim drops surrounding spaces, so "  dune " becomes "dune". Input made only
                    // of spaces ends up empty and is ignored.
                    String keyword = keywordBox.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword) && onSearchClickListener != null) {
                        onSearchClickListener.OnSearchClick(keyword);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}

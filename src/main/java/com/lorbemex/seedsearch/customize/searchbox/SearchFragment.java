package com.lorbemex.seedsearch.customize.searchbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.customize.searchbox.custom.IOnSearchClickListener;

/**
 * Search dialog with a keyword box; the search button hands the trimmed keyword to the listener
 * and closes the dialog. An empty keyword does nothing.
 */
public class SearchFragment extends DialogFragment {
    private IOnSearchClickListener onSearchClickListener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public void showFragment(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        EditText etKeyword = view.findViewById(R.id.et_search_keyword);
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            String keyword = etKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) return;
            dismiss();
            if (onSearchClickListener != null) onSearchClickListener.OnSearchClick(keyword);
        });
        return view;
    }
}

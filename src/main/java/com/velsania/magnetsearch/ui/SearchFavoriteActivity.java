/*
 * Shows the saved favorites from DataManager in a RecyclerView, lets the user filter them by
 * title, and can delete them all after a confirmation dialog. Static helpers take the activity as
 * an argument, so separate listener classes can reach the private instance methods. onCreate reads
 * the favorites once, and the text and editor listeners capture that snapshot; filtering and
 * resetting both work from it. The search box stays hidden until the search icon is tapped. Back
 * or a tap on the title then closes it first, and only a second press leaves the screen.
 */
package com.velsania.magnetsearch.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.bean.SearchEntity;
import com.velsania.magnetsearch.bean.DataManager;
import com.velsania.magnetsearch.bean.FavoriteAdapter;
import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ShowSearchInputListener;
import com.velsania.magnetsearch.bean.ShowDeleteDialogListener;
import com.velsania.magnetsearch.bean.CloseSearchBoxListener;
import com.velsania.magnetsearch.bean.Dialog;
import com.velsania.magnetsearch.bean.CancelDialogListener;
import com.velsania.magnetsearch.bean.ConfirmDeleteListener;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.DialogAction;

import java.util.ArrayList;
import java.util.List;

public class SearchFavoriteActivity extends AppCompatActivity {
    /**
     * Tapping it closes an open search box; with the box hidden, it finishes the activity.
     */
    TextView titleView;//标题

    ImageView deleteButton;
    RecyclerView favoriteList;
    ImageView searchButton;
    AutoCompleteTextView searchInput;
    /**
     * Created at the end of onCreate. The text listeners registered before it only read it when
     * they fire, which is after onCreate has set it.
     */
    private FavoriteAdapter adapter;

    public static void showSearchInput(SearchFavoriteActivity activity, View v) {
        activity.showSearchBox(v);
    }

    public static void showDeleteDialog(SearchFavoriteActivity activity, View v) {
        activity.showDeleteDialogView(v);
    }

    /**
     * Only dismisses the dialog; the action type is ignored.
     */
    public static void dismissFromDialog(Dialog dialog, DialogAction type) {
        dismissDialog(dialog, type);
    }

    public static void confirmDeleteAll(SearchFavoriteActivity activity, Dialog dialog, DialogAction type) {
        activity.deleteAllFavorites(dialog, type);
    }

    /**
     * Must run after setContentView, and each field's type must match the view with that id in the
     * layout.
     */
    private void initViews() {
        titleView = findViewById(R.id.tv_back);//标题
        deleteButton = findViewById(R.id.deleteImage);
        favoriteList = findViewById(R.id.recyclerView);
        searchButton = findViewById(R.id.searchImage);
        searchInput = findViewById(R.id.searchEdit);//搜索框
    }

    /**
     * With the box open, this hides it and clears it; with the box hidden, it closes the screen.
     */
    private void closeSearchInput(View v) {
        if (searchInput.getVisibility() == View.VISIBLE) {
            searchInput.setVisibility(View.GONE);
            // Setting empty text fires afterTextChanged, which puts the full snapshot back in the
            // adapter.
            searchInput.setText("");
        } else {
            finish();
        }
    }

    private static void dismissDialog(Dialog dialog, DialogAction type) {
        dialog.dismiss();
    }

    /**
     * Clears stored favorites and hides the list view instead of emptying the adapter, then
     * dismisses the dialog and logs the event.
     */
    private void deleteAllFavorites(Dialog dialog, DialogAction type) {
        DataManager.getInstance().clearFavorites();
        favoriteList.setVisibility(View.GONE);
        dialog.dismiss();
        Analytics.getInstance().logEvent("delete_all_favorite");
    }

    /**
     * The negative button only cancels; the positive listener holds this activity so it can run
     * the delete.
     */
    private void showDeleteDialogView(View v) {
        new Dialog.Builder(this)
                .setTitle(R.string.dialog_delete_all_title)
                .setMessage(R.string.dialog_delete_all_message)
                .setPositiveText(R.string.dialog_confirm)
                .setNegativeListener(new CancelDialogListener())
                .setPositiveListener(new ConfirmDeleteListener(this))
                .show();
    }

    private void showSearchBox(View v) {
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setFocusable(true);
        // The box must be visible and focused before showSoftInput, or the keyboard has no target
        // view.
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
    }

    /**
     * Keeps entries whose title contains the text, ignoring case, in their original order. For
     * example, "abc" keeps the title "XABCy". Empty text keeps every entry. Titles must not be
     * null.
     */
    private List<SearchEntity> filterFavorites(String text, List<SearchEntity> favorites) {
        List<SearchEntity> result = new ArrayList<>();
        for (SearchEntity entity : favorites) {
            if (entity.title.toLowerCase().contains(text.toLowerCase())) {
                result.add(entity);
            }
        }
        return result;
    }

    public static void closeSearchBox(SearchFavoriteActivity activity, View view) {
        activity.closeSearchInput(view);
    }

    @Override
    public void onBackPressed() {
        // Same two-step behavior as a title tap: the first back press closes an open search box.
        if (searchInput.getVisibility() == View.VISIBLE) {
            searchInput.setVisibility(View.GONE);
            searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.getInstance().logEvent("enter_favorite_activity");
        setContentView(R.layout.activity_search_favorite);
        initViews();
        titleView.setOnClickListener(new CloseSearchBoxListener(this));
        deleteButton.setOnClickListener(new ShowDeleteDialogListener(this));
        searchButton.setOnClickListener(new ShowSearchInputListener(this));
        // Read once; later changes in DataManager are not seen by this screen's filters.
        List<SearchEntity> favorites = DataManager.getInstance().getFavorites();
        Analytics.getInstance().logEventWithCount("enter_favorite_activity", favorites.size());
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box resets the list; typing alone does not filter until an
                // editor action.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.updateList(new ArrayList<>(favorites));
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of four IME actions, or an Enter key-down, filters against the snapshot.
                // True is returned for every action, so the event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    String searchText = v.getText().toString();
                    List<SearchEntity> filteredList = filterFavorites(searchText, favorites);
                    adapter.updateList(filteredList);
                }
                return true;
            }
        });
        // The adapter gets its own copy, so updateList can swap its contents without touching the
        // captured snapshot.
        adapter = new FavoriteAdapter(this, new ArrayList<>(favorites), R.layout.item_search_favorite, true);
        favoriteList.setAdapter(adapter);
        favoriteList.setLayoutManager(new LinearLayoutManager(this));
    }
}

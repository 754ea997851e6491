/*
 * Robolectric tests of the search history screen over the real SearchDatabase. setUp clears the
 * history, stores three keywords with search times and builds the activity. shown() idles the main
 * looper and reads the keyword of each row the RecyclerView holds, while stored() reads the DAO
 * directly. chooseOnRow taps a row and picks an item from the dialog that opens. The tests check
 * newest-first order, deleting one row, clearing all behind a confirmation dialog, and copying a
 * keyword to the clipboard with a toast.
 */
package com.velsania.magnetsearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.bean.SearchHistory;
import com.velsania.magnetsearch.dao.SearchDao;
import com.velsania.magnetsearch.db.SearchDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryActivityTest {
  private SearchDao dao;
  private SearchHistoryActivity activity;

  @Before
  public void setUp() {
    // as BasicApp.onCreate does
    AppGlobals.context = RuntimeEnvironment.getApplication();
    dao = SearchDatabase.getInstance().getSearchDao();
    dao.deleteAllHistory();
    // Insertion order ubuntu, debian, fedora differs from the time order, so the expected debian,
    // fedora, ubuntu can only come from sorting on searchTime, 3000 then 2000 then 1000.
    for (Object[] row : new Object[][]{{"ubuntu", 1000L}, {"debian", 3000L}, {"fedora", 2000L}}) {
      SearchHistory history = new SearchHistory();
      history.keyword = (String) row[0];
      history.searchTime = (Long) row[1];
      dao.insertSearchHistory(history);
    }
    activity = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
  }

  private List<String> shown() {
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    List<String> keywords = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      keywords.add(((TextView) list.getChildAt(i).findViewById(R.id.searchKeyText)).getText().toString());
    }
    return keywords;
  }

  private List<String> stored() {
    List<String> keywords = new ArrayList<>();
    for (SearchHistory history : dao.getAllSearchHistory()) {
      keywords.add(history.keyword);
    }
    return keywords;
  }

  private void chooseOnRow(int row, int option) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    list.getChildAt(row).performClick();
    // Idling lets the tapped row's dialog appear before getLatestAlertDialog fetches it.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    // A second idle lets the chosen item's work reach the store and the list before the caller
    // checks them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listsKeywordsNewestFirst() {
    assertEquals(Arrays.asList("debian", "fedora", "ubuntu"), shown());
  }

  @Test
  public void deleteRemovesOneRowFromStoreAndList() {
    // Calling shown() first lays the rows out, so chooseOnRow finds a child at the row index.
    shown();
    // Row 1 is fedora in newest-first order, and item 2 deletes it, leaving debian and ubuntu.
    chooseOnRow(1, 2);
    assertEquals(Arrays.asList("debian", "ubuntu"), stored());
    assertEquals(Arrays.asList("debian", "ubuntu"), shown());
  }

  @Test
  public void clearAllAsksThenEmptiesStoreAndList() {
    shown();
    activity.findViewById(R.id.deleteImage).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.dialog_clear_history_title), shadowOf(dialog).getTitle());
    assertEquals(3, stored().size());

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(stored().isEmpty());
    assertTrue(shown().isEmpty());
  }

  @Test
  public void copyPutsKeywordOnClipboard() {
    shown();
    // Row 0 is debian, and item 1 copies it.
    chooseOnRow(0, 1);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("debian", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(activity.getString(R.string.add_to_clipboard), ShadowToast.getTextOfLatestToast());
  }
}

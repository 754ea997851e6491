/*
 * Robolectric tests of the favourites screen over the real SearchDatabase. setUp clears the
 * favourites, inserts three and builds the activity. shown() idles the main looper and reads the
 * title of each row the RecyclerView holds, and openSearchBox taps the search icon and requires
 * the box to be visible. The tests check case-blind title filtering, that delete-all waits for its
 * dialog before emptying the store and hiding the list, and that back first closes an open search
 * box so only a later back finishes the screen.
 */
package com.velsania.magnetsearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.bean.SearchEntity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFavoriteActivityTest {
  private SearchDao dao;
  private SearchFavoriteActivity activity;

  @Before
  public void setUp() {
    // as BasicApp.onCreate does
    AppGlobals.context = RuntimeEnvironment.getApplication();
    dao = SearchDatabase.getInstance().getSearchDao();
    // Clearing first makes each test start from exactly the three rows below, whatever the store
    // already held.
    dao.deleteAllSearchEntity();
    String[] titles = {"Big Buck BUNNY", "Sintel", "bunny tales"};
    for (int i = 0; i < titles.length; i++) {
      SearchEntity entity = new SearchEntity();
      entity.href = "magnet:?xt=urn:btih:" + i;
      entity.title = titles[i];
      // addTime runs 3, 2, 1 for the three titles, and the lists expected below keep that order.
      entity.addTime = 3 - i;
      dao.insertSearchEntity(entity);
    }
    activity = Robolectric.buildActivity(SearchFavoriteActivity.class).setup().get();
  }

  private List<String> shown() {
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      titles.add(((TextView) list.getChildAt(i).findViewById(R.id.favoriteTitleText)).getText().toString());
    }
    return titles;
  }

  private TextView openSearchBox() {
    activity.findViewById(R.id.searchImage).performClick();
    TextView box = activity.findViewById(R.id.searchEdit);
    assertEquals(View.VISIBLE, box.getVisibility());
    return box;
  }

  @Test
  public void filtersByTitleIgnoringCaseAndEmptyBoxRestoresAll() {
    List<String> all = Arrays.asList("Big Buck BUNNY", "Sintel", "bunny tales");
    assertEquals(all, shown());
    TextView box = openSearchBox();
    // bUnNy matches Big Buck BUNNY and bunny tales but not Sintel, which shows the match ignores
    // case on both sides.
    box.setText("bUnNy");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals(Arrays.asList("Big Buck BUNNY", "bunny tales"), shown());

    // No editor action follows, so the full list coming back shows that an empty box is acted on
    // from the text change alone.
    box.setText("");
    assertEquals(all, shown());
  }

  @Test
  public void deleteAllAsksThenEmptiesStore() {
    activity.findViewById(R.id.deleteImage).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.dialog_delete_all_title), shadowOf(dialog).getTitle());
    // The dialog alone deletes nothing; the rows go only after the positive button.
    assertEquals(3, dao.getAllSearchEntity().size());

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dao.getAllSearchEntity().isEmpty());
    assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
  }

  @Test
  public void firstBackClosesOpenSearchBoxSecondLeaves() {
    TextView box = openSearchBox();
    box.setText("sintel");
    activity.findViewById(R.id.tv_back).performClick();
    assertEquals(View.GONE, box.getVisibility());
    // tv_back with the box open hides it and clears its text instead of leaving the screen.
    assertEquals("", box.getText().toString());
    assertFalse(activity.isFinishing());

    openSearchBox();
    activity.onBackPressed();
    assertEquals(View.GONE, box.getVisibility());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}

/*
 * Drives the app's start flow under Robolectric: LaunchActivity checks permissions, signs in
 * against a local SignInServer, and then moves on to the protocol screen on a first run or
 * straight to MainActivity afterwards. Before each test the app statics are reset, ARouter is
 * restarted on this test's Application and a fresh sign-in server is started, which tearDown
 * stops. The tests cover the first-run path through the protocol checkbox, refused permissions and
 * the settings dialog, MainActivity's tab switching with its status bar colours, and a sign-in the
 * server does not answer. launch() is the shared step: it builds the launcher, waits until it
 * finishes and returns the intent it started.
 */
package com.lorbemex.seedsearch;

import static com.lorbemex.seedsearch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.seedsearch.ui.activitys.LaunchActivity;
import com.lorbemex.seedsearch.ui.activitys.MainActivity;
import com.lorbemex.seedsearch.ui.activitys.UseProtocolActivity;
import com.lorbemex.seedsearch.ui.fragmengs.FindFragment;
import com.lorbemex.seedsearch.ui.fragmengs.HomeFragment;
import com.lorbemex.seedsearch.utils.SPUtils;
import com.solneto.xbqcore.server.SignInServer;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.PublicUtils;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {

  /**
   * The runtime permissions the launcher checks; most tests grant all three up front, while the
   * refusal test grants them only after the settings dialog.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

  private Application app;
  private SignInServer server;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.freshProcess();
    app = RuntimeEnvironment.getApplication();
    // ARouter keeps the Application of the test that first started it: start it anew on this one
    ARouter.getInstance().destroy();
    ARouter.init(app);
    // A new sign-in server for every test; the no-answer test stops it before launching.
    server = SignInServer.startAndUse();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void grantedFirstRunSignsInShowsProtocolThenMainAndLaterStartsGoStraightToMain() throws Exception {
    // With every permission granted the launcher goes straight to sign-in, so launch() only has to
    // wait for it to finish.
    shadowOf(app).grantPermissions(PERMISSIONS);
    Intent next = launch();
    assertEquals(UseProtocolActivity.class.getName(), next.getComponent().getClassName());
    // The cached login data carries the user id the server derives from this device's unique id,
    // which shows the launcher signed in with that id.
    assertEquals(SignInServer.userIdOf(PublicUtils.getUniqueId()),
        CacheUtils.getLoginData().getUserId());

    UseProtocolActivity protocol = Robolectric.buildActivity(UseProtocolActivity.class, next)
        .setup().get();
    // Each protocol line carries one clickable span, and its words are the link text for the user
    // agreement and the privacy policy.
    assertEquals("用户协议", linkWords(protocol.findViewById(R.id.tv_protocol)));
    assertEquals("隐私政策", linkWords(protocol.findViewById(R.id.tv_protocol_end)));

    // Continuing with the checkbox unticked only shows a toast; the screen stays open and nothing
    // is started.
    protocol.findViewById(R.id.ll_goon).performClick();
    assertEquals("请勾选用户使用协议和隐私政策", ShadowToast.getTextOfLatestToast());
    assertFalse(protocol.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());

    ((CheckBox) protocol.findViewById(R.id.cb_protocol)).setChecked(true);
    // Once the box is ticked, the same tap finishes the protocol screen and opens MainActivity.
    protocol.findViewById(R.id.ll_goon).performClick();
    assertTrue(protocol.isFinishing());
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    // A second launch in the same process now goes straight to MainActivity.
    assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
  }

  @Test
  public void refusedPermissionShowsSettingsDialogExitClosesAndSettingsAsksAgainOnReturn() throws Exception {
    // No permissions are granted here, so the launcher shows a dialog; idle() lets it appear and
    // lets the negative button's click finish the launcher.
    ActivityController<LaunchActivity> refused = Robolectric.buildActivity(LaunchActivity.class)
        .setup();
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
        .performClick();
    idle();
    assertTrue(refused.get().isFinishing());

    // A second launcher shows the dialog again and has not signed in, so no login data is cached
    // yet.
    ActivityController<LaunchActivity> launcher = Robolectric.buildActivity(LaunchActivity.class)
        .setup();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertNull(CacheUtils.getLoginData());

    // The positive button opens the system's app details settings page for this package.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    // Granting the permissions and then pausing and resuming the launcher, as on a return from
    // settings, makes it check again and continue to sign-in and the protocol screen.
    shadowOf(app).grantPermissions(PERMISSIONS);
    launcher.pause().resume();
    waitFor(() -> launcher.get().isFinishing());
    assertEquals(UseProtocolActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void mainOpensOnBlackHomePageAndATabTapChangesPageAndStatusColour() throws Exception {
    // Marks the first run as done so that launch() ends on MainActivity, whose intent then starts
    // the screen under test.
    SPUtils.setParam("sp_is_first", false);
    shadowOf(app).grantPermissions(PERMISSIONS);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
    idle();
    ViewPager pager = main.findViewById(R.id.view_pager);
    AlphaTabsIndicator tabs = main.findViewById(R.id.alpha_indicator);
    // The pager opens on page 1, the home page, with a black status bar.
    assertEquals(1, pager.getCurrentItem());
    assertTrue(page(main, 1) instanceof HomeFragment && page(main, 1).isResumed());
    assertEquals(color(R.color.black), main.getWindow().getStatusBarColor());

    // Tapping tab 0 moves the pager to the find page, turns the status bar to the theme colour and
    // the tab bar white, and selects that tab.
    tabs.getChildAt(0).performClick();
    idle();
    assertEquals(0, pager.getCurrentItem());
    assertTrue(page(main, 0) instanceof FindFragment && page(main, 0).isResumed());
    assertEquals(color(R.color.colorTheme), main.getWindow().getStatusBarColor());
    assertEquals(color(R.color.white), ((ColorDrawable) tabs.getBackground()).getColor());
    assertTrue(tabs.getChildAt(0).isSelected());

    // Returning to tab 1 brings back the black status bar.
    tabs.getChildAt(1).performClick();
    idle();
    assertEquals(color(R.color.black), main.getWindow().getStatusBarColor());
  }

  @Test
  public void aSignInTheServerDoesNotAnswerEndsTheLauncherWithNoLoginData() throws Exception {
    // With the server stopped the sign-in gets no answer, so the launcher finishes without
    // starting any screen, shows a failure toast and caches no login data.
    server.stop();
    shadowOf(app).grantPermissions(PERMISSIONS);
    assertNull(launch());
    assertEquals("登录失败，请重新打开应用", ShadowToast.getTextOfLatestToast());
    assertNull(CacheUtils.getLoginData());
  }

  /** Starts the launcher, waits until it has moved on and returns the screen it started. */
  private Intent launch() throws InterruptedException {
    // Starts the launcher through setup; waitFor keeps idling the main looper so the sign-in
    // result posted back to it is handled, and fails after 15 seconds if the launcher never
    // finishes.
    ActivityController<LaunchActivity> launcher = Robolectric.buildActivity(LaunchActivity.class)
        .setup();
    waitFor(() -> launcher.get().isFinishing());
    // Null when the launcher finished without starting anything.
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Returns the text covered by the first clickable span; a view without such a span throws, and a
   * text that is not Spanned fails the cast.
   */
  private static String linkWords(TextView view) {
    Spanned text = (Spanned) view.getText();
    ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
    return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
  }

  /**
   * FragmentPagerAdapter tags each page fragment with the pager id and the position, so that tag
   * finds the fragment at the given page.
   */
  private static Fragment page(MainActivity main, int position) {
    return main.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
  }

  /**
   * Resolves a colour resource to the ARGB int that getStatusBarColor and ColorDrawable.getColor
   * return, so the values compare directly.
   */
  private int color(int id) {
    return ContextCompat.getColor(app, id);
  }

  /**
   * Runs the tasks already due on the main looper, such as posted clicks and dialog updates.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

}

/*
 * Robolectric tests for two settings screens, each run against a fresh SignInServer that setUp
 * starts after UtilInitial has been given the application. The web test takes the intent
 * NavigationUtils started, builds WebActivity from it, and checks the URL the WebView loaded and
 * the toolbar title. The pay test signs a device in and taps pay twice, with a billing mark in
 * between. Each time it waits for the pay button to be enabled again, then checks that the status
 * text and the BTSEARCH feature both follow the billing service's answer.
 */
package com.solneto.xbqcore.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorbemex.seedsearch.AppTestSupport.signIn;
import static com.lorbemex.seedsearch.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.ServerConfig;
import com.solneto.xbqcore.server.SignInServer;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.UtilInitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingScreensTest {

  private Application app;
  private SignInServer server;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    UtilInitial.init(app);
    // A new server per test keeps marks such as markPaid from carrying into the next test.
    server = SignInServer.startAndUse();
  }

  @After
  public void tearDown() {
    server.stop();
    // Putting the base URL back means no later test keeps whatever address was in use during this
    // test.
    ServerConfig.setBaseUrl(ServerConfig.DEFAULT_BASE_URL);
  }

  @Test
  public void webActivityLoadsTheUrlNavigationUtilsGivesIt() {
    NavigationUtils.goActWeb(app, "隐私政策", "https://api.app.example/static/privacy.html");
    // Under Robolectric the start is only recorded; getNextStartedActivity takes that intent so
    // the activity can be built from exactly what NavigationUtils put in it.
    Intent intent = shadowOf(app).getNextStartedActivity();
    WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    WebView webView = activity.findViewById(R.id.xbq_web_view);
    assertEquals("https://api.app.example/static/privacy.html", shadowOf(webView).getLastLoadedUrl());
    assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.xbq_toolbar_title)).getText());
  }

  @Test
  public void buyingTheMembershipEndsUnpaid() throws Exception {
    signIn("device-2");
    PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
    TextView status = activity.findViewById(R.id.xbq_tv_pay_status);
    activity.findViewById(R.id.xbq_btn_pay).performClick();
    // The test reads the button being enabled again as the end of the pay round; asserting before
    // that would race it.
    waitFor(() -> activity.findViewById(R.id.xbq_btn_pay).isEnabled());
    assertEquals(activity.getString(R.string.xbq_pay_unpaid, "unpaid"), status.getText().toString());
    assertFalse(CacheUtils.canUse(FeatureEnum.BTSEARCH));

    // only the billing service's own "paid" opens the membership
    server.markPaid("device-2");
    activity.findViewById(R.id.xbq_btn_pay).performClick();
    waitFor(() -> activity.findViewById(R.id.xbq_btn_pay).isEnabled());
    assertEquals(activity.getString(R.string.xbq_pay_paid), status.getText().toString());
    assertTrue(CacheUtils.canUse(FeatureEnum.BTSEARCH));
  }
}

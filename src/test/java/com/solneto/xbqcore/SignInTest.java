package com.solneto.xbqcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.net.ServerConfig;
import com.solneto.xbqcore.server.SignInServer;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.FreeTrialsUtils;
import com.solneto.xbqcore.utils.UtilInitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {

  private SignInServer server;

  @Before
  public void setUp() throws Exception {
    UtilInitial.init(RuntimeEnvironment.getApplication());
    server = SignInServer.startAndUse();
  }

  @After
  public void tearDown() {
    server.stop();
    ServerConfig.setBaseUrl(ServerConfig.DEFAULT_BASE_URL);
  }

  /** Signs in the way LaunchActivity does and waits for loginLiveData's answer. */
  public static ApiResponse<LoginData> signIn(String userName) {
    LoginViewModel viewModel = new LoginViewModel();
    viewModel.login("YOUR_APP_ID", userName, "YOUR_PASSWORD");
    await(() -> viewModel.loginLiveData.getValue() != null);
    return viewModel.loginLiveData.getValue();
  }

  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  @Test
  public void signInCachesTheServersAnswerAndOnlyAPaidMemberMayUseTheFeature() {
    server.putConfig("jar_version2", "7");
    assertTrue(signIn("device-1").success());
    LoginData data = CacheUtils.getLoginData();
    assertEquals(SignInServer.userIdOf("device-1"), data.getUserId());
    assertEquals("7", data.getConfig("jar_version2", ""));
    assertEquals("", data.getConfig("jar_download_url2", ""));
    assertTrue(data.getConfigBoolean("ischarge", false));
    assertFalse(CacheUtils.canUse(FeatureEnum.BTSEARCH));

    // the cache survives a restart of the process
    CacheUtils.init(RuntimeEnvironment.getApplication());
    assertEquals(data.getUserId(), CacheUtils.getLoginData().getUserId());

    server.markPaid("device-1");
    signIn("device-1");
    assertTrue(CacheUtils.canUse(FeatureEnum.BTSEARCH));
  }

  @Test
  public void aFailedSignInLeavesNoLoginData() {
    server.stop();
    assertFalse(signIn("device-1").success());
    assertNull(CacheUtils.getLoginData());
    assertFalse(CacheUtils.canUse(FeatureEnum.BTSEARCH));
  }

  @Test
  public void trialsCountPerFeatureUpToTheConfiguredNumber() {
    server.putConfig("free_trials", "2");
    signIn("device-1");
    assertEquals(2, FreeTrialsUtils.getFreeTrials());
    for (int i = 0; i < 3; i++) {
      FreeTrialsUtils.increaseUserTrialCount("search");
    }
    assertEquals(2, FreeTrialsUtils.getUserTrialCount("search"));
    assertEquals(0, FreeTrialsUtils.getUserTrialCount("download"));
    FreeTrialsUtils.increaseUserTrialCount("download");
    assertEquals(1, FreeTrialsUtils.getUserTrialCount("download"));
  }
}

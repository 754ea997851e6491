package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiClient;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.utils.CacheUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs in to the maker's API on the network executor; a successful answer is cached in
 * CacheUtils before it is posted to loginLiveData.
 */
public class LoginViewModel extends BaseViewModel {

  public static final String PATH_LOGIN = "/api/user/login";

  public final MutableLiveData<ApiResponse<LoginData>> loginLiveData = new MutableLiveData<>();

  /**
   * Returns at once. The answer, success or error, is always posted to loginLiveData from the
   * network thread.
   */
  public void login(String appId, String userName, String password) {
    AppExecutors.runNetworkIO(() -> {
      Map<String, String> body = new HashMap<>();
      body.put("appId", appId);
      body.put("userName", userName);
      body.put("password", password);
      ApiResponse<LoginData> response = ApiClient.post(PATH_LOGIN, body, LoginData.class);
      // The cache is written before postValue, so observers already find the new data in
      // CacheUtils. A failed answer leaves the cached sign-in as it was.
      if (response.success()) {
        CacheUtils.setLoginData(response.getData());
      }
      loginLiveData.postValue(response);
    });
  }
}

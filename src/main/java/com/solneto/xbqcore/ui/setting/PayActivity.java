/*
 * Shows the cached membership on open, and on a tap posts the signed-in user's id with the
 * BTSEARCH feature to the order path on the network executor. Only a paid answer marks the cached
 * LoginData paid and saves it; afterwards the UI thread re-enables the button and redraws the
 * status from CacheUtils.
 */
package com.solneto.xbqcore.ui.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.ApiClient;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.utils.CacheUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Buying the membership: the order goes to the maker's billing service, and only its answer
 * "paid" makes the cached membership paid. The page always shows the membership as it stands.
 */
public class PayActivity extends AppCompatActivity {

  public static final String PATH_PAY = "/api/pay/order";

  private TextView tvStatus;
  private Button btnPay;

  /**
   * Gson reads the answer's data object into this; an absent paid field stays false.
   */
  static class PayResult {
    boolean paid;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay);
    ((TextView) findViewById(R.id.xbq_toolbar_title)).setText(R.string.xbq_pay_title);
    findViewById(R.id.xbq_toolbar_back).setOnClickListener(v -> finish());
    tvStatus = findViewById(R.id.xbq_tv_pay_status);
    btnPay = findViewById(R.id.xbq_btn_pay);
    // null means there is no failure reason, so the status reads either paid or no membership.
    showMembership(null);
    btnPay.setOnClickListener(v -> pay());
  }

  private void pay() {
    LoginData loginData = CacheUtils.getLoginData();
    if (loginData == null) {
      tvStatus.setText(R.string.xbq_pay_not_signed_in);
      return;
    }
    // Stays disabled until the answer arrives, so one tap sends one order.
    btnPay.setEnabled(false);
    tvStatus.setText(R.string.xbq_pay_waiting);
    AppExecutors.runNetworkIO(() -> {
      Map<String, String> body = new HashMap<>();
      body.put("userId", loginData.getUserId());
      body.put("feature", FeatureEnum.BTSEARCH.name());
      ApiResponse<PayResult> response = ApiClient.post(PATH_PAY, body, PayResult.class);
      // A success answer with data {"paid": false} gives false, and so does an error such as "HTTP
      // 500".
      boolean paid = response.success() && response.getData() != null && response.getData().paid;
      if (paid) {
        loginData.setPaid(true);
        CacheUtils.setLoginData(loginData);
      }
      // Views may only be touched on the UI thread. When paid is false the response message,
      // whether the server's text or "HTTP 500", is shown as the reason.
      runOnUiThread(() -> {
        btnPay.setEnabled(true);
        showMembership(paid ? null : response.getMessage());
      });
    });
  }

  /** The membership as CacheUtils has it; an unfinished payment adds the service's reason. */
  private void showMembership(String failure) {
    if (CacheUtils.canUse(FeatureEnum.BTSEARCH)) {
      tvStatus.setText(R.string.xbq_pay_paid);
    } else if (failure != null) {
      tvStatus.setText(getString(R.string.xbq_pay_unpaid, failure));
    } else {
      tvStatus.setText(R.string.xbq_pay_member_none);
    }
  }
}

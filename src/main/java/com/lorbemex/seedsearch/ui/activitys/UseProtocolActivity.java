/*
 * First-run agreement screen that loads a bundled disclaimer page into a WebView and turns parts
 * of two text views into links to the user agreement and the privacy policy. The back button is
 * hidden. Continue moves on only when the checkbox is ticked: it opens the main screen and stores
 * sp_is_first as false, so LaunchActivity skips this screen on later launches.
 */
package com.lorbemex.seedsearch.ui.activitys;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivityUseProtocolBinding;
import com.lorbemex.seedsearch.utils.Navigations;
import com.lorbemex.seedsearch.utils.SPUtils;
import com.lorbemex.seedsearch.utils.TextViewUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.ui.setting.WebActivity;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.PublicUtils;
import com.solneto.xbqcore.utils.ToastUtils;

@Route(path = "/search/act/protocol")
public class UseProtocolActivity extends BaseActivity<ActivityUseProtocolBinding, EmptyViewModel> {

  private boolean isFirstBack;

  @Override
  protected void initView() {
    initWebview("file:///android_asset/disclaimer.html");
    setToolbarTitleRight("用户使用协议");
    updataToolbarBac();
    hiddenBack();
    isFirstBack = true;
    viewBinding.llGoon.setOnClickListener((v) -> {
      // Continue needs the checkbox to be ticked; otherwise the user stays here and sees a toast.
      if (viewBinding.cbProtocol.isChecked()) {
        Navigations.goActMain();
        finish();
        // Saving false here makes LaunchActivity go straight to the main screen from now on.
        SPUtils.setParam("sp_is_first", false);
      } else {
        ToastUtils.showToast("请勾选用户使用协议和隐私政策");
      }
    });

    // The character range bounded by 6 and 10 in the tv_protocol string is colored and made
    // clickable, and a click opens the default web page.
    TextViewUtils.setSpan(
        this,
        viewBinding.tvProtocol,
        R.string.tv_protocol,
        true,
        R.color.color0092D5,
        6,
        10,
        view -> NavigationUtils.goActWeb(UseProtocolActivity.this)
    );
    // In the second string the range bounded by 1 and 5 becomes the privacy-policy link.
    TextViewUtils.setSpan(
        this,
        viewBinding.tvProtocolEnd,
        R.string.tv_protocol_1,
        true,
        R.color.color0092D5,
        1,
        5,
        view -> {
          String title = "隐私政策";
          // The app name is passed as the n query parameter of the privacy-policy URL.
          String url = "https://api.app.example/static/privacy.html?n=" + PublicUtils.getAppName();
          NavigationUtils.goActWeb(UseProtocolActivity.this, title, url);
        }
    );
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_use_protocol;
  }

  @Override
  protected void initObservers() {

  }

  void initWebview(String url) {

    viewBinding.webview.setHorizontalScrollBarEnabled(false);//水平不显示
    viewBinding.webview.setVerticalScrollBarEnabled(false); //垂直不显示
    WebSettings webSettings = viewBinding.webview.getSettings();
    // JavaScript is enabled so the page can call the object injected under the name DuanZiObject.
    webSettings.setJavaScriptEnabled(true);

    //与js交互
    viewBinding.webview
        .addJavascriptInterface(new WebActivity.JsInterface(this, PublicUtils.getAppName()),
            "DuanZiObject");
    //自适应屏幕
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);

    // Cached content is used whenever it exists, even if stale, and the network is used only on a
    // cache miss.
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    //设置允许访问文件数据
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

    webSettings.setDefaultTextEncodingName("utf-8");

    // Every link the page follows is loaded inside this same WebView, and returning true stops the
    // system from handing it to another app.
    viewBinding.webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    viewBinding.webview.loadUrl(url);

  }


  public static class JsInterface {

    private Context mContext;
    private String appName;


    public JsInterface(Context context, String appName) {
      this.mContext = context;
      this.appName = appName;
    }

    @JavascriptInterface
    public String getAppName() {
      return appName;
    }

  }
}

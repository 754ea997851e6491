/*
 * Sets up a WebView with JavaScript and a script bridge, loads the url extra, and keeps navigation
 * inside it: link taps load in the same view, back steps through its history before closing, and
 * the view is destroyed with the screen.
 */
package com.solneto.xbqcore.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.utils.PublicUtils;

/**
 * Shows the page of the "url" extra under the "title" extra; links open inside the page, and the
 * page's script can ask for the app name through "DuanZiObject".
 */
public class WebActivity extends AppCompatActivity {

  private WebView webView;

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);
    ((TextView) findViewById(R.id.xbq_toolbar_title)).setText(getIntent().getStringExtra("title"));
    findViewById(R.id.xbq_toolbar_back).setOnClickListener(v -> finish());

    webView = findViewById(R.id.xbq_web_view);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    // With the wide viewport, the page is laid out at its declared viewport width and zoomed out
    // to fit the screen.
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setAllowFileAccess(true);
    // Used when a page declares no encoding of its own.
    webSettings.setDefaultTextEncodingName("utf-8");
    // Page script calls DuanZiObject.getAppName() to read the name captured here.
    webView.addJavascriptInterface(new JsInterface(this, PublicUtils.getAppName()), "DuanZiObject");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the link here keeps it from going to another app.
        view.loadUrl(url);
        return true;
      }
    });
    webView.loadUrl(getIntent().getStringExtra("url"));
  }

  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    webView.destroy();
    super.onDestroy();
  }

  public static class JsInterface {

    private Context mContext;
    private String appName;

    public JsInterface(Context context, String appName) {
      this.mContext = context;
      this.appName = appName;
    }

    /**
     * Only methods with this annotation can be reached from the page's script.
     */
    @JavascriptInterface
    public String getAppName() {
      return appName;
    }
  }
}

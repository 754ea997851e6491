/*
 * Fills a plain about page: the toolbar title and back button, the installed app's icon from its
 * ApplicationInfo, and the name and version from PublicUtils.
 */
package com.solneto.xbqcore.ui.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.utils.PublicUtils;

/**
 * The app's icon, name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain the toolbar ids and the three views looked up below; a missing one
    // throws NullPointerException.
    setContentView(R.layout.activity_about_us);
    ((TextView) findViewById(R.id.xbq_toolbar_title)).setText(R.string.xbq_about_us);
    findViewById(R.id.xbq_toolbar_back).setOnClickListener(v -> finish());

    ((ImageView) findViewById(R.id.xbq_iv_app_icon))
        .setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
    ((TextView) findViewById(R.id.xbq_tv_app_name)).setText(PublicUtils.getAppName());
    ((TextView) findViewById(R.id.xbq_tv_app_version))
        .setText(getString(R.string.xbq_version, PublicUtils.getAppVersionName(),
            PublicUtils.getAppVersionCode()));
  }
}

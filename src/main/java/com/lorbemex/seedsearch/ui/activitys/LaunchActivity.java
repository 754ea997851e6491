/*
 * Startup screen that asks for phone-state and storage permissions and then logs in with the
 * device's unique id. When the login succeeds, it starts background preparation of the MovieInter
 * objects and opens the protocol screen on first run or the main screen otherwise. When the
 * permissions are refused, a dialog offers either the app settings page or exit. After a trip to
 * settings, onResume uses the isGoSetting flag to ask for the permissions again.
 */
package com.lorbemex.seedsearch.ui.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.lorbemex.seedsearch.MovieInterFactory;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivityLaunchBinding;
import com.lorbemex.seedsearch.utils.Navigations;
import com.lorbemex.seedsearch.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.PublicUtils;
import com.solneto.xbqcore.utils.ToastUtils;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {


  /**
   * The array is kept in a field so onResume can request the same set again after the user returns
   * from settings.
   */
  private String[] permissions;

  /**
   * This is true only between sending the user to the settings page and the next onResume, which
   * retries the permission request and clears it.
   */
  private boolean isGoSetting;

  @Override
  protected void initView() {
    permissions = new String[]{
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE};
    initPermissions(permissions);
    isGoSetting = false;
  }

  @SuppressLint("CheckResult")
  private void initPermissions(String... permissions) {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions
        .request(permissions)
        .subscribe(aBoolean -> {
          // RxPermissions emits true only when every requested permission is granted, so refusing
          // even one of them leads to the settings dialog.
          if (aBoolean) {
            String userName = PublicUtils.getUniqueId();
            // The device's unique id serves as the user name, and the result arrives through
            // loginLiveData, which is observed in initObservers.
            viewModel.login("YOUR_APP_ID", userName, "YOUR_PASSWORD");
          } else {
            showGoSettingDialog();
          }
        });
  }

  @Override
  protected int getLayoutId() {
    // Sets the window to full screen as a side effect of supplying the layout id.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_launch;
  }
  
  @Override
  protected void initObservers() {
    viewModel.loginLiveData.observe(this, data -> {
      if (data.success()) {
        // The jar download and the object preload run on a background executor, so the navigation
        // below goes ahead without waiting for them.
        AppExecutors.runDbIO(() -> {
          //下载MovieInter.jar
          MovieInterFactory.downloadJarIfNeed();
          //预加载MovieInter对象
          MovieInterFactory.getMovieInter();
        });
        //进行跳转
        boolean isFirst = (boolean) SPUtils.getParam("sp_is_first", true);
        // The flag defaults to true, so a fresh install goes to the protocol screen;
        // UseProtocolActivity stores false once the user accepts.
        if (isFirst) {
          Navigations.goActProtocol();
          finish();
        } else {
          Navigations.goActMain();
          finish();
        }

      } else {
        // A failed login shows a toast and closes the launch screen instead of retrying.
        ToastUtils.showToast("登录失败，请重新打开应用");
        finish();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // This runs only when returning from the settings page opened by the dialog, so ordinary
    // resumes do not ask for permissions again.
    if (isGoSetting) {
      initPermissions(permissions);
      isGoSetting = false;
    }
  }

  private void showGoSettingDialog() {

    DialogFragmentHelper.showTitleConfirmDialog(getSupportFragmentManager(), "温馨提示",
        "在使用本软软件前需要开启以下权限，以保证能够正常使用软件。", "去设置", "退出", (result) -> {
          // "去设置" opens the app's settings page; "退出" closes the app.
          if (result == DialogInterface.BUTTON_POSITIVE) {
            //跳转开启页面
            Intent intent = getAppDetailSettingIntent(this);
            startActivity(intent);
            // The flag is set once the settings screen is launched, so the onResume that follows
            // the user's return asks for the permissions again.
            isGoSetting = true;
          } else if (result == DialogInterface.BUTTON_NEGATIVE) {
            finish();
          }
        }, true);
  }


  /**
   * 获得App详细设置界面（可以修改App权限等设置）
   */
  public static Intent getAppDetailSettingIntent(Context context) {
    Intent localIntent = new Intent();
    // NEW_TASK lets the returned intent be started from any Context passed in, not only from an
    // activity.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // On API 9 and later it opens the details page for this package through a package URI; the
    // FROYO branch covers every older level, so the intent always gets an action.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
      localIntent.setAction(Intent.ACTION_VIEW);
      localIntent.setClassName("com.android.settings",
          "com.android.settings.InstalledAppDetails");
      localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
    }
    return localIntent;
  }
}

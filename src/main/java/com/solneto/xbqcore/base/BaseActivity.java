package com.solneto.xbqcore.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.R;

/**
 * Base of the data-bound screens: injects the ARouter extras, inflates getLayoutId() as the
 * binding, creates the view model named by the second type argument, then runs initView() and
 * initObservers(). The toolbar helpers work on a layout that includes layout/xbq_toolbar.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel>
    extends AppCompatActivity {

  protected B viewBinding;
  protected VM viewModel;
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injected first, so the extras are in their fields before initView reads them.
    ARouter.getInstance().inject(this);
    // This must come before the findViewById calls below, which search this content.
    viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // Lets LiveData used in layout expressions update the views.
    viewBinding.setLifecycleOwner(this);
    // Created through the default factory, so the class needs a no-argument constructor. The model
    // outlives configuration changes.
    viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>viewModelClass(getClass()));
    View back = findViewById(R.id.xbq_toolbar_back);
    // Layouts without the toolbar have no back view.
    if (back != null) {
      back.setOnClickListener(v -> onBackPressed());
    }
    initView();
    initObservers();
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initObservers();

  /** Gives the toolbar the library's theme colour. */
  protected void updataToolbarBac() {
    View toolbar = findViewById(R.id.xbq_toolbar);
    if (toolbar != null) {
      toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.xbq_toolbar_bg));
    }
  }

  /** Shows the title next to the back arrow. */
  protected void setToolbarTitleRight(String title) {
    TextView titleView = findViewById(R.id.xbq_toolbar_title);
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  protected void hiddenBack() {
    View back = findViewById(R.id.xbq_toolbar_back);
    if (back != null) {
      back.setVisibility(View.GONE);
    }
  }

  public void showProgressDialog() {
    // No dialog is shown for a finishing activity, whose window may be going away.
    if (isFinishing()) {
      return;
    }
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage(getString(R.string.xbq_loading));
      progressDialog.setCancelable(false);
    }
    progressDialog.show();
  }

  public void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    // Dismissed before the window goes, so the dialog does not outlive it.
    hideProgressDialog();
    super.onDestroy();
  }
}

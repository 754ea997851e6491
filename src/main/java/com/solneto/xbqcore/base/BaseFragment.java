/*
 * Gives data-bound fragments a fixed setup order: ARouter extras are injected in onCreate, the
 * binding is inflated in onCreateView, and once the view exists the view model is fetched before
 * initView() and initObservers() run. viewModelClass() is shared with BaseActivity.
 */
package com.solneto.xbqcore.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-bound pages: the same steps as BaseActivity, with a view model of the
 * fragment's own (not shared with the activity).
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel>
    extends Fragment {

  protected B viewBinding;
  protected VM viewModel;
  private ProgressDialog progressDialog;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return viewBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses the view's lifecycle, not the fragment's, so bindings stop observing when the view is
    // destroyed while the fragment lives on.
    viewBinding.setLifecycleOwner(getViewLifecycleOwner());
    // ViewModelProvider returns the instance it already holds for this fragment, so a recreated
    // view gets the same view model.
    viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>viewModelClass(getClass()));
    initView();
    initObservers();
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initObservers();

  public void showProgressDialog() {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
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
  public void onDestroyView() {
    hideProgressDialog();
    progressDialog = null;
    super.onDestroyView();
  }

  /** The view model class: the second type argument of the first generic base up the chain. */
  @SuppressWarnings("unchecked")
  static <VM extends BaseViewModel> Class<VM> viewModelClass(Class<?> type) {
    // For class A extends BaseFragment<FragABinding, AViewModel>, the first pass finds AViewModel
    // at once; for a plain subclass B of A, the first pass finds no type arguments and the second,
    // on A, does.
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      Type superType = c.getGenericSuperclass();
      if (superType instanceof ParameterizedType) {
        Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
        // A type variable in second place is not a Class, so the search keeps climbing; with no
        // match the page gets EmptyViewModel.
        if (args.length == 2 && args[1] instanceof Class) {
          return (Class<VM>) args[1];
        }
      }
    }
    return (Class<VM>) EmptyViewModel.class;
  }
}

/*
 * Exposes the downloaded-list layout's RecyclerView and two RelativeLayouts, rlEmptyData and
 * rlNoData, through final fields filled by the constructor. Static inflate methods build
 * R.layout.fragment_downloaded through ViewDataBinding.inflateInternal, and bind methods wrap a
 * view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated ones that accept one.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.seedsearch.R;

public abstract class FragmentDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEmptyData;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Assigns the three views once; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, RelativeLayout rlEmptyData, RelativeLayout rlNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.rlEmptyData = rlEmptyData;
    this.rlNoData = rlNoData;
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still shapes the layout parameters but the caller adds the
    // view, which suits a fragment returning it from view creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadedBinding>inflateInternal(inflater, R.layout.fragment_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadedBinding>inflateInternal(inflater, R.layout.fragment_downloaded, null, false, component);
  }

  public static FragmentDownloadedBinding bind(@NonNull View view) {
    // view must be the root of a fragment_downloaded layout, since that layout id is what the
    // lookup uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadedBinding)bind(component, view, R.layout.fragment_downloaded);
  }
}

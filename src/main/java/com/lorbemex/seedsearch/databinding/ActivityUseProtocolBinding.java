/*
 * Gives typed access to the use-protocol layout's checkbox, WebView, llGoon container and text
 * views, plus static entry points that inflate R.layout.activity_use_protocol or bind a view
 * already built from it. The three-argument inflate, the one-argument inflate and the one-argument
 * bind each add DataBindingUtil's default component and forward to the overload that takes a
 * component, which then calls ViewDataBinding. The six view fields are final and set only by the
 * constructor.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;

public abstract class ActivityUseProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout llGoon;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  @NonNull
  public final WebView webview;

  /**
   * Copies each view argument into its field; _localFieldCount goes unchanged to the
   * ViewDataBinding constructor.
   */
  protected ActivityUseProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, LinearLayout llGoon, TextView tvGoon, TextView tvProtocol,
      TextView tvProtocolEnd, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.llGoon = llGoon;
    this.tvGoon = tvGoon;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
    this.webview = webview;
  }

  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated views their layout parameters, and attachToRoot decides whether they
    // are also added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUseProtocolBinding>inflateInternal(inflater, R.layout.activity_use_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root view into a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUseProtocolBinding>inflateInternal(inflater, R.layout.activity_use_protocol, null, false, component);
  }

  public static ActivityUseProtocolBinding bind(@NonNull View view) {
    // Binds views that already exist, for example after an activity has set this layout as its
    // content, instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUseProtocolBinding)bind(component, view, R.layout.activity_use_protocol);
  }
}

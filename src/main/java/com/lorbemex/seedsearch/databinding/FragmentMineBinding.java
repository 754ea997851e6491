/*
 * Exposes the profile screen's views as final fields: an avatar CircleImageView, five clickable
 * RelativeLayout rows and three TextViews for the app version, user name and tvVipName. Static
 * inflate methods create R.layout.fragment_mine through ViewDataBinding, and bind wraps a view
 * already inflated from it. FragmentMineBindingImpl is the concrete subclass: it finds these views
 * by id and passes them to the constructor in parameter order. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;
import com.solneto.xbqcore.customize.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlDisclaimer;

  @NonNull
  public final RelativeLayout rlDownloadRecord;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlSoftwareVersion;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipName;

  /**
   * Parameter order matters here: FragmentMineBindingImpl passes its bindings slots in exactly
   * this order, so rlAboutUs gets slot 7 and tvAppVersion gets slot 9, matching the ids in its
   * table.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, RelativeLayout rlAboutUs, RelativeLayout rlDisclaimer,
      RelativeLayout rlDownloadRecord, RelativeLayout rlPrivacy, RelativeLayout rlSoftwareVersion,
      TextView tvAppVersion, TextView tvUsername, TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.rlAboutUs = rlAboutUs;
    this.rlDisclaimer = rlDisclaimer;
    this.rlDownloadRecord = rlDownloadRecord;
    this.rlPrivacy = rlPrivacy;
    this.rlSoftwareVersion = rlSoftwareVersion;
    this.tvAppVersion = tvAppVersion;
    this.tvUsername = tvUsername;
    this.tvVipName = tvVipName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps existing views instead of inflating new ones, which requires a view inflated from
    // fragment_mine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, which makes the cast to
    // FragmentMineBinding hold.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

/*
 * Holds typed references to the views of the movie-details layout and offers static ways to
 * inflate that layout or to wrap a view already inflated from it. Every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.activity_movie_details. The shorter overloads fill
 * in DataBindingUtil's default component, and the one-argument inflate also supplies a null parent
 * and no attaching. The nine view fields are final and assigned once in the constructor, so
 * callers read them after inflate or bind returns.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public abstract class ActivityMovieDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivMovieIcon;

  @NonNull
  public final TextView tvSheildPrompt;

  @NonNull
  public final TextView tvUrl1;

  @NonNull
  public final TextView tvUrl2;

  @NonNull
  public final TextView tvUrl3;

  /**
   * Each view argument is stored unchanged in its matching field, and _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected ActivityMovieDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView container, ImageButton expandCollapse, ExpandableTextView expandTextView,
      TextView expandableText, ImageView ivMovieIcon, TextView tvSheildPrompt, TextView tvUrl1,
      TextView tvUrl2, TextView tvUrl3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivMovieIcon = ivMovieIcon;
    this.tvSheildPrompt = tvSheildPrompt;
    this.tvUrl1 = tvUrl1;
    this.tvUrl2 = tvUrl2;
    this.tvUrl3 = tvUrl3;
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters and the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMovieDetailsBinding>inflateInternal(inflater, R.layout.activity_movie_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view starts detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMovieDetailsBinding>inflateInternal(inflater, R.layout.activity_movie_details, null, false, component);
  }

  public static ActivityMovieDetailsBinding bind(@NonNull View view) {
    // Wraps existing views instead of inflating new ones, so view must come from
    // activity_movie_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMovieDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, which is why the result can be
    // cast to this type.
    return (ActivityMovieDetailsBinding)bind(component, view, R.layout.activity_movie_details);
  }
}

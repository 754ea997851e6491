/*
 * Base type for the home fragment's binding. It holds the two views as final public fields and
 * offers static entry points that either inflate R.layout.fragment_home or attach to a view
 * already inflated from it. The variants without a component pass the default binding component to
 * their deprecated overloads, which call into ViewDataBinding to build the concrete binding.
 */
package com.lorbemex.seedsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.seedsearch.R;
import me.haowen.soulplanet.view.SoulPlanetsView;

/**
 * Binding for R.layout.fragment_home: the rotating tag view and the search icon above it.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SoulPlanetsView soulPlanetView;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, SoulPlanetsView soulPlanetView) {
    // The local field count goes to ViewDataBinding so it can size its per-field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.soulPlanetView = soulPlanetView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_home; the layout id picks the concrete binding
    // class, which is what makes the cast hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

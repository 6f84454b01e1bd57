/*
 * Abstract binding for the bottom_nav_custom_view layout, holding the BottomNavigationView and the
 * content view and offering static inflate helpers. It declares no variables, so callers use it
 * only to reach those two views after inflation.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrania.mva10.framework.R;

public abstract class BottomNavCustomViewBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public final View contentView;

  protected BottomNavCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentView = contentView;
  }

  public static BottomNavCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomNavCustomViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding tied to
    // R.layout.bottom_nav_custom_view.
    return (BottomNavCustomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_nav_custom_view, root, attachToRoot, component);
  }
}

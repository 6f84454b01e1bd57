/*
 * Abstract binding for a settings sub-item whose root is a FrameLayout container and whose bound
 * value is a SettingsSubItemInterface. The static inflate methods build it from
 * R.layout.settings_custom_sub_item, with the three-argument form passing DataBindingUtil's
 * default component. setItem is left to the subclass, and getItem returns the last stored item,
 * null until one is set.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemInterface;

public abstract class SettingsCustomSubItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected SettingsSubItemInterface mItem;

  protected SettingsCustomSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(@Nullable SettingsSubItemInterface item);

  public SettingsSubItemInterface getItem() {
      return mItem;
  }

  @NonNull
  public static SettingsCustomSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsCustomSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the result is cast to this
    // binding type.
    return (SettingsCustomSubItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_custom_sub_item, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for a settings row that exposes an icon, a RecyclerView list, a title and a
 * subtitle, with a SettingsItemViewModel as its variable. Instances come from the static inflate
 * methods, which inflate R.layout.settings_item and cast the result. The three-argument form
 * passes DataBindingUtil's default component. setViewModel is abstract, and getViewModel returns
 * the last stored model, null until one is set.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected SettingsItemViewModel mViewModel;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RecyclerView list, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable SettingsItemViewModel viewModel);

  public SettingsItemViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null and is passed on unchanged; attachToRoot decides whether
    // the new view is added to root.
    return (SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, component);
  }
}

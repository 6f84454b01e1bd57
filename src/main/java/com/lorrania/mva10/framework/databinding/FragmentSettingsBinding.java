/*
 * Declares the binding type for the fragment_settings layout. It exposes the RecyclerView and
 * holds the SettingsViewModel, while the generated subclass does the actual binding. The static
 * inflate methods create the binding the data binding library registers for this layout.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Written only by subclasses through setViewModel; null until a model is set.
   */
  protected SettingsViewModel mViewModel;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the library's default DataBindingComponent for layouts that have no custom component.
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding inflateInternal(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The library builds the binding class mapped to R.layout.fragment_settings; the cast assumes
    // that class extends this type.
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, parent, attachToParent, bindingComponent);
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
      return mViewModel;
  }
}

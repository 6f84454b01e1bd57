/*
 * Declares the base binding for the preferences layout. It exposes the RecyclerView, holds the
 * PreferencesViewModel, and offers static inflate helpers that return the layout's binding through
 * data binding's internal inflation.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.preferences.PreferencesViewModel;

public abstract class FragmentPreferencesBinding extends ViewDataBinding {
  public final RecyclerView preferencesList;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected PreferencesViewModel mViewModel;

  protected FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView preferencesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferencesList = preferencesList;
  }

  public abstract void setViewModel(PreferencesViewModel viewModel);

  public static FragmentPreferencesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPreferencesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the inflated binding of R.layout.fragment_preferences to this type.
    return (FragmentPreferencesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }
}

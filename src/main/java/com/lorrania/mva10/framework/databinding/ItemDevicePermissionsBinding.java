/*
 * Declares the binding type for one row of the item_device_permissions layout. It exposes three
 * TextViews, a Space and an ImageView, and holds a DevicePermissionsItemViewModel. A generated
 * subclass performs the binding, and the static inflate methods create it through the data binding
 * library.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsItemViewModel;

public abstract class ItemDevicePermissionsBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final Space spacer;

  public final TextView thirdText;

  public final ImageView icon;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected DevicePermissionsItemViewModel mViewModel;

  protected ItemDevicePermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, Space spacer, TextView thirdText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.spacer = spacer;
    this.thirdText = thirdText;
    this.icon = icon;
  }

  /**
   * Uses the default DataBindingComponent; attachToParent decides whether the row is added to
   * parent right away.
   */
  public static ItemDevicePermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDevicePermissionsBinding inflateInternal(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast assumes the library maps R.layout.item_device_permissions to a subclass of this
    // type.
    return (ItemDevicePermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device_permissions, parent, attachToParent, bindingComponent);
  }

  /**
   * Implemented by the generated subclass, which stores the model and schedules a rebind of the
   * row.
   */
  public abstract void setViewModel(DevicePermissionsItemViewModel viewModel);

  public DevicePermissionsItemViewModel getViewModel() {
      return mViewModel;
  }
}

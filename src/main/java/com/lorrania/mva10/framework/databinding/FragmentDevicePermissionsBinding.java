/*
 * Abstract binding for the device permissions screen, exposing its footer text, settings link,
 * scroll view, permissions RecyclerView and card container, plus the DevicePermissionsViewModel it
 * is bound to. Static inflate helpers create the concrete subclass for
 * R.layout.fragment_device_permissions. setViewModel is left to that subclass, which stores the
 * model in the protected viewModel field and schedules a rebind, and getViewModel returns whatever
 * was last stored there.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.UnderlinedTextCustomView;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsViewModel;

public abstract class FragmentDevicePermissionsBinding extends ViewDataBinding {
  public final TextView footerText;

  public final UnderlinedTextCustomView settingsHypertext;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView permissionsList;

  public final CardView listContainer;

  /**
   * Null until setViewModel is called; the subclass reads it on each binding pass.
   */
  protected DevicePermissionsViewModel viewModel;

  protected FragmentDevicePermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerText, UnderlinedTextCustomView settingsHypertext,
      NestedScrollView nestedScrollView, RecyclerView permissionsList, CardView listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.settingsHypertext = settingsHypertext;
    this.nestedScrollView = nestedScrollView;
    this.permissionsList = permissionsList;
    this.listContainer = listContainer;
  }

  public abstract void setViewModel(DevicePermissionsViewModel viewModel);

  public DevicePermissionsViewModel getViewModel() {
      return viewModel;
  }

  public static FragmentDevicePermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot keeps LayoutInflater's meaning of
    // adding the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDevicePermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal creating the binding tied to this layout id.
    return (FragmentDevicePermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_permissions, root, attachToRoot, component);
  }
}

/*
 * Concrete binding for the device permissions screen: it watches the view model's permissions
 * LiveData, feeds its current list to the RecyclerView, localizes the footer and settings texts,
 * and routes clicks on the settings link to the view model. Changes arrive three ways,
 * setViewModel (0x2), a LiveData update through onFieldChange (0x1) and invalidateAll (0x4), each
 * setting a bit. executeBindings then takes the bits and uses masks to redo only the parts that
 * depend on them, re-registering the LiveData observer on every pass that touches the data.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.UnderlinedTextCustomView;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsBindingAdapters;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsViewModel;

import java.util.List;

public class FragmentDevicePermissionsBindingImpl extends FragmentDevicePermissionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_permissions_nested_scroll, 4);
    // Only the scroll view (4) and card (5) are found by id; neither gets any data bound.
    sViewsWithIds.put(R.id.listContainer, 5);
  }

  private final LinearLayout mboundView0;

  // Reused click listener forwarding to the view model.
  private OnClickListenerImpl viewModelOpenAppSettingsAndroidViewViewOnClickListener;

  // Pending-change bits: 0x1 permissions data, 0x2 view model, 0x4 full rebind; -1 forces the first binding.
  private long mDirtyFlags = -1L;

  public FragmentDevicePermissionsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: root 0, list 1, footer 2, settings link 3, scroll view 4, card 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDevicePermissionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observed slot, id 0, for the permissions LiveData.
    super(bindingComponent, root, 1, (TextView) bindings[2], (UnderlinedTextCustomView) bindings[3], (NestedScrollView) bindings[4], (RecyclerView) bindings[1], (CardView) bindings[5]);

    this.footerText.setTag(null);
    this.settingsHypertext.setTag(null);
    this.permissionsList.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone passes the 0x7 and 0x4 masks and 0x4 & 0x6 = 0x4, so a full rebind redoes the
      // data, the listener and the static texts.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((DevicePermissionsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DevicePermissionsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the LiveData registered in executeBindings; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPermissionsLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPermissionsLiveData(MutableLiveData ViewModelPermissionsLiveData, int fieldId) {
    // Only a whole-value change (BR._all) marks the data dirty; returning true tells the base
    // class that a rebind is needed.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData viewModelPermissionsLiveData = null;
    List viewModelPermissionsLiveDataGetValue = null;
    DevicePermissionsViewModel viewModel = this.viewModel;
    OnClickListenerImpl viewModelOpenAppSettingsAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.permissionsLiveData
        viewModelPermissionsLiveData = viewModel.getPermissionsLiveData();
      }
      // Called even when the LiveData is null, which drops any earlier registration in slot 0, so
      // a replaced view model stops driving this binding.
      updateLiveDataRegistration(0, viewModelPermissionsLiveData);


      // A null LiveData or an unset value leaves the list null when it reaches
      // bindPermissionItems.
      if (viewModelPermissionsLiveData != null) {
        // read viewModel.permissionsLiveData.getValue()
        viewModelPermissionsLiveDataGetValue = (List) viewModelPermissionsLiveData.getValue();
      }

      // The listener depends only on the view model, so data-only changes skip it: 0x1 & 0x6 = 0.
      if ((dirtyFlags & 0x6L) != 0) {

        // With no view model the local listener stays null, and the click handler is cleared
        // below.
        if (viewModel != null) {
          // read viewModel::openAppSettings
          viewModelOpenAppSettingsAndroidViewViewOnClickListener = (((this.viewModelOpenAppSettingsAndroidViewViewOnClickListener == null) ? (this.viewModelOpenAppSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.viewModelOpenAppSettingsAndroidViewViewOnClickListener).setValue(viewModel));
        }
      }
    }
    // The texts come from fixed localization keys and no variable, so they are set only on a full
    // rebind.
    if ((dirtyFlags & 0x4L) != 0) {

      LocalizationBindingAdapters.setTextFromKey(this.footerText, "permissions_footer_text", null);
      LocalizationBindingAdapters.setTextFromKey(this.settingsHypertext, "permissions_settings_hypertext", null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.settingsHypertext.setOnClickListener(viewModelOpenAppSettingsAndroidViewViewOnClickListener);
    }
    // Any change bit refreshes the list; for example a LiveData update gives dirtyFlags 0x1, and
    // 0x1 & 0x7 = 0x1.
    if ((dirtyFlags & 0x7L) != 0) {

      DevicePermissionsBindingAdapters.bindPermissionItems(this.permissionsList, viewModelPermissionsLiveDataGetValue);
    }
  }
  /**
   * Adapter from View.OnClickListener to the view model's openAppSettings, holding the current
   * view model in value.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private DevicePermissionsViewModel value;
    @Override
    public void onClick(android.view.View view) {
      this.value.openAppSettings(view); 
    }

    public OnClickListenerImpl setValue(DevicePermissionsViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller end up with no listener at all instead of
      // one holding null.
      return value == null ? null : this;
    }
  }
}

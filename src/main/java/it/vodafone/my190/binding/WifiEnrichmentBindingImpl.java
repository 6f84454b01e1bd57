/*
 * Binds five text views to five String LiveData fields of a WifiEnrichmentViewModel: the wifi, or,
 * infos, username and register labels. Each label has its own observed slot and dirty bit, and
 * setting the view model or invalidating everything marks all five. executeBindings reads only the
 * labels whose bits are set, re-registers their LiveData, substitutes a string resource when a
 * value is null and writes the text. Labels whose bits are clear are neither read nor written, so
 * one LiveData change touches only its own view.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class WifiEnrichmentBindingImpl extends WifiEnrichmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings finds all six views by their binding tags; slots 1 to 5 are the
    // info, action, or, login and register texts, and slot 0 is the root.
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * Not exposed by the base class; shows the or label.
   */
  private final MyVodafoneTextView orText;

  // status
  private long mDirtyFlags = -1L;

  public WifiEnrichmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WifiEnrichmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local field slots, one per label LiveData: 0 wifi, 1 or, 2 infos, 3 username, 4
    // register.
    super(bindingComponent, root, 5
        , (MyVodafoneTextView) bindings[4]
        , (MyVodafoneTextView) bindings[5]
        , (MyVodafoneTextView) bindings[2]
        , (MyVodafoneTextView) bindings[1]
        );
    // Clears each view's binding tag after mapping; the constructor then invalidates, so the first
    // pass sets all five texts.
    this.loginButton.setTag(null);
    this.registerButton.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orText = (MyVodafoneTextView) bindings[3];
    this.orText.setTag(null);
    this.infosText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x40 is full invalidation and 0x20 a new view model; bits 0x1 to 0x10 mark single
      // label changes, in the same order as the slots.
      mDirtyFlags = 0x40L;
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
    // 23 is the only accepted id; any other id stores nothing and returns false.
    if (23 == variableId) {
      setViewModel((WifiEnrichmentViewModel) variable);
    }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(WifiEnrichmentViewModel viewModel) {
    // Storing the model does not re-register observers; bit 0x20 makes the next pass read and
    // register all five labels from it.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot goes to the handler for its label; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onWifiLabelChanged((LiveData<String>) object, fieldId);
      case 1 :
        return onOrLabelChanged((LiveData<String>) object, fieldId);
      case 2 :
        return onInfosChanged((LiveData<String>) object, fieldId);
      case 3 :
        return onUsernameLabelChanged((LiveData<String>) object, fieldId);
      case 4 :
        return onRegisterLabelChanged((LiveData<String>) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 is a LiveData value change; setting bit 0x1 and returning true makes the base class
   * request a rebind.
   */
  private boolean onWifiLabelChanged(LiveData<String> WifiLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern with bit 0x2 for the or label.
   */
  private boolean onOrLabelChanged(LiveData<String> OrLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern with bit 0x4 for the infos text.
   */
  private boolean onInfosChanged(LiveData<String> Infos, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern with bit 0x8 for the username label.
   */
  private boolean onUsernameLabelChanged(LiveData<String> UsernameLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern with bit 0x10 for the register label.
   */
  private boolean onRegisterLabelChanged(LiveData<String> RegisterLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so a change during this pass sets new bits and
    // leads to another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses one model even if setViewModel runs
    // meanwhile.
    WifiEnrichmentViewModel viewModel = this.viewModel;
    String viewModelWifiLabel;
    boolean viewModelWifiLabelMissing;
    String viewModelOrLabel;
    boolean viewModelOrLabelMissing;
    String viewModelInfos;
    boolean viewModelInfosMissing;
    String viewModelUsernameLabel;
    boolean viewModelUsernameLabelMissing;
    String viewModelRegisterLabel;
    boolean viewModelRegisterLabelMissing;
    // 0x7f covers every input bit; with none set, all locals take neutral values in the else
    // branch and no text is written.
    if ((dirtyFlags & 0x7fL) != 0) {
      // Each label's mask is its own bit plus 0x20 and 0x40; for example 0x61 is 0x1 | 0x20 |
      // 0x40, so the wifi label is read after its own change, a new model or a full invalidation.
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData<String> wifiLabel = viewModel != null ? viewModel.wifiLabel : null;
        // Registering slot 0 with the current LiveData replaces any observer on a previous model's
        // LiveData; a null model passes null and just drops it.
        updateLiveDataRegistration(0, wifiLabel);
        viewModelWifiLabel = wifiLabel != null ? wifiLabel.getValue() : null;
        // Only a null value counts as missing; any non-null string is shown as given.
        viewModelWifiLabelMissing = viewModelWifiLabel == null;
        if (viewModelWifiLabelMissing) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      } else {
        viewModelWifiLabel = null;
        viewModelWifiLabelMissing = false;
      }
      // 0x62 is 0x2 | 0x20 | 0x40 for the or label; 0x64, 0x68 and 0x70 below follow the same
      // scheme for infos, username and register.
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<String> orLabel = viewModel != null ? viewModel.orLabel : null;
        updateLiveDataRegistration(1, orLabel);
        viewModelOrLabel = orLabel != null ? orLabel.getValue() : null;
        viewModelOrLabelMissing = viewModelOrLabel == null;
        if (viewModelOrLabelMissing) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      } else {
        viewModelOrLabel = null;
        viewModelOrLabelMissing = false;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData<String> infos = viewModel != null ? viewModel.infos : null;
        updateLiveDataRegistration(2, infos);
        viewModelInfos = infos != null ? infos.getValue() : null;
        viewModelInfosMissing = viewModelInfos == null;
        if (viewModelInfosMissing) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      } else {
        viewModelInfos = null;
        viewModelInfosMissing = false;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData<String> usernameLabel = viewModel != null ? viewModel.usernameLabel : null;
        updateLiveDataRegistration(3, usernameLabel);
        viewModelUsernameLabel = usernameLabel != null ? usernameLabel.getValue() : null;
        viewModelUsernameLabelMissing = viewModelUsernameLabel == null;
        if (viewModelUsernameLabelMissing) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      } else {
        viewModelUsernameLabel = null;
        viewModelUsernameLabelMissing = false;
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData<String> registerLabel = viewModel != null ? viewModel.registerLabel : null;
        updateLiveDataRegistration(4, registerLabel);
        viewModelRegisterLabel = registerLabel != null ? registerLabel.getValue() : null;
        viewModelRegisterLabelMissing = viewModelRegisterLabel == null;
        if (viewModelRegisterLabelMissing) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      } else {
        viewModelRegisterLabel = null;
        viewModelRegisterLabelMissing = false;
      }
    } else {
      viewModelRegisterLabel = null;
      viewModelUsernameLabel = null;
      viewModelUsernameLabelMissing = false;
      viewModelOrLabel = null;
      viewModelInfos = null;
      viewModelWifiLabel = null;
      viewModelWifiLabelMissing = false;
      viewModelInfosMissing = false;
      viewModelRegisterLabelMissing = false;
      viewModelOrLabelMissing = false;
    }
    // fall back to the default labels when the view model gives none
    if ((dirtyFlags & 0x61L) != 0) {
      // Each resource is looked up through the view that will show it; for example, a new model
      // whose wifiLabel holds null sets 0x20, so 0x61 matches and the action button gets the
      // enrichment_btn_turn_off_wifi_label string.
      if (viewModelWifiLabelMissing) {
        viewModelWifiLabel = this.actionButton.getResources().getString(R.string.enrichment_btn_turn_off_wifi_label);
      }
    } else {
      // Resetting to null when the mask is clear is harmless, since the matching setText below is
      // guarded by the same mask and the view keeps its current text.
      viewModelWifiLabel = null;
    }
    if ((dirtyFlags & 0x64L) != 0) {
      if (viewModelInfosMissing) {
        viewModelInfos = this.infosText.getResources().getString(R.string.enrichment_infos_wifi);
      }
    } else {
      viewModelInfos = null;
    }
    if ((dirtyFlags & 0x68L) != 0) {
      if (viewModelUsernameLabelMissing) {
        viewModelUsernameLabel = this.loginButton.getResources().getString(R.string.enrichment_btn_username_password);
      }
    } else {
      viewModelUsernameLabel = null;
    }
    if ((dirtyFlags & 0x62L) != 0) {
      if (viewModelOrLabelMissing) {
        viewModelOrLabel = this.orText.getResources().getString(R.string.enrichment_or);
      }
    } else {
      viewModelOrLabel = null;
    }
    if ((dirtyFlags & 0x70L) != 0) {
      if (viewModelRegisterLabelMissing) {
        viewModelRegisterLabel = this.registerButton.getResources().getString(R.string.enrichment_btn_register);
      }
    } else {
      viewModelRegisterLabel = null;
    }
    // Writes happen only after every fallback is resolved, each guarded by its label's mask; with
    // no view model at all, every LiveData is null, so all five views show their resource
    // defaults.
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.loginButton, viewModelUsernameLabel);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.registerButton, viewModelRegisterLabel);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, viewModelWifiLabel);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.orText, viewModelOrLabel);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.infosText, viewModelInfos);
    }
  }
}

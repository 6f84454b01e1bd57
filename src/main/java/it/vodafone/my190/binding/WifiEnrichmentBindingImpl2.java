/*
 * Binds the wifi enrichment header text to the view model's title LiveData and falls back to the
 * enrichment_title string when no title is available. It also runs the bindings of any layouts the
 * two stubs have inflated. The view model setter and title changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and rewrites the
 * header when a title, view model or full-rebind bit is set. The handler variable is stored but
 * marks nothing dirty.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentData;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModel;

public class WifiEnrichmentBindingImpl2 extends WifiEnrichmentBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the header, both stubs, the Lottie animation and the two progress texts to slots 2 to 7;
   * slot 1 is the title text and slot 0 the LinearLayout root.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Pending change bits, guarded by synchronized(this) and listed in the mapping at the end; the
   * constructor's invalidateAll replaces the initial -1 with 0x8.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.include_turn_off_wifi_stub, 3);
    sViewsWithIds.put(R.id.include_no_connectivity_found_stub, 4);
    sViewsWithIds.put(R.id.lottie_progress_animation, 5);
    sViewsWithIds.put(R.id.turn_off_wifi_progress_text, 6);
    sViewsWithIds.put(R.id.turn_on_wifi_progress_text, 7);
  }

  public WifiEnrichmentBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns eight slots, 0 to 7, matching the indices used by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WifiEnrichmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the title LiveData, registered under id 0. The view with id header
    // in slot 2 becomes rootLayout, and slot 1 becomes the header text.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[4])
        , new ViewStubProxy((ViewStub) bindings[3])
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[6]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7]
        );
    // Lets layouts inflated later from either stub attach their bindings to this one, so
    // executeBindings can run them.
    this.networkUserStub.setContainingBinding(this);
    this.wifiConnectedStub.setContainingBinding(this);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.warningHintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 5 sets the handler and id 23 the view model; any other id returns false.
      if (5 == variableId) {
          setWifiEnrichmentHandler((it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentData) variable);
      }
      else if (23 == variableId) {
          setViewModel((WifiEnrichmentViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setWifiEnrichmentHandler(WifiEnrichmentData WifiEnrichmentHandler) {
    // Only stores the handler: no bit is set and no rebind is requested, and executeBindings never
    // reads it.
    this.mWifiEnrichmentHandler = WifiEnrichmentHandler;
  }

  public void setViewModel(WifiEnrichmentViewModel WifiEnrichmentViewModel) {
    this.mWifiEnrichmentViewModel = WifiEnrichmentViewModel;
    synchronized(this) {
        // Bit 0x4 is part of mask 0xd, so a new view model re-reads and re-registers the title on
        // the next pass.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the title LiveData registered in executeBindings; returning true makes the
    // base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String wifiEnrichmentViewModelTitleGet = null;
    java.lang.String wifiEnrichmentViewModelGetTitle = null;
    boolean wifiEnrichmentViewModelTitleGetConditional = false;
    androidx.lifecycle.LiveData<java.lang.String> wifiEnrichmentViewModelTitle = null;
    WifiEnrichmentViewModel wifiEnrichmentViewModel = mWifiEnrichmentViewModel;

    // 0xd combines the title bit 0x1, the view model bit 0x4 and the full-rebind bit 0x8.
    if ((dirtyFlags & 0xdL) != 0) {
        if (wifiEnrichmentViewModel != null) {
            // read wifiEnrichmentViewModel.title
            wifiEnrichmentViewModelTitle = wifiEnrichmentViewModel.title;
        }
        // Observes the current title LiveData under id 0 and drops any previous one; with no view
        // model, null is registered and observation stops.
        updateLiveDataRegistration(0, wifiEnrichmentViewModelTitle);

        if (wifiEnrichmentViewModelTitle != null) {
            // read wifiEnrichmentViewModel.title.getValue()
            wifiEnrichmentViewModelGetTitle = wifiEnrichmentViewModelTitle.getValue();
        }


        wifiEnrichmentViewModelTitleGet = wifiEnrichmentViewModelGetTitle;

        wifiEnrichmentViewModelTitleGetConditional = (wifiEnrichmentViewModelTitleGet == null);
        if((dirtyFlags & 0xdL) != 0) {
            if(wifiEnrichmentViewModelTitleGetConditional) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // Example: a missing view model, a null LiveData or a LiveData holding null all yield the
        // enrichment_title string from the header's resources, while any non-null title is shown
        // as is.
        wifiEnrichmentViewModelTitleGet = ((wifiEnrichmentViewModelTitleGetConditional) ? (this.warningHintText.getResources().getString(R.string.enrichment_title)) : (wifiEnrichmentViewModelTitleGet));
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Goes through TextViewBindingAdapter, which skips the write when the new text equals the
        // current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningHintText, wifiEnrichmentViewModelTitleGet);
    }
    // A stub has a binding only after it is inflated, so nested bindings run only for stubs
    // already shown.
    if (this.networkUserStub.getBinding() != null) {
        executeBindingsOn(this.networkUserStub.getBinding());
    }
    if (this.wifiConnectedStub.getBinding() != null) {
        executeBindingsOn(this.wifiConnectedStub.getBinding());
    }
  }
    /* flag mapping
        flag 0 (0x1L): wifiEnrichmentViewModel.title
        flag 2 (0x4L): wifiEnrichmentViewModel
        flag 3 (0x8L): all bindings (invalidateAll)
        flag 4 (0x10L): wifiEnrichmentViewModel.title.getValue() == null
        flag 5 (0x20L): wifiEnrichmentViewModel.title.getValue() == null
    flag mapping end*/
}

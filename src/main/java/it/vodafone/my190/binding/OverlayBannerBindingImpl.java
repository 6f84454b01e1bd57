/*
 * Binds the overlay banner layout to a BannerOverlayViewModel: the model's alpha LiveData drives
 * the background image's alpha, and a click on that image calls the model's close method. Setting
 * the model or a change in alpha sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and applies only the parts they cover. The
 * image's click listener is attached only on a full invalidation, which the constructor performs.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModel;

public class OverlayBannerBindingImpl extends OverlayBannerBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array that mapBindings fills; slot 0 is the root and
    // slot 1 the background image, which has no entry here and is found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.alertsContainer, 4);
    sViewsWithIds.put(R.id.homeScrollBackground, 5);
    sViewsWithIds.put(R.id.overlaysRecycler, 6);
  }

  // views
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Click listener built with this binding as its callback and id 1; executeBindings attaches it
   * to the background image.
   */
  private final View.OnClickListener mCallback2;

  // status
  private long mDirtyFlags = -1L;

  public OverlayBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 7 covers the root, the background image and the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OverlayBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observed-field slot, used for the view model's alpha
    // LiveData.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (AppBarLayout) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (CollapsingToolbarLayout) bindings[3]
        , (View) bindings[5]
        , (RecyclerView) bindings[6]
        );
    // Clears the binding tags that mapBindings used to locate the image and the root.
    this.backgroundImage.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback2 = new ItemClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings applies alpha and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means full invalidation, 0x2 is set by setViewModel and 0x1 by an alpha change;
      // assigning rather than OR-ing is enough because 0x4 alone makes every part run.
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
    // 23 is the only variable id accepted; any other id stores nothing and returns false, and a
    // value that is not a BannerOverlayViewModel makes the cast throw ClassCastException.
    if (23 == variableId) {
      setViewModel((BannerOverlayViewModel) variable);
    }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(BannerOverlayViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the alpha LiveData registered in executeBindings and is the only slot.
      case 0 :
        return onAlphaChanged((LiveData<Float>) object, fieldId);
    }
    return false;
  }

  private boolean onAlphaChanged(LiveData<Float> Alpha, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the value change a LiveData reports; setting bit 0x1 and returning true
      // tells the base class to request a rebind.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    float viewModelAlphaValue = 0f;

    // Taking and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BannerOverlayViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model yields a null LiveData, so updateLiveDataRegistration drops any earlier
      // observer in slot 0 and the value unboxes to 0f, leaving the image fully transparent.
      LiveData<Float> viewModelAlpha = viewModel != null ? viewModel.alpha : null;
      updateLiveDataRegistration(0, viewModelAlpha);
      viewModelAlphaValue = safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
    }
    // View.setAlpha exists only from API 11, hence the build check.
    if ((dirtyFlags & 0x7L) != 0 && getBuildSdkInt() >= 11) {
      this.backgroundImage.setAlpha(viewModelAlphaValue);
    }
    // Only a full invalidation (bit 0x4) attaches the listener; the callback reads the current
    // model on each click, so a new model needs no new listener.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backgroundImage.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onItemClick(int itemPosition, View root) {
    // Both click arguments are ignored; with no model set, a click does nothing.
    BannerOverlayViewModel viewModel = this.viewModel;
    boolean javaLangObjectNull = (viewModel) != (null);
    if (javaLangObjectNull) {
      viewModel.close();
    }
  }
}

/*
 * Binds the terms layout to a terms view model and an error view model, with the error screen as
 * an included layout whose binding is nested inside this one. The terms model's loading LiveData
 * sets the visibility of the included error view's root, and the error model is passed on to the
 * included binding. Invalidation, pending-binding checks and the lifecycle owner are all forwarded
 * to the nested binding. executeBindings ends by running the nested binding's own pending work, so
 * both update in one pass.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import it.vodafone.my190.R;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModel;
import it.vodafone.my190.presentation.error.ErrorViewModel;

public class TermsBindingImpl extends TermsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five binding slots; setIncludes places the included error layout, found under the root at
    // slot 0, in slot 1 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"fragment_error"}, new int[] {1}, new int[] {R.layout.fragment_error});
    // Slots 2 to 4 hold the progress bar, the scroll view and the content container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.tv_scrollview, 3);
    sViewsWithIds.put(R.id.tv_container, 4);
  }

  // views
  private final RelativeLayout rootLayout;

  private final ErrorBinding errorInclude;

  // status
  private long mDirtyFlags = -1L;

  public TermsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TermsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the loading LiveData.
    super(bindingComponent, root, 1
        , (ContentLoadingProgressBar) bindings[2]
        , (LinearLayout) bindings[4]
        , (ScrollView) bindings[3]
        );
    this.errorInclude = (ErrorBinding) bindings[1];
    // Makes the error binding's rebind requests run through this binding.
    setContainedBinding(this.errorInclude);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is full invalidation; 0x1 is a loading change, 0x2 the error model and 0x4 the
      // terms model.
      mDirtyFlags = 0x8L;
    }
    // The nested binding is invalidated too, so its own views refresh on the next pass.
    this.errorInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included error binding also counts, because this binding executes it.
    if (errorInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 17 sets the error model and 23 the terms model; any other id stores nothing and returns
    // false.
    if (17 == variableId) {
      setErrorViewModel((ErrorViewModel) variable);
    }
    else if (23 == variableId) {
      setTermsViewModel((TermsAndConditionsViewModel) variable);
    }
    else {
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setErrorViewModel(ErrorViewModel errorViewModel) {
    this.errorViewModel = errorViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setTermsViewModel(TermsAndConditionsViewModel termsViewModel) {
    this.termsViewModel = termsViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the error binding observe its LiveData with the same lifecycle.
    errorInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the terms model's loading LiveData and is the only slot.
      case 0 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the LiveData value change; setting bit 0x1 and returning true triggers a
      // rebind.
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
    // Starts as 0, which is View.VISIBLE, and stays so unless loading is false.
    int termsViewModelLoadingVisibility = 0;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorViewModel errorViewModel = this.errorViewModel;
    TermsAndConditionsViewModel termsViewModel = this.termsViewModel;
    // Mask 0xd combines the loading change, the terms model and full invalidation, which are the
    // bits that can change the loading value.
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<Boolean> termsViewModelLoading = termsViewModel != null ? termsViewModel.loading : null;
      updateLiveDataRegistration(0, termsViewModelLoading);
      // No terms model or no value unboxes to false; so, for example, the first pass after
      // construction, before setTermsViewModel is called, sets the error root to GONE.
      boolean termsViewModelLoadingValue = safeUnbox(termsViewModelLoading != null ? termsViewModelLoading.getValue() : null);
      if (termsViewModelLoadingValue) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      // the error view is shown only while the flag is set
      if (!termsViewModelLoadingValue) {
        termsViewModelLoadingVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.errorInclude.getRoot().setVisibility(termsViewModelLoadingVisibility);
    }
    // Mask 0xa is the error model bit or full invalidation.
    if ((dirtyFlags & 0xaL) != 0) {
      this.errorInclude.setViewModel(errorViewModel);
    }
    // Runs the error binding's pending bindings now, after its model was set above, instead of
    // waiting for a separate pass.
    executeBindingsOn(errorInclude);
  }
}

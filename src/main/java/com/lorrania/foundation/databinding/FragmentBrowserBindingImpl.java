/*
 * Keeps the fragment_browser views in step with a BrowserViewModel. Eight LiveData fields drive
 * the visibility of the buttons, content group, overlay and progress bar, plus the progress value,
 * the title text and an action applied to the WebView. Setting the model, a LiveData change or
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings then swaps the
 * flags out under the lock, rereads only the flagged fields, re-registers their observers and
 * pushes the values to the views. Button clicks return through onViewClicked, which calls the
 * current model.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorrania.foundation.BR;
import com.lorrania.foundation.R;
import com.lorrania.foundation.generated.callback.OnClickListener;
import com.lorrania.foundation.ui.webview.BrowserBindingAdapter;
import com.lorrania.foundation.ui.webview.BrowserViewModel;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding implements com.lorrania.foundation.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Gives R.id.space slot 9 of the array that mapBindings fills; the constructor passes that
    // slot on as spacer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 9);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final View overlay;
  /**
   * Built once in the constructor with source ids 2, 3 and 1; each one forwards its id to
   * onViewClicked.
   */
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback6;

  // Bits 0-7: the view model's LiveData fields, bit 8: the view model itself, bit 9: click listeners
  private long mDirtyFlags = -1L;

  public FragmentBrowserBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array has ten slots: 0 root layout, 1 back, 2 forward, 3 reload, 4 title, 5 progress
    // bar, 6 overlay, 7 WebView, 8 content group, 9 spacer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentBrowserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the count of observed fields, LiveData slots 0 to 7, which executeBindings registers
    // and onFieldChange reports.
    super(bindingComponent, root, 8
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.Group) bindings[8]
      , (android.widget.ProgressBar) bindings[5]
      , (android.widget.Space) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.webkit.WebView) bindings[7]
      );

    this.backButton.setTag(null);
    this.reloadButton.setTag(null);
    this.forwardButton.setTag(null);
    this.contentGroup.setTag(null);
    // The root ConstraintLayout and the overlay View have no public field, so they are kept
    // privately from slots 0 and 6.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlay = (android.view.View) bindings[6];
    this.overlay.setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback8 = new OnClickListener(this, 2);
    this.mCallback7 = new OnClickListener(this, 3);
    this.mCallback6 = new OnClickListener(this, 1);
      // Runs last, so the first pass it requests, flagged 0x200, finds the three listeners already
      // built and ready to attach.
      invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 9. Every masked block in executeBindings includes 0x200, so the next pass
        // rereads all eight fields and attaches the click listeners again.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }
  
  /**
   * Receives the slot number given to updateLiveDataRegistration. Slot n sets dirty bit 1<<n; for
   * example, slot 3 (title) sets 0x8. Returning true asks for a rebind, and an unknown slot
   * returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeBackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeForwardVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeWebProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 6 :
            return onChangeGroupVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onChangeOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBackVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBackVisible, int fieldId) {
    // Only the BR._all field id marks the bit and returns true; any other id changes nothing and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeForwardVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelForwardVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Several changes before the next pass fold into one bit, so applyNavigationAction sees only the
   * value current at that pass.
   */
  private boolean onChangeWebProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGroupVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGroupVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOverlayVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts only BR.viewModel; any other id leaves all state unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((BrowserViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Reads none of the model's LiveData here. Bit 0x100 makes the next pass reread and re-register
   * all eight fields, or reset them to defaults when the model is null. Click listeners are not
   * attached again, since onViewClicked reads mViewModel at click time.
   */
  @Override
  public void setViewModel(BrowserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Example: a title change alone leaves dirtyFlags at 0x8; 0x8 & 0x3ff is non-zero, so only the
   * 0x308 block runs and only setText is called. A new model (0x100) runs all eight blocks but
   * skips the listener block.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BrowserViewModel viewModel = mViewModel;
    // These defaults stay only when their block is skipped. Each view write uses the same mask as
    // its block, so a default never reaches a view unless its block ran and produced it.
    int backVisibility = 0;
    int viewModelProgress = 0;
    int forwardVisibility = 0;
    String viewModelTitle = null;
    int progressVisibility = 0;
    int viewModelWebProgress = 0;
    int groupVisibility = 0;
    int overlayVisibility = 0;

    if ((dirtyFlags & 0x3ffL) != 0) {

      if ((dirtyFlags & 0x301L) != 0) {
        LiveData<Boolean> viewModelBackVisible = null;
        if (viewModel != null) {
          // read viewModel.backVisible
          viewModelBackVisible = viewModel.getBackButtonVisibility();
        }
        // Registering on every pass moves the observer to whatever LiveData the current model
        // returns, so a replaced model's fields no longer trigger updates.
        updateLiveDataRegistration(0, viewModelBackVisible);

        // safeUnbox turns a missing model, a null LiveData or a null value into false, so the
        // button stays GONE, not INVISIBLE, until the value is true.
        boolean backVisible = ViewDataBinding.safeUnbox(viewModelBackVisible != null ? viewModelBackVisible.getValue() : null);
        if ((dirtyFlags & 0x301L) != 0) {
          if (backVisible) {
            dirtyFlags |= 0x8000L;
          }
          else {
            dirtyFlags |= 0x4000L;
          }
        }
        backVisibility = backVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x302L) != 0) {
        // The bar's progress comes from the model's getErrorState LiveData; a null value becomes 0
        // through safeUnbox.
        LiveData<Integer> viewModelProgressData = null;
        if (viewModel != null) {
          // read viewModel.progress
          viewModelProgressData = viewModel.getErrorState();
        }
        updateLiveDataRegistration(1, viewModelProgressData);

        viewModelProgress = ViewDataBinding.safeUnbox(viewModelProgressData != null ? viewModelProgressData.getValue() : null);
      }
      if ((dirtyFlags & 0x304L) != 0) {
        LiveData<Boolean> viewModelForwardVisible = null;
        if (viewModel != null) {
          // read viewModel.forwardVisible
          viewModelForwardVisible = viewModel.getRefreshButtonVisible();
        }
        updateLiveDataRegistration(2, viewModelForwardVisible);

        boolean forwardVisible = ViewDataBinding.safeUnbox(viewModelForwardVisible != null ? viewModelForwardVisible.getValue() : null);
        if ((dirtyFlags & 0x304L) != 0) {
          if (forwardVisible) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        forwardVisibility = forwardVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x308L) != 0) {
        LiveData<String> viewModelTitleData = null;
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitleData = viewModel.getTitle();
        }
        updateLiveDataRegistration(3, viewModelTitleData);

        // Without a model or LiveData the title stays null, and setText receives null.
        if (viewModelTitleData != null) {
          viewModelTitle = viewModelTitleData.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        LiveData<Boolean> viewModelProgressVisible = null;
        if (viewModel != null) {
          // read viewModel.progressVisible
          viewModelProgressVisible = viewModel.getProgressVisibility();
        }
        updateLiveDataRegistration(4, viewModelProgressVisible);

        boolean progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
        if ((dirtyFlags & 0x310L) != 0) {
          if (progressVisible) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
        progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x320L) != 0) {
        LiveData<Integer> viewModelWebProgressData = null;
        if (viewModel != null) {
          // read viewModel.webProgress
          viewModelWebProgressData = viewModel.getNavigationCommand();
        }
        updateLiveDataRegistration(5, viewModelWebProgressData);

        viewModelWebProgress = ViewDataBinding.safeUnbox(viewModelWebProgressData != null ? viewModelWebProgressData.getValue() : null);
      }
      if ((dirtyFlags & 0x340L) != 0) {
        LiveData<Boolean> viewModelGroupVisible = null;
        if (viewModel != null) {
          // read viewModel.groupVisible
          viewModelGroupVisible = viewModel.getPageVisible();
        }
        updateLiveDataRegistration(6, viewModelGroupVisible);

        boolean groupVisible = ViewDataBinding.safeUnbox(viewModelGroupVisible != null ? viewModelGroupVisible.getValue() : null);
        if ((dirtyFlags & 0x340L) != 0) {
          if (groupVisible) {
            dirtyFlags |= 0x80000L;
          }
          else {
            dirtyFlags |= 0x40000L;
          }
        }
        groupVisibility = groupVisible ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x380L) != 0) {
        LiveData<Boolean> viewModelOverlayVisible = null;
        if (viewModel != null) {
          // read viewModel.overlayVisible
          viewModelOverlayVisible = viewModel.getDividerVisibility();
        }
        updateLiveDataRegistration(7, viewModelOverlayVisible);

        boolean overlayVisible = ViewDataBinding.safeUnbox(viewModelOverlayVisible != null ? viewModelOverlayVisible.getValue() : null);
        if ((dirtyFlags & 0x380L) != 0) {
          if (overlayVisible) {
            dirtyFlags |= 0x20000L;
          }
          else {
            dirtyFlags |= 0x10000L;
          }
        }
        overlayVisibility = overlayVisible ? View.VISIBLE : View.GONE;
      }
    }
    // Only invalidateAll passes carry 0x200, so listeners are attached after construction and on
    // each later invalidateAll.
    if ((dirtyFlags & 0x200L) != 0) {
      this.backButton.setOnClickListener(mCallback6);
      this.reloadButton.setOnClickListener(mCallback7);
      this.forwardButton.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      this.backButton.setVisibility(backVisibility);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      this.forwardButton.setVisibility(forwardVisibility);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      this.contentGroup.setVisibility(groupVisibility);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      this.overlay.setVisibility(overlayVisibility);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      this.progressBar.setProgress(viewModelProgress);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      this.progressBar.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    // Any pass with bit 0x20 set reaches this line, including invalidateAll and a model change. So
    // applyNavigationAction also runs on those passes with the current value, 0 if absent, not
    // only when that LiveData changes.
    if ((dirtyFlags & 0x320L) != 0) {
      BrowserBindingAdapter.applyNavigationAction(this.webView, viewModelWebProgress);
    }
  }
  // callback impls
  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
        // viewModel
        com.lorrania.foundation.ui.webview.BrowserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



    // sourceId is the id each listener got in the constructor. 1 (backButton) calls requestBack, 3
    // (reloadButton) calls requestReload and 2 (forwardButton) calls requestStop. A null
    // mViewModel makes the click do nothing, and any other id falls through to return.
    switch(sourceId) {
      case 2: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.requestStop();
        }
        break;
      }
      case 3: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.requestReload();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.requestBack();
        }
        break;
      }
    }
    return;
  }
}

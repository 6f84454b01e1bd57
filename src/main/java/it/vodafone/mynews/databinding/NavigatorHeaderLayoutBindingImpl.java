/*
 * Fills the navigator header from a NewsNavigatorViewModel. setViewModel, or a change in the
 * model's news LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits, walks from the model to its LiveData value and then to its
 * category, and pushes the category title, icon URL and news title into the views. The menu
 * button's click listener is refreshed only when the model itself changes or everything is
 * invalidated. mDirtyFlags is only touched inside synchronized(this), so it is read and cleared in
 * one step.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.bindingAdapters.MyVfNewsBAImageUrlsKt;
import it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt;
import it.vodafone.mynews.navigator.model.NewsNavigator;
import it.vodafone.mynews.navigator.model.NewsNavigatorCategory;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;

public class NavigatorHeaderLayoutBindingImpl extends NavigatorHeaderLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Cached listener reused across rebinds; setValue swaps in the current model instead of
   * allocating a new listener.
   */
  private OnClickListenerImpl mVmOnErrorButtonClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the news LiveData changed, 0x2 means a view model was set, and 0x4 means full
   * invalidation. The field starts with every bit set, and the constructor's invalidateAll narrows
   * it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public NavigatorHeaderLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a 5-slot array from the views' binding tags, since there is no id map or
    // included layout here; the private constructor then casts each slot to its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NavigatorHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the news LiveData.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    // The tags used to locate these views are cleared once the views are mapped.
    this.titleText.setTag(null);
    this.menuButton.setTag(null);
    this.headerLayout.setTag(null);
    this.logoImage.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((NewsNavigatorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NewsNavigatorViewModel ViewModel) {
    this.mVm = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmNewsLiveData((MutableLiveData<NewsNavigator>) object, fieldId);
    }
    return false;
  }
  /**
   * Only the whole-object notification (BR._all) counts. Returning true tells the base class to
   * schedule a rebind, which then re-reads the LiveData value.
   */
  private boolean onChangeVmNewsLiveData(MutableLiveData<NewsNavigator> VmNewsLiveData, int fieldId) {
    if (fieldId == BR._all) {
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
    NewsNavigatorViewModel vm = mVm;
    LiveData<NewsNavigator> vmNewsLiveData = null;
    NewsNavigatorCategory vmNewsCategory = null;
    String vmNewsCategoryTitle = null;
    View.OnClickListener vmOnErrorButtonClickAndroidViewViewOnClickListener = null;
    String vmNewsCategoryIconUrl = null;
    NewsNavigator vmNewsLiveDataValue = null;
    String vmNewsTitle = null;

    // Example: a LiveData emission leaves dirtyFlags = 0x1. This block runs, but the 0x6 block
    // below is skipped, so the existing click listener is kept while the texts and icon are
    // refreshed.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the listener stays null, so the menu button's listener is
                // removed.
                if (vm != null) {
                    // read vm::onErrorButtonClick
                    vmOnErrorButtonClickAndroidViewViewOnClickListener = (((mVmOnErrorButtonClickAndroidViewViewOnClickListener == null) ? (mVmOnErrorButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnErrorButtonClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if (vm != null) {
            // read vm.newsLiveData
            vmNewsLiveData = vm.getNewsLiveData();
        }

        // Re-registers slot 0 on the current LiveData and drops any previous one; with a null
        // model it only unregisters. Updates arrive only if a lifecycle owner was set on the
        // binding.
        updateLiveDataRegistration(0, vmNewsLiveData);


        if (vmNewsLiveData != null) {
            // read vm.newsLiveData.getValue()
            vmNewsLiveDataValue = vmNewsLiveData.getValue();
        }


        if (vmNewsLiveDataValue != null) {
            // read vm.newsLiveData.getValue().title
            vmNewsTitle = vmNewsLiveDataValue.getTitle();
            // read vm.newsLiveData.getValue().category
            vmNewsCategory = vmNewsLiveDataValue.getCategory();
        }


        // Any missing link in the chain leaves the values null, and null is still passed on to the
        // views.
        if (vmNewsCategory != null) {
            // read vm.newsLiveData.getValue().category.title
            vmNewsCategoryTitle = vmNewsCategory.getTitle();
            // read vm.newsLiveData.getValue().category.iconUrl
            vmNewsCategoryIconUrl = vmNewsCategory.getIconUrl();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, vmNewsCategoryTitle);
        MyVfNewsBAImageUrlsKt.loadSvgByUrl(this.logoImage, vmNewsCategoryIconUrl, null);
        MyVfNewsBASpannableTextKt.setCapitalizedText(this.subtitleText, vmNewsTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.menuButton.setOnClickListener(vmOnErrorButtonClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
    private NewsNavigatorViewModel value;
    /**
     * Returns null for a null model, so the caller clears the button's listener rather than
     * attaching one that would call through null.
     */
    public OnClickListenerImpl setValue(NewsNavigatorViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      this.value.onErrorButtonClick(view); 
    }
}
}

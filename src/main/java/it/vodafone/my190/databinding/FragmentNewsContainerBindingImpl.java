/*
 * Concrete binding for the news container layout; it forwards its NewsViewModel to the included
 * latest-button binding. Bit 0x1 marks a change reported by the included binding, 0x2 a new view
 * model and 0x4 a full refresh. setViewModel and invalidateAll set bits and request a rebind.
 * executeBindings clears them, passes the view model down when 0x2 or 0x4 is set, then runs the
 * included binding's pending work.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.my190.R;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel;

public class FragmentNewsContainerBindingImpl extends FragmentNewsContainerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The root frame in slot 0 includes news_latest_button_layout, whose binding is stored in slot
    // 1 of the two-slot array.
    sIncludes.setIncludes(0, new String[] {"news_latest_button_layout"}, new int[] {1}, new int[] {R.layout.news_latest_button_layout});
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public FragmentNewsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentNewsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, reported through onChangeButtonLayout.
    super(bindingComponent, root, 1
        , (NewsLatestButtonLayoutBinding) bindings[1]
        , (FrameLayout) bindings[0]
        );
    setContainedBinding(this.newsLatestButtonLayout);
    this.newsContainer.setTag(null);
    setRootTag(root);
    // invalidate all future bindings
    invalidateAll();
  }

  private boolean onChangeButtonLayout(NewsLatestButtonLayoutBinding ButtonLayout, int fieldId) {
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (newsLatestButtonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, and also invalidates the included binding, so both refresh on the
      // next pass.
      mDirtyFlags = 0x4L;
    }
    newsLatestButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButtonLayout((NewsLatestButtonLayoutBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding observes with the same lifecycle owner.
    this.newsLatestButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      setViewModel((NewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(NewsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    NewsViewModel viewModel = mViewModel;

    // A change reported only by the included layout (0x1) skips setting the view model again but
    // still reaches executeBindingsOn below.
    if ((dirtyFlags & 0x6L) != 0) {
      this.newsLatestButtonLayout.setViewModel(viewModel);
    }
    ViewDataBinding.executeBindingsOn(newsLatestButtonLayout);
  }
}

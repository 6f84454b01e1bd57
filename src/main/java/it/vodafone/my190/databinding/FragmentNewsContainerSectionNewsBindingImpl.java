/*
 * Concrete binding for the section-news container layout, which has no included layouts, no
 * observed fields and no binding expressions. It tracks only a full-refresh bit, 0x2, so
 * hasPendingBindings reports work until the first pass, and executeBindings just clears it. The
 * view model given through setVariable or setViewModel is stored without marking anything dirty.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel;

public class FragmentNewsContainerSectionNewsBindingImpl extends FragmentNewsContainerSectionNewsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public FragmentNewsContainerSectionNewsBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentNewsContainerSectionNewsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no LiveData or observable is ever registered.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // invalidate all future bindings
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change notification is declined.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      setViewModel((NewsCategoriesContainerViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(
      NewsCategoriesContainerViewModel ViewModel) {
    // Stores the reference only; executeBindings never reads it, so no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for a layout with several root views: it maps the views from the roots array,
 * with bindings[0] as the content view and bindings[1] as the bottom navigation. It has no
 * variables or observed fields, so executeBindings only clears the flag that invalidateAll set.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavCustomViewBindingImpl extends BottomNavCustomViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Pending-change bits; -1 forces the first binding.
  private long mDirtyFlags = -1L;

  public BottomNavCustomViewBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    // Two binding slots, content view at 0 and navigation at 1; sViewsWithIds is null, so no view
    // is looked up by id.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private BottomNavCustomViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // The first root becomes the binding's root view, while setRootTag below tags every root in
    // the array.
    super(bindingComponent, roots[0], 0, (BottomNavigationView) bindings[1], (View) bindings[0]);

    this.bottomNavigation.setTag(null);
    this.contentView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one flag exists, so invalidateAll sets it and hasPendingBindings reports true until
      // the next executeBindings.
      mDirtyFlags = 0x1L;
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

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from data here; clearing the flags under the lock is what ends the pending
    // state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

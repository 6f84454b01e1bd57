/*
 * Concrete binding for the error panel: mapBindings looks up the five child views by id into a
 * six-slot array, the constructor hands them to the parent fields, and the root LinearLayout is
 * kept in mboundView0. There are no variables or observed fields, so executeBindings does nothing
 * but clear the flag set by invalidateAll.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public class CustomErrorViewLayoutBindingImpl extends CustomErrorViewLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: 1 icon, 2 description (id errorTileDescription), 3 container, 4 try-again text, 5
    // arrow (id DBerrorArrow); slot 0 is the root.
    sViewsWithIds.put(R.id.errorIcon, 1);
    sViewsWithIds.put(R.id.errorTileDescription, 2);
    sViewsWithIds.put(R.id.tryAgainContainer, 3);
    sViewsWithIds.put(R.id.errorTryAgainText, 4);
    sViewsWithIds.put(R.id.DBerrorArrow, 5);
  }

  private final LinearLayout mboundView0;

  // Pending-change bits; -1 forces the first binding.
  private long mDirtyFlags = -1L;

  public CustomErrorViewLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomErrorViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not the slot order, so bindings[5] comes
    // first as errorArrow.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[3]);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single flag so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

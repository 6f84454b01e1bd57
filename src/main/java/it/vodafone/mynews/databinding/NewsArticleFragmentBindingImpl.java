/*
 * Binds the article screen layout, which has no variables or expressions. It only locates its
 * views, keeps the root FrameLayout, and clears pending state. The bindings array is filled by id
 * through sViewsWithIds and handed to the parent constructor with a local field count of 0.
 * executeBindings just resets mDirtyFlags.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.mynews.R;

public class NewsArticleFragmentBindingImpl extends NewsArticleFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The indices are slots in the bindings array: the view with id shadow_view lands in slot 1
    // and vnNewsItemRecyclerView in slot 2, matching the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shadow_view, 1);
    sViewsWithIds.put(R.id.vnNewsItemRecyclerView, 2);
  }
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public NewsArticleFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewsArticleFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. executeBindings has nothing to update, so hasPendingBindings stays
        // true only until the first rebind.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

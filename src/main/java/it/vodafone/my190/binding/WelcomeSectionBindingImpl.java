/*
 * Finds the welcome card views by id and hands them to WelcomeSectionBinding. With no layout
 * variables and no observed fields, invalidation and rebinding only set and clear the dirty flag,
 * and change callbacks have nothing to handle.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import it.vodafone.my190.R;

public class WelcomeSectionBindingImpl extends WelcomeSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the eight named views to slots 1 to 8; slot 0 is the RelativeLayout root.
   */
  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardContainer, 1);
    sViewsWithIds.put(R.id.welcomeTitle, 2);
    sViewsWithIds.put(R.id.welcomeSubtitle, 3);
    sViewsWithIds.put(R.id.sectionOne, 4);
    sViewsWithIds.put(R.id.sectionTwo, 5);
    sViewsWithIds.put(R.id.buttonsContainer, 6);
    sViewsWithIds.put(R.id.next, 7);
    sViewsWithIds.put(R.id.cancel, 8);
  }

  public WelcomeSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills nine slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private WelcomeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since the layout binds no data.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[4]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[5]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[3]
        , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it just makes hasPendingBindings report true until the next
        // pass.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass, because there are no expressions to apply.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change is ever handled.
    switch (localFieldId) {
    }
    return false;
  }
}

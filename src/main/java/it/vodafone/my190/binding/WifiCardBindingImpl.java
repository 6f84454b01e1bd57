/*
 * Binds a card layout with a title text and an action text view, neither of which is driven by any
 * expression. It has no variables and no observed fields: setVariable returns true for any id
 * without storing anything, and onFieldChange always returns false. executeBindings only clears
 * the dirty flags, so a binding pass changes no view.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class WifiCardBindingImpl extends TitleTextsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both views are found by id, the title at slot 1 and the action view at slot 2; slot 0 is the
    // root card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.myVodafoneTextView, 1);
    sViewsWithIds.put(R.id.login_button_turn_on_wifi, 2);
  }

  // views
  private final CardView cardView;

  // status
  private long mDirtyFlags = -1L;

  public WifiCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WifiCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, as nothing is observed; bindings[2] becomes actionButton and
    // bindings[1] titleText.
    super(bindingComponent, root, 0
        , (MyVodafoneTextView) bindings[2]
        , (MyVodafoneTextView) bindings[1]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 marks full invalidation, the only flag this binding sets.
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}

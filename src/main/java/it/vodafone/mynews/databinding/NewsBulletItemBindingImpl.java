/*
 * Binds the bullet item layout, mapping the image and text views by id and keeping the root as
 * rootLayout. Setting the bullet list through setVariable or setBulletList only stores the value.
 * executeBindings touches no views and just clears mDirtyFlags, so the stored list is not pushed
 * into any view here.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList;

public class NewsBulletItemBindingImpl extends NewsBulletItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 gets the view with id vnNewsItemBulletImage and slot 2 gets vnNewsBulletText; slot 0
    // is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vnNewsItemBulletImage, 1);
    sViewsWithIds.put(R.id.vnNewsBulletText, 2);
  }

  private long mDirtyFlags = -1L;

  public NewsBulletItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewsBulletItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is watched.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2; hasPendingBindings reports true until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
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
    // The variable id is BR.bulletList. Other ids return false.
    if (BR.bulletList == variableId) {
      setBulletList((NewsBulletList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBulletList(NewsBulletList BulletList) {
    this.mBulletList = BulletList;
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

/*
 * Binds a NewsBulletList to the bullet list block. setBulletList stores the value, sets bit 0x1
 * and requests a rebind. executeBindings reads the list's title and rich text and pushes them into
 * the two text views, one through the HTML binding adapter and one as plain text. The entry
 * container is mapped by id but gets no content here. mDirtyFlags is swapped out under
 * synchronized(this), so a flag set during a rebind is kept for the next one.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;
import it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt;
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList;

public class NewsBulletListBindingImpl extends NewsBulletListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the container is found by id, into slot 3. The text views in slots 1 and 2 are found by
    // their binding tags, which is why only those get their tags cleared below.
    sViewsWithIds.put(R.id.vnNewsItemBulletList, 3);
  }
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public NewsBulletListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsBulletListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bulletTitleText.setTag(null);
    this.bulletBodyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and 0x1 a new bullet list; executeBindings treats
        // either one (mask 0x3) the same way.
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
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners registered on this binding about BR.bulletList.
    notifyPropertyChanged(BR.bulletList);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bulletTitle = null;
    NewsBulletList bulletList = mBulletList;
    String bulletBody = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null list leaves both strings null, and null is still passed to both adapters.
        if (bulletList != null) {
            // read bulletList.title
            bulletTitle = bulletList.getTitle();
            // read bulletList.richText
            bulletBody = bulletList.getRichText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        MyVfNewsBASpannableTextKt.setHtmlText(this.bulletTitleText, bulletBody);
        TextViewBindingAdapter.setText(this.bulletBodyText, bulletTitle);
    }
  }
}

/*
 * Binds one CounterItem to a row made of an image and a text. setItem stores the item and sets bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings passes the item's
 * iconUrl to BindingUtils.loadImage and puts its label into the text view. mDirtyFlags is the
 * state shared between the setters and the binding pass, and it is read and cleared under the
 * object's lock. The private constructor runs mapBindings first, because the super call takes the
 * views from the array it returns.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.presentation.counters.counters_list.model.CounterItem;

public class CounterItemBindingImpl extends CounterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views mapped by id, so mapBindings finds every view by its
        // binding tag.
        sIncludes = null;
                sViewsWithIds = null;
            }
    // views
    private final ConstraintLayout rootLayout;

    public CounterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon, 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CounterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate the views, so clearing them leaves each view's tag
        // free; setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which lies inside the 0x3 mask that executeBindings tests,
                // so the next pass rewrites both views even when no item has been set.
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
            // Any id other than 19 returns false, so the caller can tell that the variable does
            // not belong to this layout.
            if (19 == variableId) {
                setItem((CounterItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(CounterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear about id 19 first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String iconString = null;
        java.lang.String labelString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step: a setItem that runs during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        it.vodafone.my190.presentation.counters.counters_list.model.CounterItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still passed to loadImage and
                // setText.
                if (item != null) {
                    // read item.iconUrl
                    iconString = item.iconUrl;
                    // read item.label
                    labelString = item.label;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.icon, iconString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

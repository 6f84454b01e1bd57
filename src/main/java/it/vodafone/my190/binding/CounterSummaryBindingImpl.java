/*
 * Binds a CounterItem to a summary row. The icon loads from the item's iconUrl. The label shows
 * the amount, a space and the item's label joined into one string, passed through
 * BindingUtils.setFormattedText. setItem sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings rewrites both views when either bit is present, and it reads and clears
 * mDirtyFlags under the object's lock, so a change made during a pass waits for the next one.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.presentation.counters.counters_list.model.CounterItem;

public class CounterSummaryBindingImpl extends CounterSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = null;
            }
    // views
    private final ConstraintLayout rootLayout;

    public CounterSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root layout 0, icon 1, label 2, all found by binding tag because no view is
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CounterSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done, and setRootTag ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to bit 0x2 alone, which is within the 0x3 mask, so the next pass binds
                // both views.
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
            // Ids other than 19 return false and change nothing.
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
        java.lang.String iconLabelString = null;
        java.lang.String iconStringLabelString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a concurrent setItem is kept for another pass.
            mDirtyFlags = 0;
        }
        it.vodafone.my190.presentation.counters.counters_list.model.CounterItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {



                // The locals are filled crosswise: iconString holds amount, labelString holds
                // iconUrl, and iconLabelString holds label. The image is loaded from labelString.
                if (item != null) {
                    // read item.amount
                    iconString = item.amount;
                    // read item.iconUrl
                    labelString = item.iconUrl;
                    // read item.label
                    iconLabelString = item.label;
                }
                    // read (item.amount) + (" ")
                    iconStringLabelString = (iconString) + (" ");
                // read ((item.amount) + (" ")) + (item.label)
                iconStringLabelString = (iconStringLabelString) + (iconLabelString);
        }
        // Example: amount "5 GB" and label "Internet" put "5 GB Internet" in the label view, while
        // iconUrl goes to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.icon, labelString);
            BindingUtils.setFormattedText(this.label, iconStringLabelString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

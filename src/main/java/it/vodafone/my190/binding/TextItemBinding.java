/*
 * Binds a sections item's group label into the row's only text view. setTextItem(), reached
 * through setVariable() id 22, stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings() takes the flags and clears them under the lock; when either bit of 0x3 is set
 * it writes the label, or null when no item has been set.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.model.net.preferences.SectionsItem;

public class TextItemBinding extends TextBaseBinding  {

    /**
     * Every bit stays set until the constructor's invalidateAll() narrows the flags to the rebind bit.
     */
    private long dirtyFlags = -1;


    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view slot: the root text view itself, bindings[0], with no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        // The root is also the bound text view, so its binding tag is cleared here.
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is the item variable. Mask 0x3 in executeBindings() reacts
                // to either one.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setTextItem((SectionsItem) variable);
                return true;
        }
        return false;
    }

    public void setTextItem(SectionsItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // A rebind is requested on each call, even when the same item is set again.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionsItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                String itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal = null;

                if (item != null) {
                    // read item.groupLabel
                    itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal = item.getGroupLabel();
                }

            // A null item writes null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this returns false.
        return false;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}

package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.model.net.preferences.SectionsItem;

/**
 * Shows the section item's group label. The layout has no includes and no id-only views.
 */
public class TextItemBinding extends TextBaseBinding  {

    /**
     * Every bit stays set until the constructor's g() narrows the flags to the rebind bit.
     */
    private long dirtyFlags = -1;


    public TextItemBinding(android.databinding.e bindingComponent, View root) {
        // One view slot: slot 0 is both the root and the text view.
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        a(root);

        g();
    }
    @Override
    public void g() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is the item variable. Mask 0x3 in f() reacts
                // to either one.
                dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setTextItem((SectionsItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Unlike the other setters here, the item field lives in the base class so code in the base
     * can read it.
     */
    public void setTextItem(SectionsItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(22);
        super.j();
    }

    @Override
    protected void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionsItem item = this.item;

        // A null item, or an item without a group label, clears the text rather than leaving the
        // old value.
        if ((dirtyFlags & 0x3L) != 0) {

                String itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal = null;

                if (item != null) {
                    // read item.groupLabel
                    itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal = item.getGroupLabel();
                }

            android.databinding.a.e.a(this.textView, itemIsActionListNullItemGroupLabelPreferenceDefaultsPreferenceInternal);
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final ViewDataBinding.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}

/*
 * Binds a field row whose root is a LinearLayout and whose six child views are found by resource
 * id and handed to the parent binding class. The layout binds no variables and observes no fields,
 * so a rebind only clears the dirty flag. The constructor looks the views up through mapBindings,
 * clears the root's tag, tags the root as this binding's, and schedules the first pass through
 * invalidateAll.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.R;

public class FieldRowLayoutBinding extends MyVodafoneTextInputLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings fills. Slot 0
     * belongs to the root, which is why the constructor asks for seven slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_upper_hint, 1);
        sViewsWithIds.put(R.id.leftImage, 2);
        sViewsWithIds.put(R.id.ed_main, 3);
        sViewsWithIds.put(R.id.tv_toggle_label, 4);
        sViewsWithIds.put(R.id.toggle_image, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }
    private final android.widget.LinearLayout rootView;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings already reports true before
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FieldRowLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FieldRowLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not in slot order. For example, slot 6
        // (the bottom line) comes first and slot 1 (the upper hint) last, so swapping two entries
        // puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (it.vodafone.my190.presentation.view.MyVodafoneEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[4]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and requests a rebind; the next executeBindings clears it
        // and applies nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


}

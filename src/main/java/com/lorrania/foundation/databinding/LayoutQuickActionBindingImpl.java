/*
 * Concrete binding for the quick-action layout. Its constructor lets mapBindings find the ten
 * views by id, hands them to the base class and requests one initial pass. There are no variables
 * and no observed fields, so that pass only clears the dirty flag.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;

/**
 * The layout has no variables: the views are found by id and QuickActionDialog fills them.
 */
public class LayoutQuickActionBindingImpl extends LayoutQuickActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the order of the base constructor's view parameters, so each cast
        // in the super call lines up with its slot; slot 0 is the root, giving 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_action_bell, 1);
        sViewsWithIds.put(R.id.quick_action_main_view, 2);
        sViewsWithIds.put(R.id.quick_action_header, 3);
        sViewsWithIds.put(R.id.quick_action_back_arrow, 4);
        sViewsWithIds.put(R.id.default_title_layout, 5);
        sViewsWithIds.put(R.id.quick_action_main_title, 6);
        sViewsWithIds.put(R.id.custom_title_layout_container, 7);
        sViewsWithIds.put(R.id.quick_action_header_btn, 8);
        sViewsWithIds.put(R.id.quick_action_close_icon, 9);
        sViewsWithIds.put(R.id.quick_action_container, 10);
    }

    private long mDirtyFlags = -1L;

    public LayoutQuickActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutQuickActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: onFieldChange below has nothing to track and refuses every change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set to 1 under the lock before the rebind is requested, so hasPendingBindings is
     * true until executeBindings clears it.
     */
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
        return false;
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

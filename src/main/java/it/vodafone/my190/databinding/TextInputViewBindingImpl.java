/*
 * Concrete binding for a text input layout that declares no binding variables. The public
 * constructor maps the layout's seven views into an array using the indices in sViewsWithIds, then
 * casts each slot and passes it to the base binding. A single dirty flag records whether a rebind
 * is pending. invalidateAll sets the flag and executeBindings only clears it, because there is
 * nothing to bind.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class TextInputViewBindingImpl extends TextInputViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The numbers 1 to 6 are slots in the bindings array, and the private constructor casts
        // bindings[i] using these same numbers, so each id's index and its cast must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_upper_hint, 1);
        sViewsWithIds.put(R.id.leftImage, 2);
        sViewsWithIds.put(R.id.ed_main, 3);
        sViewsWithIds.put(R.id.tv_toggle_label, 4);
        sViewsWithIds.put(R.id.toggleImage, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a rebind counts as pending even before invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public TextInputViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root LinearLayout plus the six views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TextInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value, because this binding has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, so
        // the flag is read and written consistently across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

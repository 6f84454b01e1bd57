/*
 * Applies the hasMargin flag to the text input layout as left padding on the edit field and the
 * upper hint. The id table fetches the other four views by id, so they need no tags. Setting the
 * flag or invalidating marks the binding dirty, and executeBindings resolves one of two dimension
 * resources and sets the padding on both views.
 */
package it.vodafone.my190.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.R;

public class VodafoneTextInputViewMva10BindingImpl extends VodafoneTextInputViewMva10Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 6 for views located by id rather than by tag. Slots 0 to
     * 2 are the tagged root, hint and edit field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 3);
        sViewsWithIds.put(R.id.tv_toggle_label, 4);
        sViewsWithIds.put(R.id.toggleImage, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 hasMargin changed, 0x2 full invalidation. Bits 0x4 to 0x20 are only set during
     * binding and never read.
     */
    private long mDirtyFlags = -1L;

    public VodafoneTextInputViewMva10BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: three tagged views plus the four id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VodafoneTextInputViewMva10BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0 and onFieldChange never fires.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.edMain.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpperHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 15 selects hasMargin. The cast to boolean unboxes, so a null value throws
        // NullPointerException.
        if (15 == variableId) {
                setHasMargin((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasMargin(boolean HasMargin) {
        this.mHasMargin = HasMargin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        // The field is read outside the lock, so a concurrent setHasMargin can still set 0x1 and
        // cause a further pass.
        boolean hasMargin = this.mHasMargin;
        float edMainMargin = 0f;
        float tvUpperHintMargin = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(hasMargin) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            // Dimensions are resolved from each view's own resources and returned in pixels as
            // floats. Example: hasMargin true gives both views the hint_margin size, false gives
            // both hint_no_margin.
            Resources tvUpperHintResources = tvUpperHint.getResources();
            tvUpperHintMargin = hasMargin ? tvUpperHintResources.getDimension(R.dimen.hint_margin)
                    : tvUpperHintResources.getDimension(R.dimen.hint_no_margin);
            edMainMargin = hasMargin ? edMain.getResources().getDimension(R.dimen.hint_margin)
                    : edMain.getResources().getDimension(R.dimen.hint_no_margin);
        }
        // Both paddings are always set together, so the hint and the text stay aligned.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.edMain, edMainMargin);
            ViewBindingAdapter.setPaddingLeft(this.tvUpperHint, tvUpperHintMargin);
        }
    }
}

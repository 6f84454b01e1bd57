/*
 * Binds the hint-and-toggle row and applies one variable, hasMargin, as the left padding of both
 * the upper hint and the edit text. setHasMargin stores the flag, sets dirty bit 0x1, notifies
 * listeners and requests a rebind. executeBindings then copies and clears the flags under the
 * lock, chooses one dimension resource for both views, and applies it. invalidateAll sets bit 0x2
 * instead, which drives the same branch, so a full refresh and a variable change take one path.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.R;

public class HintToggleLayoutBinding extends HintToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only four children are mapped, to slots 3 to 6. The edit text and upper hint, slots 2 and 1,
     * have no entry here; they are the views whose tags the constructor clears along with the
     * root's.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftImage, 3);
        sViewsWithIds.put(R.id.tv_toggle_label, 4);
        sViewsWithIds.put(R.id.toggle_image, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
    }
    private final android.widget.LinearLayout rootView;
    /**
     * Bit 0x1 marks a new hasMargin and 0x2 a full refresh; -1 sets every bit, so a pass before
     * invalidateAll still counts as pending.
     */
    private long mDirtyFlags = -1L;

    public HintToggleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HintToggleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. For example, slot 2, the edit
        // text, is the second argument and slot 1, the upper hint, the last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (it.vodafone.my190.presentation.view.MyVodafoneEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[4]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[1]
            );
        this.editText.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.upperHint.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies hint_no_margin to both views unless
        // setHasMargin(true) ran before it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; a null value fails when unboxed to
        // boolean, and every other id returns false.
        if (4 == variableId) {
            setHasMargin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasMargin(boolean HasMargin) {
        this.hasMargin = HasMargin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        float editTextMargin = 0.0F;
        boolean hasMargin = this.hasMargin;
        float upperHintMargin = 0.0F;

        // Mask 0x3 covers both the hasMargin bit and the refresh bit, so either setHasMargin or
        // invalidateAll recomputes both paddings.
        if ((dirtyFlags & 0x3L) != 0) {
                if(hasMargin) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if(hasMargin) {
                    // Both views get the same resource: hint_margin when hasMargin is true,
                    // hint_no_margin otherwise. getDimension returns the value in pixels as a
                    // float.
                    upperHintMargin = upperHint.getResources().getDimension(R.dimen.hint_margin);
                } else {
                    upperHintMargin = upperHint.getResources().getDimension(R.dimen.hint_no_margin);
                }
                if(hasMargin) {
                    editTextMargin = editText.getResources().getDimension(R.dimen.hint_margin);
                } else {
                    editTextMargin = editText.getResources().getDimension(R.dimen.hint_no_margin);
                }
        }

        // Both paddings are applied together, and only when a bit in 0x3 was set, so a pass with
        // no dirty bits leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter replaces only the left padding and keeps the view's other three sides.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.editText, editTextMargin);

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.upperHint, upperHintMargin);
        }
    }


}

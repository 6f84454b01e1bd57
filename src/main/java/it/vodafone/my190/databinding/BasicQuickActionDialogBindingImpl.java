/*
 * Binds the basic quick action dialog layout to a QuickActionDialogModel, whose only bound effect
 * is the text size of the description. setModel stores the model, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears those bits, reads
 * getHasContentTitle once, and gives dialogDescription the 14dp size when it is true and 24dp
 * otherwise. No LiveData or observable is watched, so the size changes only when a model is set
 * again or the binding is invalidated.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class BasicQuickActionDialogBindingImpl extends BasicQuickActionDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon, title and both buttons are found by id, in slots 2 to 5. The description (slot
        // 1) and the root (slot 0) are found through binding tags, which is why only those two
        // have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogIcon, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_primary_button, 4);
        sViewsWithIds.put(R.id.dialog_secondary_button, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BasicQuickActionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BasicQuickActionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observation slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dialogDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass, so the text
        // size is set even if no model is ever supplied.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setModel passes to notifyPropertyChanged. Any other id returns false and
        // leaves the model unchanged.
        if (1 == variableId) {
            setModel((it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        boolean dialogDescriptionAndroidxDatabindingViewDataBindingSafeUnboxModelHasContentTitleDialogDescriptionResourcesGetDimensionModelHasContentTitleR_14_R_dimenDialogDescriptionResourcesGetDimensionR_24_R_dimen = false;
        it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel model = mModel;
        float dialogDescriptionTextSize = 0.0f;

        // The mask 0x3 covers both a new model (0x1) and invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the flag stays false, so the description falls back to the 24dp
            // size.
            if (model != null) {
                // read model.getHasContentTitle()
                dialogDescriptionAndroidxDatabindingViewDataBindingSafeUnboxModelHasContentTitleDialogDescriptionResourcesGetDimensionModelHasContentTitleR_14_R_dimenDialogDescriptionResourcesGetDimensionR_24_R_dimen = model.getHasContentTitle();
            }
        // Bits 0x4 and 0x8 only record the chosen branch, and only in the local copy of the flags.
        if((dirtyFlags & 0x3L) != 0) {
            if(dialogDescriptionAndroidxDatabindingViewDataBindingSafeUnboxModelHasContentTitleDialogDescriptionResourcesGetDimensionModelHasContentTitleR_14_R_dimenDialogDescriptionResourcesGetDimensionR_24_R_dimen) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read model.getHasContentTitle() ? @dimen/dimen_14dp : @dimen/dimen_24dp
            dialogDescriptionTextSize = ((dialogDescriptionAndroidxDatabindingViewDataBindingSafeUnboxModelHasContentTitleDialogDescriptionResourcesGetDimensionModelHasContentTitleR_14_R_dimenDialogDescriptionResourcesGetDimensionR_24_R_dimen) ? dialogDescription.getResources().getDimension(R.dimen.dimen_14dp) : dialogDescription.getResources().getDimension(R.dimen.dimen_24dp));
        }
        // getDimension returns a pixel value for the current display, and
        // TextViewBindingAdapter.setTextSize applies it in pixel units, so it is not scaled a
        // second time.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.dialogDescription, dialogDescriptionTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

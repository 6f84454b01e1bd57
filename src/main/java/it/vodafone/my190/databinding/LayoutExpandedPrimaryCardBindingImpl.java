/*
 * Fills the expanded card's offers list from a PrimaryCardModel. setPrimaryCard stores the card,
 * sets dirty bit 0 and requests a rebind. executeBindings then passes the card's hidden discounts
 * to setPlanDetailsEntries. The divider is mapped but never bound, and the object lock guards only
 * the dirty flags.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel;

import java.util.List;

public class LayoutExpandedPrimaryCardBindingImpl extends LayoutExpandedPrimaryCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has an id but no binding, so mapBindings places it at index 2 by id.
        sViewsWithIds.put(R.id.divider, 2);
    }

    private final ConstraintLayout mboundView0;

    // bit 0: primary card changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public LayoutExpandedPrimaryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the offers list at 1 and the divider at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutExpandedPrimaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the card is not observed, so changes inside it show only after
        // another setPrimaryCard or invalidateAll.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the id this layout uses for primaryCard; other ids return false.
        if (3 == variableId) {
            setPrimaryCard((PrimaryCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryCard(PrimaryCardModel PrimaryCard) {
        this.mPrimaryCard = PrimaryCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List primaryCard_hiddenDiscounts = null;
        PrimaryCardModel primaryCard = mPrimaryCard;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null card still reaches setPlanDetailsEntries, with null as the list, rather
                // than skipping the call.
                if (primaryCard != null) {
                    primaryCard_hiddenDiscounts = primaryCard.getHiddenDiscounts();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ActiveOffersBindingAdaptersKt.setPlanDetailsEntries(this.offersList, primaryCard_hiddenDiscounts);
        }
    }
}

/*
 * Binds an InfoSim to its item views. setSim stores the model, marks it dirty under the lock and
 * asks for a rebind. executeBindings then writes the title and subtitle into the two text views
 * and hands the card list to an adapter helper for the RecyclerView.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.iservices.infosim.bindingadapters.InfoSimBindingAdaptersKt;
import it.vodafone.my190.iservices.infosim.model.InfoSim;

import java.util.List;

public class ItemInfoSimBindingImpl extends ItemInfoSimBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexMap;

    static {
        // No view is located by id, so all four slots come from layout tags.
        viewIndexMap = null;
    }

    // dirty flags: 0x1 sim, 0x2 full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ItemInfoSimBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }

    private ItemInfoSimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes nameText and slot 1 becomes numberText; the casts, not the field order,
        // decide which view is which.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[3]
        );
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.cardList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it falls inside the 0x3 mask tested in executeBindings,
            // so all three views are written.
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
        // 18 is the only variable id this layout accepts, and setSim notifies the same id.
        if (18 == variableId) {
            setSim((InfoSim) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSim(InfoSim sim) {
        this.sim = sim;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock lets a setSim that arrives during the bind
            // schedule a new pass.
            mDirtyFlags = 0L;
        }
        InfoSim sim = this.sim;
        long simDirty = dirtyFlags & 0x3L;
        List simCards;
        String simName;
        String simNumber;

        // A null sim clears both texts and passes a null list to the card adapter helper; when
        // nothing is dirty, the views keep what they show.
        if (simDirty != 0L && sim != null) {
            simCards = sim.getInfoSimCardList();
            simName = sim.getTitle();
            simNumber = sim.getSubtitle();
        } else {
            simCards = null;
            simName = null;
            simNumber = null;
        }
        if (simDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, simName);
            TextViewBindingAdapter.setText(this.numberText, simNumber);
            InfoSimBindingAdaptersKt.setInfoSimCardAdapter(this.cardList, simCards);
        }
    }
}

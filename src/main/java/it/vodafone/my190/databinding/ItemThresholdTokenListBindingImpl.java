/*
 * Binds one CounterListItemThreshold to its row. setThreshold stores the item, sets dirty bit 0
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock, then pushes the item's key, title, description and donut type into the views.
 * invalidateAll replaces the flags with the full-rebind bit, and the constructor calls it so the
 * first pass always runs. The lock guards only mDirtyFlags; the threshold itself is written and
 * read outside it.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ItemThresholdTokenListBindingImpl extends ItemThresholdTokenListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the iconBackground view, which has an id but is never bound, at index 6 of the array
     * that mapBindings fills, where the constructor picks it up.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconBackground, 6);
    }

    private final ConstraintLayout mboundView0;

    // bit 0: threshold changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemThresholdTokenListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: the root at index 0 plus the views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemThresholdTokenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[6]
            , (RecyclerView) bindings[4]
            );
        this.icon.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tokenList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 alone still passes
            // every 0x3 test in executeBindings.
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
        // 23 is the id this layout uses for threshold. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (23 == variableId) {
            setThreshold((CounterListItemThreshold) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThreshold(CounterListItemThreshold Threshold) {
        this.mThreshold = Threshold;
        synchronized(this) {
            // Set under the lock that executeBindings() takes to read and clear the flags, so this change is
            // either seen by a running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Only schedules the pass; the views change later, in executeBindings, not in this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the constructor registered no observed fields
        // (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass sees the same item even if
        // setThreshold runs meanwhile.
        CounterListItemThreshold threshold = mThreshold;
        String threshold_key = null;
        String threshold_title = null;
        DonutType threshold_donutType = null;
        String threshold_description = null;
        boolean thresholdIsUnlimited = false;
        int valueTextVisibility = 0;
        int subtitleVisibility = 0;

        // Either bit 0 (new threshold) or bit 1 (full rebind) recomputes every view; no single
        // field is tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null threshold, the key, title, description and donut type all stay null.
                // The row is then treated as limited: the value text shows and the subtitle hides.
                if (threshold != null) {
                    threshold_key = threshold.getKey();
                    threshold_title = threshold.getTitle();
                    threshold_donutType = threshold.getDonutType();
                    threshold_description = threshold.getDescription();
                }

                // Example: for donut type INFINITE, the subtitle is VISIBLE, the value text is
                // GONE and setLayoutHeight receives true. Any other type, or null, gives the
                // reverse.
                thresholdIsUnlimited = threshold_donutType == DonutType.INFINITE;

                if((dirtyFlags & 0x3L) != 0) {
                    if(thresholdIsUnlimited) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }

                // unlimited thresholds hide the value and show the subtitle instead
                subtitleVisibility = thresholdIsUnlimited ? View.VISIBLE : View.GONE;
                valueTextVisibility = thresholdIsUnlimited ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.loadImage(this.icon, threshold_key);
            this.valueText.setVisibility(valueTextVisibility);
            BindingUtilsKt.setFormattedText(this.valueText, threshold_description);
            BindingUtilsKt.setFormattedText(this.labelText, threshold_title);
            this.subtitleText.setVisibility(subtitleVisibility);
            CountersListFragment.setLayoutHeight(this.mboundView0, thresholdIsUnlimited);
            // Receives the threshold itself, null included, not one of its fields.
            CountersListFragment.addThresholdTokenItems(this.tokenList, threshold);
        }
    }
}

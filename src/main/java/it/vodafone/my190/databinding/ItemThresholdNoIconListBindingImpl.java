/*
 * Binds one threshold item into an icon-free row of title, subtitle, value text and progress bar.
 * setThreshold stores the item and raises bit 0, and invalidateAll raises bit 1. executeBindings
 * snapshots and clears the flags under the lock, derives the reached and INFINITE conditions, then
 * writes every view in one block. Compared with the row that has an icon, the visibility rule is
 * mirrored: here the title shows for INFINITE and the subtitle shows for every other type.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ItemThresholdNoIconListBindingImpl extends ItemThresholdNoIconListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no id lookups: all five views, including the root, are located by binding tag.
        sViewsWithIds = null;
    }

    public ItemThresholdNoIconListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemThresholdNoIconListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, exposed as rootLayout so the height helper can resize it.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (ProgressBar) bindings[3]
                );
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit; together with bit 0 it forms the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 2;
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
        // Only variable id 23 is accepted. Any other id returns false and changes nothing.
        if (23 == variableId) {
            setThreshold((CounterListItemThreshold) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThreshold(CounterListItemThreshold Threshold) {
        // Raising bit 0 makes the next pass reread every field of the item.
        this.mThreshold = Threshold;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setThreshold call during
            // the update raises a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int thresholdTypeINFINITEViewGONEViewVISIBLE = 0;
        DonutType thresholdType = null;
        CounterListItemThreshold threshold = mThreshold;
        boolean thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans = false;
        int thresholdTypeINFINITEViewGONEViewVISIBLE2 = 0;
        int thresholdProgress = 0;
        int thresholdFullViewVISIBLEViewGONE = 0;
        String thresholdTitle = null;
        boolean thresholdFull = false;
        String thresholdText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null threshold keeps the defaults: not reached, progress 0, no type and no
                // texts. The progress bar then hides, the subtitle shows with null passed to
                // setFormattedText, and the value text is set to null.
                if (threshold != null) {
                    thresholdFull = threshold.getThresholdReached();
                    thresholdProgress = threshold.getThresholdValue();
                    thresholdText = threshold.getDescription();
                    thresholdType = threshold.getDonutType();
                    thresholdTitle = threshold.getTitle();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(thresholdFull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                thresholdFullViewVISIBLEViewGONE = (thresholdFull) ? (View.VISIBLE) : (View.GONE);
                // A null type compares false here, so an item without a type takes the
                // non-INFINITE arrangement.
                thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans = (thresholdType) == (DonutType.INFINITE);
            if((dirtyFlags & 0x3L) != 0) {
                if(thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // The two visibilities are opposites: INFINITE shows the title and hides the
                // subtitle, and any other type, including none, hides the title and shows the
                // subtitle. Example: a reached non-INFINITE item gives title GONE, subtitle
                // VISIBLE, progress bar VISIBLE and setLayoutHeight(rootLayout, false).
                thresholdTypeINFINITEViewGONEViewVISIBLE = (thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans) ? (View.VISIBLE) : (View.GONE);
                thresholdTypeINFINITEViewGONEViewVISIBLE2 = (thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans) ? (View.GONE) : (View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CountersListFragment.setLayoutHeight(this.rootLayout, thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans);
            this.title.setVisibility(thresholdTypeINFINITEViewGONEViewVISIBLE);
            this.subtitle.setVisibility(thresholdTypeINFINITEViewGONEViewVISIBLE2);
            // The subtitle shows the item's title string and the value shows its description; only
            // the title view's visibility is written here, not its text.
            BindingUtilsKt.setFormattedText(this.subtitle, thresholdTitle);
            TextViewBindingAdapter.setText(this.value, thresholdText);
            // The item's threshold value goes straight into setProgress, which keeps it within the
            // bar's own min to max range.
            this.progressBar.setProgress(thresholdProgress);
            this.progressBar.setVisibility(thresholdFullViewVISIBLEViewGONE);
        }
    }
}

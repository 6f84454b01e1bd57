/*
 * Binds one threshold item into a row with an icon, title, subtitle, value text and progress bar,
 * switching between two arrangements by whether the item's donut type is INFINITE. setThreshold
 * stores the item and raises bit 0, and invalidateAll raises bit 1. executeBindings reads and
 * clears the flags under the lock, derives visibilities from the reached flag and the donut type,
 * then writes every view in one block. The root's height is delegated to
 * CountersListFragment.setLayoutHeight using the same INFINITE test.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ItemThresholdListBindingImpl extends ItemThresholdListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iconBackground carries no binding tag, so it is found by this id and stored in slot 6 of
        // the seven-slot array.
        sViewsWithIds.put(R.id.iconBackground, 6);
    }

    public ItemThresholdListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemThresholdListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[6]
                , (ProgressBar) bindings[4]
                );
        // The tags were only needed to locate the views and are reset once the references are
        // held.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit; it and bit 0 both fall inside the 0x3 mask that
            // executeBindings tests.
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
        // Only variable id 23 is accepted. Other ids return false, so a caller can tell that the
        // layout lacks them.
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
            // The flags are snapshotted and cleared under the lock, so a setter running during the
            // view updates raises a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String thresholdImageUrl = null;
        DonutType thresholdType = null;
        int thresholdTypeINFINITEViewGONEViewVISIBLE1 = 0;
        int thresholdTypeINFINITEViewGONEViewVISIBLE = 0;
        String thresholdTitle = null;
        boolean thresholdFull = false;
        int thresholdFullViewVISIBLEViewGONE = 0;
        int thresholdProgress = 0;
        String thresholdSubTitle = null;
        boolean thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans = false;
        CounterListItemThreshold threshold = mThreshold;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null threshold the defaults hold: not reached, progress 0 and no type.
                // The progress bar then hides, the title shows, the value hides, and the image
                // loader receives a null key.
                if (threshold != null) {
                    thresholdImageUrl = threshold.getKey();
                    thresholdFull = threshold.getThresholdReached();
                    thresholdProgress = threshold.getThresholdValue();
                    thresholdSubTitle = threshold.getDescription();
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
                // The progress bar is shown only once the threshold is reached; before that it is
                // GONE, even though setProgress below still receives the value.
                thresholdFullViewVISIBLEViewGONE = (thresholdFull) ? (View.VISIBLE) : (View.GONE);
                // Identity comparison is exact for enum constants, and a null type compares false,
                // so a missing type takes the non-INFINITE arrangement.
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

                // The two visibilities are opposites: for INFINITE the value view shows and the
                // title hides, and for any other type the title shows and the value hides.
                // Example: a reached INFINITE item gives value VISIBLE, title GONE, progress bar
                // VISIBLE and setLayoutHeight(root, true).
                thresholdTypeINFINITEViewGONEViewVISIBLE = (thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans) ? (View.VISIBLE) : (View.GONE);
                thresholdTypeINFINITEViewGONEViewVISIBLE1 = (thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans) ? (View.GONE) : (View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.loadImage(this.icon, thresholdImageUrl);
            this.title.setVisibility(thresholdTypeINFINITEViewGONEViewVISIBLE1);
            // The title text is written even while the title is hidden, so a later change of type
            // only has to flip visibility.
            BindingUtilsKt.setFormattedText(this.title, thresholdTitle);
            TextViewBindingAdapter.setText(this.subtitle, thresholdSubTitle);
            this.value.setVisibility(thresholdTypeINFINITEViewGONEViewVISIBLE);
            // The root ConstraintLayout gets its height from the fragment's helper, driven by the
            // same INFINITE flag that chooses the visibilities.
            CountersListFragment.setLayoutHeight(this.mboundView0, thresholdTypeINFINITE_thresholdTypeINFINITEItemPlans);
            // The item's threshold value goes straight into setProgress, which keeps it within the
            // bar's own min to max range.
            this.progressBar.setProgress(thresholdProgress);
            this.progressBar.setVisibility(thresholdFullViewVISIBLEViewGONE);
        }
    }
}

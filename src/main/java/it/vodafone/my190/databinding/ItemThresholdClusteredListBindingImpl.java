/*
 * Binds one threshold item into a row made of an icon and an HTML-formatted description.
 * setThreshold stores the item and raises bit 0, and invalidateAll raises bit 1 for a full pass.
 * executeBindings clears both bits under the lock, loads the item's key as the icon image and
 * converts the item's title with Utils.fromHtml for the description. The iconBackground view is
 * located but never written.
 */
package it.vodafone.my190.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.models.CounterListItemPassion;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ItemThresholdClusteredListBindingImpl extends ItemThresholdClusteredListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iconBackground has no binding tag, so mapBindings finds it by this id and places it in
        // slot 3 of the four-slot array; slots 1 and 2 are filled from tags.
        sViewsWithIds.put(R.id.iconBackground, 3);
    }

    public ItemThresholdClusteredListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemThresholdClusteredListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
                );
        // The tags were only needed to locate the views and are reset once the references are
        // held.
        this.icon.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind. executeBindings treats it the same as a threshold change
            // because both bits fall inside its 0x3 mask.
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
        // Only variable id 23 belongs to this layout. Any other id returns false and leaves the
        // binding untouched.
        if (23 == variableId) {
            setThreshold((CounterListItemThreshold) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThreshold(CounterListItemThreshold Threshold) {
        // Raising bit 0 schedules a rebind of the icon and the description. A null item feeds null
        // to both the image loader and Utils.fromHtml.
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
            // The flags are snapshotted and reset under the lock, so a setThreshold call made
            // meanwhile raises a fresh bit rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String thresholdImageUrl = null;
        Spanned thresholdDescriptionAsHtml = null;
        String thresholdDescription = null;
        CounterListItemPassion threshold = mThreshold;

        if ((dirtyFlags & 0x3L) != 0) {
                if (threshold != null) {
                    // The key, not a separate image field, is what loadImage receives as the image
                    // source, and the title becomes the description text.
                    thresholdImageUrl = threshold.getKey();
                    thresholdDescription = threshold.getTitle();
                }

                // This conversion runs even when threshold is null, in which case Utils.fromHtml
                // receives null.
                thresholdDescriptionAsHtml = Utils.fromHtml(thresholdDescription);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.loadImage(this.icon, thresholdImageUrl);
            TextViewBindingAdapter.setText(this.description, thresholdDescriptionAsHtml);
        }
    }
}

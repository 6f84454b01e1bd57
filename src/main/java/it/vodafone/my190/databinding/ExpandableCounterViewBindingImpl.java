/*
 * Binds one CounterListItemThreshold to an expandable counter row: four text views, an icon loaded
 * through BindingUtilsKt.loadImage, and a progress bar. setThreshold() (or setVariable() with id
 * 23) stores the model and sets dirty bit 0x1. invalidateAll() sets bit 0x2. Each then asks for a
 * rebind. executeBindings() later takes the bits and, when either is set, reads every getter once
 * and writes every view. The long mDirtyFlags is the only state shared between the setters and the
 * binding pass, and after construction it is read and written only inside synchronized (this).
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ExpandableCounterViewBindingImpl extends ExpandableCounterViewBinding  {

    /**
     * There are no included layouts. sViewsWithIds places five views that receive no bound values
     * at slots 7–11 of the 12-slot array that mapBindings() builds; slots 0–6 hold the bound
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandable_view_principal_item_id, 7);
        sViewsWithIds.put(R.id.iconBackground, 8);
        sViewsWithIds.put(R.id.expandable_view_right_icon, 9);
        sViewsWithIds.put(R.id.expandable_view_content_layout, 10);
        sViewsWithIds.put(R.id.baseline, 11);
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Only roots[0] becomes the binding root given to the superclass, while setRootTag receives
     * the whole array.
     */
    public ExpandableCounterViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private ExpandableCounterViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The slot order decides which mapped view lands in which superclass field: slot 0 is the
        // root ConstraintLayout, slot 1 the icon, slot 4 the ProgressBar, and slots 2, 3, 5 and 6
        // the text views.
        super(bindingComponent, root[0], 0
            , (View) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[9]
            , (View) bindings[8]
            , (ProgressBar) bindings[4]
            );
        // Clears the tags of the seven bound views once mapping is done; the five id-only views
        // keep theirs.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled with the null-threshold defaults
        // even if setThreshold() is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including derived bits that executeBindings() never writes back.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the full-invalidation bit. executeBindings() tests 0x1 and 0x2 together (mask 0x3),
            // so either bit rebinds every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type for id 23 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (23 == variableId) {
            setThreshold((CounterListItemThreshold) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the pass that follows reads the new value.
     * notifyPropertyChanged(23) tells this binding's listeners that the variable changed.
     */
    public void setThreshold(CounterListItemThreshold Threshold) {
        this.threshold = Threshold;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are snapshotted and cleared under the lock; a setter that runs after this point
        // sets fresh bits for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/getter values
        String thresholdTitle = null;
        String thresholdIcon = null;
        int thresholdProgress = 0;
        String thresholdDescription = null;
        String thresholdIconUrl = null;
        boolean thresholdReached = false;
        boolean thresholdShowIcon = false;
        CounterListItemThreshold threshold_1 = this.threshold;
        DonutType thresholdDonutType = null;
        boolean thresholdInfinite = false;
        // view values
        boolean thresholdIconVisible = false;
        int progressVisibility = 0;
        int titleVisibility = 0;
        int infiniteVisibility = 0;
        int thresholdIconVisibility = 0;

        // 0x1 marks a new threshold, 0x2 a full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null threshold every getter is skipped and the defaults flow through:
            // progress bar GONE, title VISIBLE, value INVISIBLE, subtitle GONE, null texts and
            // image source, and progress 0.
            if (threshold_1 != null) {
                thresholdReached = threshold_1.getThresholdReached();
                thresholdShowIcon = threshold_1.getThresholdVisible();
                thresholdTitle = threshold_1.getTitle();
                thresholdIcon = threshold_1.getThresholdIcon();
                thresholdIconUrl = threshold_1.getKey();
                thresholdProgress = threshold_1.getThresholdValue();
                thresholdDescription = threshold_1.getDescription();
                thresholdDonutType = threshold_1.getDonutType();
            }
            // The bits ORed into the local dirtyFlags record which branch each condition took. Of
            // these, only 0x200 is read again below, and none of them is written back to
            // mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (thresholdReached) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            progressVisibility = ((thresholdReached) ? (View.VISIBLE) : (View.GONE));

            // This is a reference comparison of the enum, so a null donut type counts as not
            // infinite.
            thresholdInfinite = (thresholdDonutType) == (DonutType.INFINITE);

            if ((dirtyFlags & 0x3L) != 0) {
                if (thresholdShowIcon) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (thresholdInfinite) {
                    dirtyFlags |= 0x880L;
                }
                else {
                    dirtyFlags |= 0x440L;
                }
            }

            // The title and value texts swap: INFINITE shows the value text and hides the title
            // with INVISIBLE, which keeps the title's space in the layout.
            titleVisibility = ((thresholdInfinite) ? (View.INVISIBLE) : (View.VISIBLE));
            infiniteVisibility = ((thresholdInfinite) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // 0x200 is set only when thresholdShowIcon is true, so thresholdReached is copied only in
        // that case; otherwise thresholdIconVisible stays false.
        if ((dirtyFlags & 0x200L) != 0) {
            thresholdIconVisible = thresholdReached;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the threshold icon shows only when it is enabled and the threshold is reached
            thresholdIconVisible = ((thresholdShowIcon) ? (thresholdIconVisible) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (thresholdIconVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: icon enabled and threshold reached gives VISIBLE. Enabled but not reached,
            // or not enabled at all, gives GONE.
            thresholdIconVisibility = ((thresholdIconVisible) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image source is the threshold's getKey() value. The subtitle text is set from
            // getThresholdIcon() and is shown or hidden by the icon visibility computed above.
            BindingUtilsKt.loadImage(this.icon, thresholdIconUrl);
            this.titleText.setVisibility(titleVisibility);
            BindingUtilsKt.setFormattedText(this.titleText, thresholdTitle);
            this.valueText.setVisibility(infiniteVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, thresholdDescription);
            TextViewBindingAdapter.setText(this.subtitleText, thresholdIcon);
            this.subtitleText.setVisibility(thresholdIconVisibility);
            // Progress is set even while the bar is GONE, so the bar already holds the value when
            // a reached threshold makes it visible.
            this.progressBar.setProgress(thresholdProgress);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

}

/*
 * Binds an ItemThresholdModel to a threshold row. executeBindings reads the item's icon URL,
 * label, description, threshold, donut type and showProgress flag, and turns the last two into
 * view visibilities. Whether donutType equals DonutType.INFINITE decides which of title and value
 * is shown, and the same answer goes to CountersListFragment.setItemHeight for the root layout.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. Any bit in the 0x3 mask
 * makes the next pass rewrite every bound view.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.presentation.counters.counters_list.CountersListFragment;
import it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel;
import it.vodafone.my190.presentation.view.counters.DonutType;

public class CounterProgressBindingImpl extends CounterProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
                        // Slot 6 is found by looking up R.id.iconBackground rather than by a
                        // binding tag; slots 0 to 5 come from tags.
                        sViewsWithIds.put(R.id.iconBackground, 6);
            }
    // views
    private final ConstraintLayout rootLayout;

    public CounterProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root at 0, icon 1, subtitle 2, value 3, progress bar 4, title 5, and the
        // id-mapped view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CounterProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Only views found by tag have their tag cleared; the view in slot 6 was found by id and
        // keeps its tag.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only bit 0x2, which is enough for the 0x3 mask to rebind all views on the
                // next pass.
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
            // Returns false for any id but 19 and leaves the binding unchanged.
            if (19 == variableId) {
                setItem((ItemThresholdModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(ItemThresholdModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Taken and cleared under the lock, so a setItem during the pass sets a new bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        ItemThresholdModel item = mItem;
        java.lang.String iconUrl = null;
        java.lang.String descriptionString = null;
        java.lang.String labelString = null;
        DonutType thresholdDonutType = null;
        boolean showProgress = false;
        boolean thresholdDonutTypeInfinite = false;
        int threshold = 0;
        int titleVisibility = 0;
        int valueVisibility = 0;
        int progressVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves threshold 0, showProgress false and donutType null. The
                // progress bar is then hidden, and the row is treated as not INFINITE.
                if (item != null) {
                    // read item.threshold
                    threshold = item.threshold;
                    // read item.donutType
                    thresholdDonutType = item.donutType;
                    // read item.showProgress
                    showProgress = item.showProgress;
                    // read item.description
                    descriptionString = item.description;
                    // read item.iconUrl
                    iconUrl = item.iconUrl;
                    // read item.label
                    labelString = item.label;
                }
            // showProgress picks the progress bar's visibility: true gives View.VISIBLE and false
            // gives View.GONE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (item.donutType) == (DonutType.INFINITE)
                thresholdDonutTypeInfinite = (thresholdDonutType) == (DonutType.INFINITE);
                // read item.showProgress ? View.VISIBLE : View.GONE
                progressVisibility = ((showProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: donutType INFINITE gives title GONE, value VISIBLE and setItemHeight called
            // with true. Any other type, null included, gives title VISIBLE, value GONE and false.
            if ((dirtyFlags & 0x3L) != 0) {
                if(thresholdDonutTypeInfinite) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read (item.donutType) == (DonutType.INFINITE) ? View.GONE : View.VISIBLE
                titleVisibility = ((thresholdDonutTypeInfinite) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (item.donutType) == (DonutType.INFINITE) ? View.VISIBLE : View.GONE
                valueVisibility = ((thresholdDonutTypeInfinite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title shows the model's description through setFormattedText, while the subtitle
            // shows the label as plain text.
            BindingUtils.loadImage(this.icon, iconUrl);
            this.title.setVisibility(titleVisibility);
            BindingUtils.setFormattedText(this.title, descriptionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, labelString);
            this.value.setVisibility(valueVisibility);
            CountersListFragment.setItemHeight(this.rootLayout, thresholdDonutTypeInfinite);
            // The threshold goes to setProgress unchanged, and ProgressBar clamps it to its own
            // min and max; it is set even while the bar is hidden.
            this.progressBar.setProgress(threshold);
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

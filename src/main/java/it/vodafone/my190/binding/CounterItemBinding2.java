/*
 * Binds one ItemThresholdModel to a counter row. The icon URL, description and label fill the
 * icon, amount and subtitle views; the donut type chooses between showing the amount or the badge
 * and sets the row height; and the token list receives the whole counter. setCounter, or
 * setVariable with id 19, stores the model, marks bit 0x1 and requests a rebind. invalidateAll
 * marks 0x2, and executeBindings applies every view update whenever either bit is pending, so the
 * constructor forces one full pass even before any counter exists.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;

public class CounterItemBinding2 extends BaseCounterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iconBackground is listed here: it has an id but no expression, so mapBindings puts it
     * in slot 6 of the 7-slot array, after the tagged views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iconBackground, 6);
    }

    public CounterItemBinding2(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout. The tags used for mapping are cleared once the views
     * are captured, and setRootTag then ties the root view to this binding.
     */
    private CounterItemBinding2(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[6]
            , (RecyclerView) bindings[4]
        );
        this.icon.setTag(null);
        this.amount.setTag(null);
        this.subtitle.setTag(null);
        this.badge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a setCounter arriving during a
        // pass sets a fresh bit and schedules another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterImage = null;
        int counterAmountVisibility = 0;
        int badgeVisibility = 0;
        boolean donutTypeIsInfinite = false;
        java.lang.String counterTitle = null;
        java.lang.String counterValue = null;
        it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel counter = mCounter;
        it.vodafone.my190.presentation.view.counters.DonutType donutTypeCounterContainer = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (counter != null) {
                    donutTypeCounterContainer = counter.donutType;
                    counterValue = counter.description;
                    counterImage = counter.iconUrl;
                    counterTitle = counter.label;
                }

                donutTypeIsInfinite = (donutTypeCounterContainer) == (it.vodafone.my190.presentation.view.counters.DonutType.INFINITE);
            if((dirtyFlags & 0x3L) != 0) {
                if(donutTypeIsInfinite) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // An INFINITE counter hides the amount and
                // shows the badge; any other counter, including null, does the reverse.
                counterAmountVisibility = donutTypeIsInfinite ? View.GONE : View.VISIBLE;
                badgeVisibility = donutTypeIsInfinite ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x3L) != 0) {
                it.vodafone.my190.BindingUtils.loadImage(this.icon, counterImage);
                this.amount.setVisibility(counterAmountVisibility);
                it.vodafone.my190.BindingUtils.setFormattedText(this.amount, counterValue);
                it.vodafone.my190.BindingUtils.setFormattedText(this.subtitle, counterTitle);
                this.badge.setVisibility(badgeVisibility);
                // This receives the same flag as the visibility choice, so the row height and the
                // amount-or-badge layout always switch together.
                it.vodafone.my190.presentation.counters.counters_list.CountersListFragment.setItemHeight(this.rootLayout, donutTypeIsInfinite);
                // This receives the whole counter, which is null until setCounter has run.
                it.vodafone.my190.presentation.counters.counters_list.CountersListFragment.loadTokens(this.list, counter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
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

    /**
     * No observable field is registered (the local field count is 0), so nothing but setCounter or
     * invalidateAll can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setCounter((it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the pass the rebind schedules reads the new
     * value.
     */
    public void setCounter(it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel Counter) {
        this.mCounter = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}

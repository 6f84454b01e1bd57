/*
 * Binds an ActiveOffersCounterModel and a Boolean highlight flag to a counter row inside a
 * ConstraintLayout; the row holds an icon, a progress bar and three text views. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views. Bit 0x1 marks the model, 0x2 the highlight flag and 0x4 a full invalidation, so masks 0x5
 * and 0x6 each select half of the work. The constructor ends with invalidateAll, so the first pass
 * always updates every view.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.foundation.utils.BindingAdapters;

import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;
import it.vodafone.my190.iservices.activeoffers.models.CounterItem;

public class ItemIservicesChartCounterBindingImpl extends ItemIservicesChartCounterBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemIservicesChartCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of six views, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIservicesChartCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. The five child views are
        // passed by their mapped index, and index 0, the root ConstraintLayout, is kept here as
        // mboundView0.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // Each located view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets a value even before any setter runs. With a
        // null model that means icon 0, progress 0, null texts and GONE views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x4 rather than ORing them in. Both masks 0x5 and 0x6 contain
        // this bit, so the next executeBindings still updates all views.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id: 7 goes to the counter model and 22 to the highlight flag. Any
     * other id returns false and changes nothing, and a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCounterModel((ActiveOffersCounterModel) variable);
        }
        else if (22 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterModel(@Nullable ActiveOffersCounterModel CounterModel) {
        this.mCounterModel = CounterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during the pass then
        // sets fresh bits for the next rebind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works from one pair of values.
        final ActiveOffersCounterModel counterModel = mCounterModel;
        final Boolean highlighted = mHighlighted;
        String counterModelValue = null;
        float counterModelProgress = 0;
        CounterItem counterModelCounterItem = null;
        boolean counterModelProgressVisible = false;
        boolean counterModelValueVisible = false;
        boolean counterModelTitleVisible = false;
        String counterItemTitle = null;
        int counterItemIcon = 0;
        int progressBarVisibility = 0;
        int titleVisibility = 0;
        int valueVisibility = 0;
        boolean highlightedBoolean = false;

        // Model work runs when bit 0x1 or 0x4 is set. For example, flags of 0x2 from
        // setHighlighted alone give 0x2 & 0x5 == 0, so icon, texts and progress are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null model keeps the defaults: no text, progress 0, no counter item and every
                // visibility flag false.
                if (counterModel != null) {
                    counterModelValue = counterModel.getConsumptionText();
                    counterModelProgress = counterModel.getUsageRatio();
                    counterModelCounterItem = counterModel.getCounter();
                    counterModelProgressVisible = counterModel.isShowProgress();
                    counterModelValueVisible = counterModel.isProgressOnly();
                    counterModelTitleVisible = counterModel.isUnlimited();
                }


            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (counterModelProgressVisible) ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (counterModelValueVisible) ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (counterModelTitleVisible) ? 0x10L : 0x8L;
            }


                if (counterModelCounterItem != null) {
                    counterItemTitle = counterModelCounterItem.getTitle();
                    counterItemIcon = counterModelCounterItem.getIcon();
                }


            // 0 is View.VISIBLE and 8 is View.GONE. The value view follows isProgressOnly and the
            // title view follows isUnlimited.
            progressBarVisibility = ((counterModelProgressVisible) ? (0) : (8));
            valueVisibility = ((counterModelValueVisible) ? (0) : (8));
            titleVisibility = ((counterModelTitleVisible) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // safeUnbox turns a null Boolean into false, so an unset highlight is treated as
                // not highlighted.
                highlightedBoolean = safeUnbox(highlighted);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon, visibilities, progress ratio and both texts are written together, even
            // when only one of them changed.
            BindingAdapters.setImageFromResource(this.icon, counterItemIcon);
            this.progressBar.setVisibility(progressBarVisibility);
            ActiveOffersBindingAdaptersKt.setProgress(this.progressBar, counterModelProgress);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, counterItemTitle);
            TextViewBindingAdapter.setText(this.value, counterModelValue);
            this.value.setVisibility(valueVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the root's bottom margin depends on the highlight flag.
            ActiveOffersBindingAdaptersKt.setItemBottomMargin(this.mboundView0, highlightedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterModel
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): null
        flag 3 (0x8L): counterModel.isUnlimited() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): counterModel.isUnlimited() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): counterModel.isShowProgress() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): counterModel.isShowProgress() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): counterModel.isProgressOnly() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): counterModel.isProgressOnly() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

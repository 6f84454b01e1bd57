/*
 * Binds one counter card from three variables. The view model decides header, action and exhausted
 * status for the counter; the counter supplies value, subtitle and banner texts; the position
 * decides whether the status text shows. Each setter sets its own bit in mDirtyFlags, and
 * executeBindings redoes only the views behind changed bits. Mask 0xb covers view-model results,
 * 0xa counter texts and lists, 0xc status visibility, and 0x8, set only by invalidateAll,
 * attaching the click listener. A click on the action reaches viewModel.onActionClicked with the
 * current counter through onItemClick.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.presentation.counters.counters_list.CountersListFragment;
import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel;
import com.lorvozo.util.StringUtils;

public class CountersListBindingImpl2 extends CountersListBinding2 implements it.vodafone.my190.callback.ItemClickListener.ItemClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
                        // Slots 10 to 12 are found by id; slots 0 to 9 by binding tag.
                        sViewsWithIds.put(R.id.homeCountersContainer, 10);
                        sViewsWithIds.put(R.id.headerDivider, 11);
                        sViewsWithIds.put(R.id.passionsTitle, 12);
            }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * The FrameLayout in slot 0 is the layout root; the ConstraintLayout in slot 1 is the one that
     * receives the bottom padding.
     */
    private final FrameLayout rootFrame;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CountersListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, which the super call reads out of index order, for example counterName
        // from slot 8 and counterStatus from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CountersListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Only views found by tag have their tag cleared; the id-mapped card, bottom divider and
        // passions title keep theirs.
        this.dividerTop.setTag(null);
        this.counterName.setTag(null);
        this.counterStatus.setTag(null);
        this.counterValue.setTag(null);
        this.counterSubtitle.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.countersRecycler.setTag(null);
        this.passionsRecycler.setTag(null);
        this.counterAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside every mask executeBindings tests, so the next pass rebinds
                // every view and attaches the click listener.
                mDirtyFlags = 0x8L;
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
            // Dispatches by variable id to the matching setter; an unknown id returns false.
            if (6 == variableId) {
                setViewModel((CountersListViewModel) variable);
            }
            else if (3 == variableId) {
                setCounter((ChartModelBase) variable);
            }
            else if (25 == variableId) {
                // The value must be a non-null Integer: the cast unboxes it and throws on null or
                // any other type.
                setPosition((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CountersListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0xb, so a new view model redoes header, action, padding
            // and status text and colour, not the counter texts or lists.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCounter(ChartModelBase Counter) {
        this.mCounter = Counter;
        synchronized(this) {
            // Bit 0x2 lies in both 0xb and 0xa, because the view-model answers take the counter as
            // argument, so both groups are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, which redoes the status visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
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
            // Taken and cleared under the lock; a setter called during the pass sets a bit that
            // triggers another pass.
            mDirtyFlags = 0;
        }
        CountersListViewModel viewModel = mViewModel;
        ChartModelBase counter = mCounter;
        int position = mPosition;
        java.lang.String bannerTitle = null;
        java.lang.String strippedBannerTitle = null;
        java.lang.String bannerButtonText = null;
        java.lang.String counterValueText = null;
        java.lang.String counterSubtitleText = null;
        java.lang.String statusText = null;
        int headerVisibility = 0;
        int actionVisibility = 0;
        int statusVisibility = 0;
        int statusColor = 0;
        float bottomPadding = 0;
        boolean vmIsHeaderVisibleCounter = false;
        boolean vmIsActionVisibleCounter = false;
        boolean vmIsExhaustedCounter = false;
        boolean position0 = false;

        // With a null view model all three answers stay false, so header and action are hidden,
        // padding is the full size, and the status reads "Attiva" in active_green.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHeaderVisible(counter)
                    vmIsHeaderVisibleCounter = viewModel.isHeaderVisible(counter);
                    // read viewModel.isActionVisible(counter)
                    vmIsActionVisibleCounter = viewModel.isActionVisible(counter);
                    // read viewModel.isExhausted(counter)
                    vmIsExhaustedCounter = viewModel.isExhausted(counter);
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(vmIsHeaderVisibleCounter) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A visible action gives the root the small bottom padding and a hidden one the full
            // padding, both read as dimensions through the root layout's resources.
            if ((dirtyFlags & 0xbL) != 0) {
                if(vmIsActionVisibleCounter) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Exhausted gives "Esaurita" in R.color.red, otherwise "Attiva" in
            // R.color.active_green, with colours resolved through the status view's context.
            if ((dirtyFlags & 0xbL) != 0) {
                if(vmIsExhaustedCounter) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read viewModel.isHeaderVisible(counter) ? View.VISIBLE : View.GONE
                headerVisibility = ((vmIsHeaderVisibleCounter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isActionVisible(counter) ? View.VISIBLE : View.GONE
                actionVisibility = ((vmIsActionVisibleCounter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isActionVisible(counter) ? @dimen/counters_list_item_bottom_padding_small : @dimen/counters_list_item_bottom_padding_full
                bottomPadding = ((vmIsActionVisibleCounter) ? (rootLayout.getResources().getDimension(R.dimen.counters_list_item_bottom_padding_small)) : (rootLayout.getResources().getDimension(R.dimen.counters_list_item_bottom_padding_full)));
                // read viewModel.isExhausted(counter) ? "Esaurita" : "Attiva"
                statusText = ((vmIsExhaustedCounter) ? ("Esaurita") : ("Attiva"));
                // read viewModel.isExhausted(counter) ? @color/red : @color/active_green
                statusColor = ((vmIsExhaustedCounter) ? (getColorFromResource(this.counterStatus, R.color.red)) : (getColorFromResource(this.counterStatus, R.color.active_green)));
            // Mask 0xa excludes the view-model and position bits, so a change of view model alone
            // skips these counter reads.
            if ((dirtyFlags & 0xaL) != 0) {
                Counter.Banner counterBanner = null;

                if (counter != null) {
                    // read counter.getValue()
                    counterValueText = counter.getValue();
                    // read counter.getSubtitle()
                    counterSubtitleText = counter.getSubtitle();
                    // read counter.getBanner()
                    counterBanner = counter.getBanner();
                }
                // A missing counter or banner leaves banner title and button text null, and the
                // null title is still passed to StringUtils.stripLineBreaks.
                if (counterBanner != null) {
                    // read counter.getBanner().getText()
                    bannerTitle = counterBanner.getText();
                    // read counter.getBanner().getAnchorText()
                    bannerButtonText = counterBanner.getAnchorText();
                }
                strippedBannerTitle = StringUtils.stripLineBreaks(bannerTitle);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Example: position 0 shows counterStatus; any other position, negative included,
                // hides it with View.GONE.
                position0 = (position) == (0);
            if ((dirtyFlags & 0xcL) != 0) {
                if(position0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read position == 0 ? View.VISIBLE : View.GONE
                statusVisibility = ((position0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views fed by the view model; counterStatus gets its text and colour here, but its
        // visibility only in the 0xc block below.
        if ((dirtyFlags & 0xbL) != 0) {
            this.dividerTop.setVisibility(headerVisibility);
            this.counterName.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterStatus, statusText);
            this.counterStatus.setTextColor(statusColor);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, bottomPadding);
            this.counterAction.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingUtils.setFormattedText(this.counterName, strippedBannerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterValue, counterValueText);
            BindingUtils.setFormattedText(this.counterSubtitle, counterSubtitleText);
            // The counter itself, null included, goes to CountersListFragment to fill the chart
            // and passions lists; loadPassions also receives the passions title view.
            CountersListFragment.loadDonutChart(this.countersRecycler, counter);
            CountersListFragment.loadPassions(this.passionsRecycler, counter, this.passionsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterAction, bannerButtonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.counterStatus.setVisibility(statusVisibility);
        }
        // Only invalidateAll sets 0x8, so the listener is attached once per full invalidate, not
        // on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.counterAction.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int rootLayout16, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel viewModel = mViewModel;
        // counter
        it.vodafone.my190.domain.counters.model.ChartModelBase counter = mCounter;



        // Both parameters are ignored; view model and counter are read at click time, so a click
        // uses the values set last, even before a pass has run.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model set the click does nothing; a null counter is still passed on.
            viewModel.onActionClicked(counter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): counter
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}

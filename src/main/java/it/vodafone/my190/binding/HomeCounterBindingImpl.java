/*
 * Binds a HomeCounterViewModel's LiveData fields to a counter card: retry, error, refreshing,
 * chart label, counter data, show-chart, loading and button-enabled states. Each observed field
 * owns one bit of mDirtyFlags, from 0x1 for slot 0 up to 0x80 for slot 7. A new view model adds
 * 0x100, and a full invalidation uses 0x200. executeBindings takes and clears these bits, re-reads
 * only the fields whose masks are hit, and pushes the results into views through BindingUtils and
 * CountersFragment helpers. Clicks on two views come back through ItemClickListener ids 1 and 2 to
 * onItemClick, which calls the view model when one is set.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.counters.CountersFragment;
import it.vodafone.my190.presentation.counters.HomeCounterViewModel;
import it.vodafone.my190.presentation.view.RadioIndicator;

public class HomeCounterBindingImpl extends HomeCounterBinding implements it.vodafone.my190.callback.ItemClickListener.ItemClickCallback {

    // Views
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the container id to slot 12 of the bindings array. sIncludes is null because the layout
     * includes no other layouts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 12 is the CardView handed to the superclass constructor.
        sViewsWithIds.put(R.id.homeCountersContainer, 12);
    }

    /**
     * Root view and two untyped views (slots 0, 10 and 9) that only this class holds, because the
     * superclass has no fields for them.
     */
    private final FrameLayout mBoundView0;
    private final View mBoundView10;
    private final View mBoundView9;
    // Click Callback
    private final View.OnClickListener mCallback1;
    /**
     * Both listeners carry a source id that must match a case label in onItemClick.
     */
    private final View.OnClickListener mCallback2;

    // Observable values
    private long mDirtyFlags = -1L;

    public HomeCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, which are the local field ids 0 to 7
        // handled in onFieldChange.
        super(bindingComponent, root, 8
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (FrameLayout) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (RadioIndicator) bindings[2]
                , (ViewPager) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (CardView) bindings[12]
                , (LottieAnimationView) bindings[11]
        );
        // Clears the view tags mapBindings used to locate each view.
        this.counterName.setTag(null);
        this.counterValue.setTag(null);
        this.counterFrame.setTag(null);
        this.counterUnit.setTag(null);
        this.radioIndicator.setTag(null);
        this.pager.setTag(null);
        this.counterIcon.setTag(null);
        this.counterLabel.setTag(null);
        this.counterAnimation.setTag(null);

        this.mBoundView0 = (FrameLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView10 = (View) bindings[10];
        this.mBoundView10.setTag(null);
        this.mBoundView9 = (View) bindings[9];
        this.mBoundView9.setTag(null);

        // Ties the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Click Callback
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);

        // Queues the first complete bind; until then no view reflects the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings, so the next pass recomputes
            // every section and installs the click listeners. Assigning instead of OR-ing loses
            // nothing, because this bit already covers all the others.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the same id passed to notifyPropertyChanged in setViewModel; any other id leaves
        // the binding unchanged and returns false.
        if (23 == variableId) {
            setViewModel((HomeCounterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel (HomeCounterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 appears in every per-field mask, so a new view model makes each LiveData be
            // read again and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; slot n sets bit 1 << n.
        // For example, slot 3, the chart label, sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRetryEvent((SingleLiveEvent<Boolean>) object, fieldId); // 0x00000001
            case 1:
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<Boolean>) object, fieldId); // 0x00000002
            case 2:
                return onChangeViewModelIsRefreshing((SingleLiveEvent<Boolean>) object, fieldId); // 0x00000004
            case 3:
                return onChangeViewModelChartLabel((LiveData<String>) object, fieldId); // 0x00000008
            case 4:
                return onChangeViewModelCountersData((LiveData<ChartModelBase>) object, fieldId); // 0x00000010
            case 5:
                return onChangeViewModelShowChart((androidx.lifecycle.LiveData<Boolean>) object, fieldId); // 0x00000020
            case 6:
                return onChangeViewModelLoadingEvent((SingleLiveEvent<Boolean>) object, fieldId); // 0x00000040
            case 7:
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId); // 0x00000080
        }
        return false;
    }

    private boolean onChangeViewModelRetryEvent(SingleLiveEvent<Boolean> viewModelRetryEvent, int fieldId) {
        // Only the _all notification a LiveData sends marks the field dirty; the true result lets
        // the base class schedule a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<Boolean> viewModelHasError, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(SingleLiveEvent<Boolean> viewModelIsRefreshing, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelChartLabel(LiveData<String> viewModelChartLabel, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCountersData(LiveData<ChartModelBase> viewModelCountersData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowChart(androidx.lifecycle.LiveData<Boolean> viewModelShowChart, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingEvent(SingleLiveEvent<Boolean> viewModelLoadingEvent, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<Boolean> viewModelButtonEnabled, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the bind sets
            // fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelRetryEventValue = false;
        String counterValueText = null;
        int counterFrameVisibility = 0;
        SingleLiveEvent<Boolean> viewModelIsRefreshing = null;
        LiveData<String> viewModelChartLabel = null;
        String viewModelChartLabelValue = null;
        ChartModelBase viewModelCountersDataValue = null;
        int loadingVisibility = 0;
        int buttonVisibility = 0;
        boolean viewModelShowChartNew = false;
        boolean retryWithoutChart = false;
        boolean chartLabelVisible = false;

        // Every read below falls back to null when no view model is set, and safeUnbox turns a
        // null Boolean into false.
        HomeCounterViewModel adapter = mViewModel;

        // 0x3ff covers all ten input bits, 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // 0x329 combines retry (0x1), chart label (0x8), show-chart (0x20), view model and
            // invalidate, because the label visibility derived below depends on all three fields.
            if ((dirtyFlags & 0x329L) != 0L) { // retryEvent
                SingleLiveEvent<Boolean> viewModelRetryEvent = adapter != null ? adapter.retryEvent : null;
                // Observes the current retry LiveData in slot 0 and replaces any earlier one, so
                // its later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelRetryEvent);
                viewModelRetryEventValue = ViewDataBinding.safeUnbox(viewModelRetryEvent != null ? viewModelRetryEvent.getValue() : null);
                if ((dirtyFlags & 0x329L) != 0L) {
                    // 0x20000, meaning retry is true, is the only way the show-chart block below
                    // runs.
                    dirtyFlags |= viewModelRetryEventValue ? 0x20000L : 0x10000L;
                }
            }

            if ((dirtyFlags & 0x302L) != 0L) { // hasError
                androidx.lifecycle.LiveData<Boolean> viewModelHasError = adapter != null ? adapter.hasError : null;
                updateLiveDataRegistration(1, viewModelHasError);
                boolean viewModelHasErrorValue = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= viewModelHasErrorValue ? 0x800L : 0x400L;
                    dirtyFlags |= viewModelHasErrorValue ? 0x80000L : 0x40000L;
                }

                // With an error present the counterValue gets the first literal and counterFrame
                // becomes VISIBLE; otherwise it gets the second literal and the frame is
                // INVISIBLE, which still keeps its space.
                counterValueText = viewModelHasErrorValue ? "Chiudi" : "Maggiori dettagli";
                counterFrameVisibility = viewModelHasErrorValue ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x304L) != 0L) { // isRefreshing
                // The LiveData object itself, not its value, is what the fade helper receives at
                // the end.
                viewModelIsRefreshing = adapter != null ? adapter.isRefreshing : null;
                updateLiveDataRegistration(2, viewModelIsRefreshing);
                if (viewModelIsRefreshing != null) {
                    Boolean viewModelIsRefreshingValue = viewModelIsRefreshing.getValue();
                }
            }

            if ((dirtyFlags & 0x308L) != 0L) { // chartLabel
                viewModelChartLabel = adapter != null ? adapter.chartLabel : null;
                updateLiveDataRegistration(3, viewModelChartLabel);
                // Stays null when there is no view model or no value yet.
                viewModelChartLabelValue = viewModelChartLabel != null ? viewModelChartLabel.getValue() : null;
            }

            if ((dirtyFlags & 0x310L) != 0L) { // countersData
                LiveData<ChartModelBase> viewModelCountersData = adapter != null ? adapter.countersData : null;
                updateLiveDataRegistration(4, viewModelCountersData);
                viewModelCountersDataValue = viewModelCountersData != null ? viewModelCountersData.getValue() : null;
            }

            if ((dirtyFlags & 0x340L) != 0L) { // loadingEvent
                SingleLiveEvent<Boolean> viewModelLoadingEvent = adapter != null ? adapter.loadingEvent : null;
                updateLiveDataRegistration(6, viewModelLoadingEvent);
                boolean viewModelLoadingEventValue = ViewDataBinding.safeUnbox(viewModelLoadingEvent != null ? viewModelLoadingEvent.getValue() : null);
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= viewModelLoadingEventValue ? 0x200000L : 0x100000L;
                }

                // Loading false or null gives GONE, so the icon and label take no space.
                loadingVisibility = viewModelLoadingEventValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x380L) != 0L) { // buttonEnabled
                androidx.lifecycle.LiveData<Boolean> viewModelButtonEnabled = adapter != null ? adapter.buttonEnabled : null;
                updateLiveDataRegistration(7, viewModelButtonEnabled);
                boolean viewModelButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
                if ((dirtyFlags & 0x380L) != 0L) {
                    dirtyFlags |= viewModelButtonEnabledValue ? 0x2000L : 0x1000L;
                }

                buttonVisibility = viewModelButtonEnabledValue ? View.VISIBLE : View.GONE;
            }
        }

        // show-chart is observed and read only when retry is true in this pass. Its value is
        // negated, so viewModelShowChartNew is true when the chart is not shown.
        if ((dirtyFlags & 0x20000L) != 0L) {
            androidx.lifecycle.LiveData<Boolean> viewModelShowChart = adapter != null ? adapter.showChart : null;
            updateLiveDataRegistration(5, viewModelShowChart);
            viewModelShowChartNew = !ViewDataBinding.safeUnbox(viewModelShowChart != null ? viewModelShowChart.getValue() : null);
        }

        if ((dirtyFlags & 0x329L) != 0L) {
            // Example: retry true and show-chart false give true and set 0x8000. Retry true and
            // show-chart true give false. Retry false always gives false.
            retryWithoutChart = viewModelRetryEventValue ? viewModelShowChartNew : false;
            if ((dirtyFlags & 0x329L) != 0L) {
                dirtyFlags |= retryWithoutChart ? 0x8000L : 0x4000L;
            }
        }

        // The chart label is fetched again because the block above runs only on 0x308. If only
        // retry or show-chart changed, viewModelChartLabelValue would still be null here.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (adapter != null) {
                viewModelChartLabel = adapter.chartLabel;
            }
            updateLiveDataRegistration(3, viewModelChartLabel);
            if (viewModelChartLabel != null) {
                viewModelChartLabelValue = viewModelChartLabel.getValue();
            }
            // A null or empty label counts as not visible.
            chartLabelVisible = !TextUtils.isEmpty(viewModelChartLabelValue);
        }

        if ((dirtyFlags & 0x329L) != 0L) {
            // Net rule: the name and unit are shown only when retry is true, the chart is hidden
            // and the label is non-empty.
            chartLabelVisible = retryWithoutChart ? chartLabelVisible : false;
        } else {
            chartLabelVisible = false;
        }

        // The listeners are set only on a full invalidation, which happens at construction.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.counterName.setOnClickListener(mCallback1);
            this.counterValue.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0x329L) != 0L) {
            // The name and the unit share the visibility computed from retry, show-chart and
            // label.
            CountersFragment.animateVisibility(this.counterName, chartLabelVisible, true);
            CountersFragment.animateVisibility(this.counterUnit, chartLabelVisible, true);
        }

        if ((dirtyFlags & 0x302L) != 0L) {
            // The text and the visibility of the frame and slot-9 view all follow the error state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterValue, counterValueText);
            this.counterFrame.setVisibility(counterFrameVisibility);
            this.mBoundView9.setVisibility(counterFrameVisibility);
        }

        if ((0x380L & dirtyFlags) != 0L) {
            // Button-enabled false or null gives GONE for both counterValue and the slot-10 view.
            BindingUtils.setVisibilityAnimated(this.counterValue, buttonVisibility, null, null);
            BindingUtils.setVisibilityAnimated(this.mBoundView10, buttonVisibility, null, null);
        }

        if ((dirtyFlags & 0x308L) != 0L) {
            BindingUtils.setFormattedText(this.counterUnit, viewModelChartLabelValue);
        }

        if ((0x301L & dirtyFlags) != 0L) {
            // Retry alone drives the indicator and pager visibility; the two calls pass different
            // third arguments.
            CountersFragment.animateVisibility(this.radioIndicator, viewModelRetryEventValue, false);
            CountersFragment.animateVisibility(this.pager, viewModelRetryEventValue, true);
        }

        if ((dirtyFlags & 0x310L) != 0L) {
            // Runs on counter data or view-model changes; the value may be null when nothing is
            // loaded.
            CountersFragment.adjustPagerHeight(this.pager, viewModelCountersDataValue);
        }

        if ((dirtyFlags & 0x340L) != 0L) {
            BindingUtils.setVisibilityAnimated(this.counterIcon, loadingVisibility, null, null);
            BindingUtils.setVisibilityAnimated(this.counterLabel, loadingVisibility, null, null);
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            // Receives the isRefreshing LiveData and the view model, either of which may be null.
            CountersFragment.toggleVisibilityWithFade(this.counterAnimation, viewModelIsRefreshing, adapter);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from counterName and calls clear, and source 2 comes from counterValue
        // and calls toggleFlag. Both do nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel.clear()
                HomeCounterViewModel viewModel = this.mViewModel;
                boolean androidDatabindingLibLayoutViewModelNull = (viewModel != null) ? true : false;
                if (androidDatabindingLibLayoutViewModelNull) {
                    viewModel.clear();
                }
                break;
            }
            case 2: {
                // viewModel.toggleFlag()
                HomeCounterViewModel viewModel = this.mViewModel;
                boolean androidDatabindingLibLayoutViewModelNull = (viewModel != null) ? true : false;
                if (androidDatabindingLibLayoutViewModelNull) {
                    viewModel.toggleFlag();
                }
                break;
            }
        }
    }
}

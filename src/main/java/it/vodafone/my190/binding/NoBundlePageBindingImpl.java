/*
 * Binds a page's icon, subtitle and title to two LiveData values of its view model: the chart data
 * drives the icon and subtitle, and a spannable value drives the title. Setting the model or a
 * LiveData change sets a bit in mDirtyFlags and asks for a rebind; executeBindings then takes and
 * clears the bits under the lock and recomputes only the views whose mask they hit. Each pass
 * re-registers observers on the current LiveData objects, so replacing the model moves observation
 * to the new model's fields.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModel;

public class NoBundlePageBindingImpl extends NoBundlePageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public NoBundlePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a four-slot array: slot 0 the root layout, 1 the
        // icon, 3 the title and 2 the subtitle, matching the casts below; sViewsWithIds is null,
        // so only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoBundlePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 3 set, which lies inside both masks 0xd and 0xe, so the first pass
        // binds every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 23 is handled; any other id stores nothing and returns false, telling
        // the caller this layout has no such variable.
        if (23 == variableId) {
            setViewModel((NoBundlePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NoBundlePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also lies inside both masks 0xd and 0xe, so a new model rebinds all three
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for donutChart, 1 for
        // subtitle; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonutChart((LiveData<DonutChartData>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((LiveData<Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDonutChart(LiveData<DonutChartData> ViewModelDonutChart, int fieldId) {
        // Only a whole-object notification marks the chart bit; other field ids return false, so
        // no rebind follows.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<Spannable> ViewModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while the views update sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDonutChartGetSummaryNew = null;
        it.vodafone.my190.domain.counters.model.DonutChartData viewModelDonutChartValue = null;
        java.lang.String viewModelDonutChartGetSummary = null;
        java.lang.String viewModelDonutChartGetSubtitle = null;
        LiveData<it.vodafone.my190.domain.counters.model.DonutChartData> viewModelDonutChart = null;
        android.text.Spannable viewModelSubtitleGet = null;
        it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModel viewModel = mViewModel;
        LiveData<android.text.Spannable> viewModelSubtitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Worked mask: a donutChart change gives dirtyFlags 0x1, and 0x1 & 0xd is nonzero
            // while 0x1 & 0xe is zero, so only the icon and subtitle are recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.donutChart
                    viewModelDonutChart = viewModel.donutChart;
                }
                // Runs even when the LiveData is null, which drops the observer on whatever
                // LiveData slot 0 held before.
                updateLiveDataRegistration(0, viewModelDonutChart);


                if (viewModelDonutChart != null) {
                    // read viewModel.donutChart.getValue()
                    viewModelDonutChartValue = viewModelDonutChart.getValue();
                }


                // With no chart value both strings stay null, so the subtitle is cleared and the
                // icon key is built from a null summary, which Java string concatenation turns
                // into "null_new".
                if (viewModelDonutChartValue != null) {
                    // read viewModel.donutChart.getValue().getSummary()
                    viewModelDonutChartGetSummary = viewModelDonutChartValue.getSummary();
                    // read viewModel.donutChart.getValue().getSubtitle()
                    viewModelDonutChartGetSubtitle = viewModelDonutChartValue.getSubtitle();
                }


                // resolve the icon for (viewModel.donutChart.getValue().getSummary()) + ("_new")
                viewModelDonutChartGetSummaryNew = ImageUrls.getUrl(viewModelDonutChartGetSummary + "_new");
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Slot 1 watches the subtitle LiveData; its value, not the chart's subtitle, is
                // what the title view shows.
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Views are written only after all reads, and only for the masks that were dirty, so a
            // subtitle-only change does not reload the image.
            BindingUtils.loadImage(this.icon, viewModelDonutChartGetSummaryNew);
            TextViewBindingAdapter.setText(this.subtitle, viewModelDonutChartGetSubtitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.donutChart
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

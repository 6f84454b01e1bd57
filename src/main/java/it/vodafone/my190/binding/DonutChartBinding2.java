/*
 * Binds the chart card. It locates the layout's views, takes one DonutChartData variable, and on
 * rebind pushes that data into the linear and staggered bars, the staggered bar's step count and
 * the title text. The setter and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and writes only when bit 1 (data
 * changed) or bit 2 (full refresh) is set. The icon and subtitle are exposed but never written
 * here.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.view.donut.DonutChartView;
import it.vodafone.my190.presentation.view.barview.LinearBarView;
import it.vodafone.my190.presentation.view.barview.StaggeredBarView;

public class DonutChartBinding2 extends DonutChartBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array: icon at 4, subtitle at 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the chart data changed and bit 2 means refresh everything. Bits 4 and 8 are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_type, 4);
        sViewsWithIds.put(R.id.txt_subtext, 5);
    }

    public DonutChartBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects the root's views into an array of 6 slots, which the private constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DonutChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearBarView) bindings[2], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0], (StaggeredBarView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        // Clears the binding tags only on views that carry expressions; icon and subtitle are
        // found by id instead.
        this.linearBar.setTag(null);
        this.root.setTag(null);
        this.staggeredBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so a new binding writes its views even before setChartData
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout does not declare
        // it.
        if (23 == variableId) {
            setChartData((DonutChartData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference, marks bit 1 and requests a rebind. The views change on the next
     * executeBindings, not inside this call.
     */
    public void setChartData(DonutChartData ChartData) {
        this.mChartData = ChartData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DonutChartData chartData = this.mChartData;
        String chartDataALabel = null;
        String chartDataAHeader = null;
        boolean chartDataAHeaderNotNull = false;
        int chartDataSteps = 0;
        // Mask 3 covers a data change or a full refresh; with neither, every view keeps its last
        // value.
        if ((dirtyFlags & 3) != 0) {
            if (chartData != null) {
                chartDataALabel = chartData.getLabel();
                chartDataAHeader = chartData.getSteps();
            }
            if (chartDataAHeader != null) {
                chartDataAHeaderNotNull = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (chartDataAHeaderNotNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // Bit 8 is set only when getSteps() returned non-null. For example, "4" parses to 4, while
        // a non-numeric string makes Integer.parseInt throw NumberFormatException out of
        // executeBindings.
        int parsedSteps = (dirtyFlags & 8) != 0 ? Integer.parseInt(chartDataAHeader) : 0;
        if ((dirtyFlags & 3) != 0) {
            // a single step when no value is given
            chartDataSteps = chartDataAHeaderNotNull ? parsedSteps : 1;
        }
        if ((dirtyFlags & 3) != 0) {
            // A null chartData is still passed to both bars, and the step count then falls back to
            // 1.
            DonutChartView.bindData(this.linearBar, chartData);
            DonutChartView.bindData(this.staggeredBar, chartData);
            this.staggeredBar.setSteps(chartDataSteps);
            TextViewBindingAdapter.setText(this.title, chartDataALabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Shows a DonutChartData in an image and a label. Setting the data marks bit 0 dirty and requests
 * a rebind; executeBindings then takes and clears the dirty mask under the object lock, builds an
 * image URL from the summary and copies the title to the label.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ImageUrls;

public class DonutChartBindingImpl extends DonutChartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    // dirty flag: bit 0 the chart data, bit 1 full rebind
    private long mDirtyFlags = -1L;

    public DonutChartBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree and returns three views, which the private
        // constructor casts by index: root layout at 0, image at 1, label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DonutChartBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on each mapped view, and setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x2 replaces any pending bits, and because 0x2
            // lies inside the 0x3 mask it forces both the image and the label to rebind.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the chart data
            case 13:
                setDonutChartData((DonutChartData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDonutChartData(final DonutChartData donutChartData) {
        this.donutChartData = donutChartData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The base is given a local field count of 0, so no observable field is registered and no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing the mask in one locked step means a setter that runs during
            // binding sets fresh bits for the next pass instead of having them lost.
            this.mDirtyFlags = 0;
        }
        final DonutChartData donutChartData = this.donutChartData;
        java.lang.String donutChartDataTitle = null;
        java.lang.String donutChartDataGetImageU;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String donutChartDataGetSummary;
            if (donutChartData != null) {
                donutChartDataTitle = donutChartData.getTitle();
                donutChartDataGetSummary = donutChartData.getSummary();
            } else {
                donutChartDataGetSummary = null;
            }
            // With null data the summary is null and string concatenation gives "null_new", so a
            // URL is still built and passed on; a summary of "x" becomes "x_new".
            donutChartDataGetImageU = ImageUrls.thresholdImageUrl(donutChartDataGetSummary + "_new");
        } else {
            donutChartDataGetImageU = null;
        }

        // Both views update together whenever either dirty bit is set; with null data the label
        // text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.image, donutChartDataGetImageU);
            TextViewBindingAdapter.setText(this.label, donutChartDataTitle);
        }
    }
}

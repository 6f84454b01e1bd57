/*
 * Binds one DonutChartData to a row with an icon and a label. Setting the data marks bit 0x1 and
 * requests a rebind. executeBindings then builds an image URL from the data's icon name plus
 * counterIconSuffix through ApiKt.buildImageUrl, loads that URL into the icon and sets the label
 * text. No observable fields are watched, so only setDonutChartData or invalidateAll start a new
 * pass.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ApiKt;
import it.vodafone.my190.utils.BindingUtilsKt;

public class PassionsItemBindingImpl extends PassionsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PassionsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds three tagged views: the ConstraintLayout root in slot 0, the icon in
        // slot 1 and the label in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PassionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observers are registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass fills both views even if no data is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the single mask 0x3 in executeBindings covers
                // both bits, so either one refreshes both views.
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
        // 10 is the variable id of donutChartData; other ids return false.
        if (10 == variableId) {
            setDonutChartData((DonutChartData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDonutChartData(DonutChartData DonutChartData) {
        this.mDonutChartData = DonutChartData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so data set during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String donutChartDataCounterIconSuffix = null;
        java.lang.String donutChartDataGetLabel = null;
        java.lang.String donutChartDataGetIconVjavaLangStringJavaLangStringICountersDataIcons = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDonutChartDataJavaLangString = null;
        DonutChartData donutChartData = mDonutChartData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every read is skipped, and the three values stay null.
                if (donutChartData != null) {
                    // read donutChartData.counterIconSuffix
                    donutChartDataCounterIconSuffix = donutChartData.counterIconSuffix;
                    // read donutChartData.getLabel()
                    donutChartDataGetLabel = donutChartData.getLabel();
                    // read donutChartData.getIcon()
                    donutChartDataGetIconVjavaLangStringJavaLangStringICountersDataIcons = donutChartData.getIcon();
                }


                // read donutChartData.getIcon() + donutChartData.counterIconSuffix
                androidxDatabindingViewDataBindingSafeUnboxDonutChartDataJavaLangString = donutChartDataGetIconVjavaLangStringJavaLangStringICountersDataIcons + donutChartDataCounterIconSuffix;


                // read ApiKt.buildImageUrl(donutChartData.getIcon() + donutChartData.counterIconSuffix)
                androidxDatabindingViewDataBindingSafeUnboxDonutChartDataJavaLangString = ApiKt.buildImageUrl(androidxDatabindingViewDataBindingSafeUnboxDonutChartDataJavaLangString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together because a single mask covers them.
            BindingUtilsKt.loadImage(this.icon, androidxDatabindingViewDataBindingSafeUnboxDonutChartDataJavaLangString);
            TextViewBindingAdapter.setText(this.label, donutChartDataGetLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): donutChartData
        flag 1 (0x2L): null
    flag mapping end*/
}

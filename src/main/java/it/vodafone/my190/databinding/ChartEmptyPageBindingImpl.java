/*
 * Binds the empty-chart page layout, which has more than one root view, by keeping references to
 * its two text views. The model can be set, but no bind step writes it to the views, so
 * executeBindings only clears the dirty flags.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.bindingmodels.ChartEmptyBindingModel;

public class ChartEmptyPageBindingImpl extends ChartEmptyPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ChartEmptyPageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Maps views across all roots: index 1 becomes titleText and index 0 subtitleText, as the
        // private constructor casts them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ChartEmptyPageBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[0]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; executeBindings clears it without reading it.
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
            if (60 == variableId) {
                setModel((ChartEmptyBindingModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(ChartEmptyBindingModel Model) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

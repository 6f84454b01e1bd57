/*
 * Binds a PaymentMethodsTab to a single TextView, the layout root, showing the tab's title and its
 * selected state. setTab and changes to the tab's selected LiveData set bits in mDirtyFlags and
 * request a rebind; the bits are 0x1 selected data, 0x2 tab and 0x4 full invalidation.
 * executeBindings takes the bits, re-reads the affected values and writes the text and the
 * selection.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab;
import it.vodafone.my190.utils.BindingUtilsKt;

public class TabPaymentMethodsDetailBindingImpl extends TabPaymentMethodsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.TextView mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TabPaymentMethodsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the one tagged view, and the private constructor casts it to the
        // TextView being bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TabPaymentMethodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for the tab's selected LiveData.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both write masks below, so a full invalidation rewrites both the title
            // and the selection.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered through updateLiveDataRegistration, so a new value on the
                // selected LiveData arrives here.
                return onDataChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(MutableLiveData Data, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 57 matches the id setTab passes to notifyPropertyChanged. Any other id returns false.
        if (57 == variableId) {
            setTab((it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTab(PaymentMethodsTab Tab) {
        this.mTab = Tab;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        MutableLiveData TabData = null;
        java.lang.String tabName = null;
        // model
        it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab model = mTab;

        if ((((dirtyFlags & 0x7L)) != (0))) {


            // The title is read only when the tab changes or everything is invalidated. A change
            // in the selected LiveData alone (0x1) leaves the text as it is.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read tab.title
                    tabName = model.getTitle();
                }
            }
            if (((dirtyFlags & 0x7L)) != 0) {

                if (model != null) {
                    // read tab.selected
                    TabData = model.getSelected();
                }


                // Re-registering on every pass follows the current tab's LiveData; with a null tab
                // TabData stays null.
                updateLiveDataRegistration(0, TabData);


                if (TabData != null) {
                    // read tab.data.value
                    Boolean tabDataValue = (Boolean) TabData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, tabName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The LiveData object itself goes to bindSelected, which receives null when no tab is
            // set.
            BindingUtilsKt.bindSelected(this.mboundView0, TabData);
        }
    }
}

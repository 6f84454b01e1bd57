package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.presentation.counters.counters_detail.CountersDetailItem;

public class CountersDetailBinding3 extends CountersDetailBinding2  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView titleView;
    /**
     * Bit 0x1 marks a change of the bold LiveData, 0x2 a new view model and 0x4 a full refresh.
     * Starting at -1 sets every bit, so the first pass in executeBindings() applies everything.
     */
    private long mDirtyFlags = -1L;

    public CountersDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountersDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here. It still reaches both the title and the typeface branches
                // in executeBindings(), because both masks 0x6 and 0x7 include it.
                mDirtyFlags = 0x4L;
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
        // 23 is the only variable id this class accepts. Any other id returns false, so the caller
        // can tell the value was not taken.
        if (23 == variableId) {
            setViewModel((CountersDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CountersDetailItem ViewModel) {
        this.countersDetailModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<Boolean> LiveData, int fieldId) {
        // Only field id 0 marks the typeface dirty. Other field ids are ignored and reported as no
        // change.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made while executeBindings() runs stay
            // set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String countersDetailModelTitle = null;
        androidx.lifecycle.MutableLiveData<Boolean> LiveData = null;
        CountersDetailItem countersDetailModel = this.countersDetailModel;

        // 0x7 covers a LiveData change, a new model or a full refresh. The title uses 0x6 because
        // a LiveData change alone leaves it untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (countersDetailModel != null) {
                    // read countersDetailModel.boldLiveData
                    LiveData = countersDetailModel.boldLiveData;
                }
                updateLiveDataRegistration(0, LiveData);


                if (LiveData != null) {
                    // read countersDetailModel.boldLiveData.value
                    Boolean boldLiveDataValue = LiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (countersDetailModel != null) {
                    // read countersDetailModel.title
                    countersDetailModelTitle = countersDetailModel.title;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, countersDetailModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CountersDetailItem.applyTypeface(titleView, LiveData);
        }
    }


}

package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.presentation.counters.counters_detail.CountersDetailItem;

public class CountersDetailBinding3 extends CountersDetailBinding2  {


    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView titleView;
    /**
     * Bit 0x1 marks a change of the bold LiveData, 0x2 a new view model and 0x4 a full refresh.
     * Starting at -1 sets every bit, so the first pass in f() applies everything.
     */
    private long mDirtyFlags = -1L;

    public CountersDetailBinding3(android.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountersDetailBinding3(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.titleView = (android.widget.TextView) bindings[0];
        this.titleView.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
                // Only 0x4 is set here. It still reaches both the title and the typeface branches
                // in f(), because both masks 0x6 and 0x7 include it.
                mDirtyFlags = 0x4L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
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
        a(23);
        super.j();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((android.arch.lifecycle.n<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(android.arch.lifecycle.n<Boolean> LiveData, int fieldId) {
        // Only field id 0 marks the typeface dirty. Other field ids are ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made while f() runs stay
            // set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String countersDetailModelTitle = null;
        android.arch.lifecycle.n<Boolean> LiveData = null;
        CountersDetailItem countersDetailModel = this.countersDetailModel;

        // 0x7 covers a LiveData change, a new model or a full refresh. The title uses 0x6 because
        // a LiveData change alone leaves it untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (countersDetailModel != null) {
                    // read countersDetailModel.boldLiveData
                    LiveData = countersDetailModel.boldLiveData;
                }
                a(0, LiveData);


                if (LiveData != null) {
                    // read countersDetailModel.boldLiveData.value
                    Boolean boldLiveDataValue = LiveData.a();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (countersDetailModel != null) {
                    // read countersDetailModel.title
                    countersDetailModelTitle = countersDetailModel.title;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.a.e.a(this.titleView, countersDetailModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CountersDetailItem.applyTypeface(titleView, LiveData);
        }
    }


}

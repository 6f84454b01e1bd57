/*
 * Binds the payment-method details layout to a PaymentMethodDetailsViewModel, switching between an
 * error message and the details list based on the view model's error LiveData. setViewModel and
 * onFieldChange only set dirty bits and request a rebind. executeBindings then reads the error,
 * registers an observer on it, and updates both views together in one block.
 */
package it.vodafone.my190.databinding;

import android.view.View;

public class FragmentPaymentMethodDetailsBindingImpl extends FragmentPaymentMethodDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: mapBindings gets no id-to-slot table for this layout.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaymentMethodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot (error). Slot 1 is the list, slot 2 the error text, and slot 0 the
        // root ConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.detailsList.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets text and visibility on both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside 0x7, the single mask used in executeBindings, so a full rebind
                // refreshes everything.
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
        // 60 is the viewModel variable id. Other ids return false, and a non-null object of
        // another type under 60 throws ClassCastException.
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is also inside 0x7, so swapping the view model re-reads error and re-registers
            // slot 0 on the new instance's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error LiveData registered in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.Throwable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.Throwable> ViewModelError, int fieldId) {
        // True only for BR._all. The 0x1 bit then makes the next pass re-read the error.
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
        // Snapshot and clear under the lock, so a change arriving mid-pass schedules another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Throwable> viewModelError = null;
        int viewModelErrorViewGONEViewVISIBLE = 0;
        boolean viewModelErrorJavaLangObjectNull = false;
        it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel viewModel = mViewModel;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        java.lang.Throwable viewModelErrorGetValue = null;
        boolean viewModelErrorJavaLangObjectNull1 = false;
        java.lang.String viewModelErrorGetValueGetMessage = null;

        // Every bit of interest is in 0x7, so the error is read whenever the view model, the error
        // LiveData or a full rebind is dirty.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // With no view model, slot 0 is registered with null, the error stays null, and
                // the list is shown.
                updateLiveDataRegistration(0, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }


                // A null Throwable leaves the message null, as does a Throwable whose getMessage
                // returns null.
                if (viewModelErrorGetValue != null) {
                    // read viewModel.error.getValue().getMessage()
                    viewModelErrorGetValueGetMessage = viewModelErrorGetValue.getMessage();
                }


                // read viewModel.error != null
                viewModelErrorJavaLangObjectNull1 = (viewModelErrorGetValue) != (null);
                // read viewModel.error == null
                viewModelErrorJavaLangObjectNull = (viewModelErrorGetValue) == (null);
            // Bits 0x8 through 0x40 record which side of each null test was taken and are not read
            // again in this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelErrorJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelErrorJavaLangObjectNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.error == null ? View.GONE : View.VISIBLE
                viewModelErrorViewGONEViewVISIBLE = ((viewModelErrorJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.error != null ? View.GONE : View.VISIBLE
                viewModelErrorViewVISIBLEViewGONE = ((viewModelErrorJavaLangObjectNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibilities are always opposite. Example: an error whose message is "timeout"
        // makes errorText VISIBLE with that text and detailsList GONE. A null error makes
        // errorText GONE with null text and detailsList VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorGetValueGetMessage);
            this.errorText.setVisibility(viewModelErrorViewGONEViewVISIBLE);
            this.detailsList.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: viewModel.error, 0x2: view model, 0x4: full rebind; higher bits mark evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

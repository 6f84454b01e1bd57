/*
 * Binds the payment-methods screen to a PaymentMethodsViewModel. One Boolean LiveData, read
 * through getTaggingHelper, shows or hides loaderView, and a full rebind sets the title's content
 * description from a string resource. setViewModel and onFieldChange set dirty bits and request a
 * rebind. executeBindings snapshots those bits, re-registers the LiveData observer, and applies
 * only the blocks whose masks match.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.utils.BindingUtilsKt;

public class FragmentPaymentMethodsBindingImpl extends FragmentPaymentMethodsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views mapped by id to slots 2 to 5. With the root in slot 0 and titleText in slot
        // 1, mapBindings fills 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.vodafone.my190.R.id.paymentMethodsLoaderViewId, 2);
        sViewsWithIds.put(it.vodafone.my190.R.id.paymentMethodsContentLabelTextId, 3);
        sViewsWithIds.put(it.vodafone.my190.R.id.paymentMethodsViewPagerId, 4);
        sViewsWithIds.put(it.vodafone.my190.R.id.paymentMethodsTabLayoutId, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot. Each cast must fit the view in its slot; for example, slot 2 holds
        // loaderView as a plain View.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and titleText have their tags cleared. The other four views are located
        // through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with 0x4 so the first pass also sets the content description, which only a full
        // rebind does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 triggers the 0x7 block, re-reading taggingHelper from the new view model, but
            // not the 0x4-only content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the taggingHelper LiveData that executeBindings registers. Other slots
                // report no change.
                return onChangeViewModelTaggingHelper((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaggingHelper(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTaggingHelper, int fieldId) {
        // True only for BR._all, which sets 0x1 so the next pass re-reads the value.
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
        // Snapshot and clear under the lock, so a change arriving mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTaggingHelperViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelTaggingHelperGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTaggingHelperGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTaggingHelper = null;
        it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model or null LiveData leaves the value null. safeUnbox turns null
                // into false, so loaderView becomes GONE.
                if (viewModel != null) {
                    // read viewModel.taggingHelper
                    viewModelTaggingHelper = viewModel.getTaggingHelper();
                }
                updateLiveDataRegistration(0, viewModelTaggingHelper);


                if (viewModelTaggingHelper != null) {
                    // read viewModel.taggingHelper.getValue()
                    viewModelTaggingHelperGetValue = viewModelTaggingHelper.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taggingHelper.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTaggingHelperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaggingHelperGetValue);
            // 0x10 and 0x8 only record the branch taken; they are not read again in this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTaggingHelperGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taggingHelper.getValue()) ? View.VISIBLE : View.GONE
                viewModelTaggingHelperViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTaggingHelperGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind sets the content description. The string is looked up through
        // titleText's resources when the pass runs.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingUtilsKt.setContentDescriptionAll(this.titleText, this.titleText.getResources().getString(R.string.payment_methods_content_description));
        }
        // taggingHelper true makes loaderView VISIBLE; false or null makes it GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loaderView.setVisibility(viewModelTaggingHelperViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: viewModel.taggingHelper, 0x2: view model, 0x4: full rebind; higher bits mark evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

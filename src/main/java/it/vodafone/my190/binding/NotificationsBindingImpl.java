/*
 * Binds the visibility of two groups to the view model's loading LiveData; the recyclers and the
 * empty-state icon and texts get no expression here. Setting the model or a loading change sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits under the
 * lock, re-registers the observer on the current LiveData and sets both visibilities in one pass.
 * The two groups always get opposite values, one VISIBLE and the other GONE.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.notifications.NotificationsViewModel;

public class NotificationsBindingImpl extends NotificationsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take fixed slots 3 to 7; slots 0 to 2 hold the root
        // and the two tagged groups, so mapBindings gets an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notifications_filters, 3);
        sViewsWithIds.put(R.id.notifications_recycler, 4);
        sViewsWithIds.put(R.id.empty_state_icon, 5);
        sViewsWithIds.put(R.id.empty_state_title, 6);
        sViewsWithIds.put(R.id.empty_state_subtitle, 7);
    }
    // views
    private final ConstraintLayout mboundView0;

    public NotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is emptyStateGroup and slot 2 contentGroup; the empty-state title and subtitle
        // sit in slots 6 and 7 but are passed subtitle first to match the base constructor. The 1
        // is the single observer slot, used for loading.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.contentGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyStateGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass after construction sets both
                // visibilities even with no model.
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
        // Same id 23 that setViewModel announces; any other id is rejected with false.
        if (23 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object notification sets the loading bit; other field ids return false and
        // trigger no rebind.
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
        // Snapshot and clear under the lock, so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet1 = false;
        it.vodafone.my190.presentation.notifications.NotificationsViewModel viewModel = mViewModel;
        int viewModelLoadingGetViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers the loading, model and invalidate bits, so any one of them recomputes
        // both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Re-registering on each pass moves the observer to the new LiveData when the
                // model changes; a null model leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet1 = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            // safeUnbox turns a missing model, missing LiveData or null value into false. Example:
            // value null gives false, so contentGroup becomes GONE and emptyStateGroup VISIBLE;
            // value true makes contentGroup VISIBLE and emptyStateGroup GONE.
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Boxing and then unboxing the same boolean gives the same value, so this
                // condition always equals the first and the two visibilities stay opposite.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet1));
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both groups are set in the same pass, so one is never updated without the other.
            this.contentGroup.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
            this.emptyStateGroup.setVisibility(viewModelLoadingGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the landing layout to NewsLandingViewModel. The frame layout is shown while
 * loadingLiveData holds true, and both images call the view model's onRetryClick. setViewModel(),
 * LiveData callbacks and invalidateAll() only set bits in dirtyFlags and request a rebind.
 * executeBindings() then takes those bits atomically and updates only the views whose masks match.
 * One LiveData slot, slot 0, is observed, and it is re-registered each time the view model
 * changes.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModel;

public class LandingFragmentBindingImpl extends LandingFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // mapBindings fills a five-slot array; tagged views take slots 0 to 3, and this id entry
        // puts constraintLayout in slot 4.
        viewsWithIds.put(R.id.constraintLayout, 4);
    }

    public LandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private LandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared; the array maps slot 4 to constraintLayout, 0 to
        // rootLayout, 3 to frameLayout, 2 to firstImage and 1 to secondImage.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3]
            , (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        // Binding tags are cleared once the views are mapped, and setRootTag() stores this binding
        // on the root so it can be found from that view.
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps its layout defaults.
        invalidateAll();
    }

    // Cached listener reused for the retry click on both images
    private OnClickListenerImpl retryClickListenerImpl;

    /**
     * Bits: 0x1 means loadingLiveData changed, 0x2 means the view model was replaced, 0x4 means
     * full rebind. The field starts at -1 (all bits set) until invalidateAll() sets 0x4.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the bits rather than adding to them is enough here, because 0x4 falls
            // inside every mask that executeBindings() tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 ever reach this field; higher bits are set only on the
            // local copy in executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is rejected with false, and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((it.vodafone.mynews.landing.viewModel.NewsLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewsLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit. Mask 0x6 in executeBindings() covers the listeners and mask 0x7
            // covers visibility.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding learn of the new variable, and the rebind picks up the new 0x2
        // bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot; returning true tells the base class to schedule a rebind.
            case 0 :
                return onChangeViewModelLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(MutableLiveData ViewModelLiveData, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives mid-bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        int viewModelLoadingLiveDataViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool = false;
        NewsLandingViewModel viewModel = mViewModel;
        OnClickListenerImpl retryClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is rebuilt only when the view model changes or on a full rebind; a
                // loading change alone (0x1) skips this step.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onRetryClick
                    if (this.retryClickListenerImpl == null) {
                        this.retryClickListenerImpl = new OnClickListenerImpl();
                    }
                    // With a null view model, retryClickListener stays null and the later
                    // setOnClickListener(null) calls clear both images.
                    retryClickListener = this.retryClickListenerImpl.setValue(viewModel);
                }

                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                // Moves slot 0's observation to the current LiveData, or drops it when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool = ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
                // safeUnbox turns a null value into false, so a missing view model, LiveData or
                // value all end in GONE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingLiveDataViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue) ? View.VISIBLE : View.GONE;
        }
        // Example: loadingLiveData changes to true, which sets 0x1; the frame becomes VISIBLE, and
        // the 0x6 check below leaves the listeners alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.frameLayout.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstImage.setOnClickListener(retryClickListener);
            this.secondImage.setOnClickListener(retryClickListener);
        }
    }

    /**
     * One instance is cached and re-pointed at the current view model through setValue(), which
     * returns null when given null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NewsLandingViewModel value;
        public OnClickListenerImpl setValue(NewsLandingViewModel value)  {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue() has received a non-null view model.
            this.value.onRetryClick(arg0);
        }
    }
}

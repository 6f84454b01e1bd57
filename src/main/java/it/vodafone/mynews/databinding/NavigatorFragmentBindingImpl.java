/*
 * Binds the navigator layout and its included header to NewsNavigatorViewModel. errorLiveData sets
 * the pager container's visibility, loadingLiveData sets the progress bar's, and emptyLiveData
 * goes to the gesture layout. Setters, LiveData callbacks and header changes set bits in
 * dirtyFlags. executeBindings() takes the bits under a lock, updates only the views whose masks
 * match, and always finishes by executing the header binding. The header shares this binding's
 * lifecycle owner, invalidation and pending state.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;
import it.vodafone.mynews.navigator.pager.NavigatorGestureListenerKt;
import it.vodafone.mynews.navigator.ui.NewsGestureLayout;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;

public class NavigatorFragmentBindingImpl extends NavigatorFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Six binding slots; the include inside slot 0 (gestureLayout) places the
        // navigator_header_layout binding in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]
            {"navigator_header_layout"}
            , new int[]{3}, new int[]{R.layout.navigator_header_layout});
        viewsWithIds = new SparseIntArray();
        // Views without binding tags are mapped by id: the view pager to slot 4 and the tab layout
        // to slot 5.
        viewsWithIds.put(R.id.vnNavigatorViewPager, 4);
        viewsWithIds.put(R.id.vnNavigatorTabLayout, 5);
    }

    public NavigatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private NavigatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are declared: 0 errorLiveData, 1 the header binding, 2
        // loadingLiveData, 3 emptyLiveData.
        super(bindingComponent, root, 4
            , (ContentLoadingProgressBar) bindings[1], (NewsGestureLayout) bindings[0], (FrameLayout) bindings[2]
            , (NavigatorHeaderLayoutBinding) bindings[3], (TabLayout) bindings[5], (ViewPager2) bindings[4]
            );
        this.progressBar.setTag(null);
        this.gestureLayout.setTag(null);
        this.viewPagerContainer.setTag(null);
        // Attaches the header to this binding so that its updates are driven from this binding's
        // executeBindings().
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 is slot 0, 0x2 the header, 0x4 loading, 0x8 empty, 0x10 view model replaced, 0x20
     * full rebind. The field starts at -1 until invalidateAll() runs.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        // The header is invalidated as well, so a full rebind reaches the included layout too.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // clear.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its own LiveData observations follow the same
        // lifecycle.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(NewsNavigatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in every mask from 0x3d down to 0x30, so a new view model refreshes every
            // binding.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with errorLiveData in executeBindings(), despite the handler's name.
                return onChangeVisibilityLiveData((MutableLiveData) object, fieldId);
            case 1 :
                // Sets 0x2, which no mask in executeBindings() tests; it only marks the binding
                // pending, and the header itself is rebound by executeBindingsOn() at the end.
                return onChangeHeaderBinding((it.vodafone.mynews.databinding.NavigatorHeaderLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCountLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibilityLiveData(MutableLiveData VisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(NavigatorHeaderLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLiveData(MutableLiveData ProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(MutableLiveData CountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelEmptyLiveDataGetValue = null;
        MutableLiveData<java.lang.Integer> viewModelEmptyLiveData = null;
        LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        LiveData<java.lang.Boolean> viewModelErrorLiveData = null;
        java.lang.Boolean viewModelErrorLiveDataGetValue = null;
        boolean viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool = false;
        boolean viewModelErrorLiveDataGetValueBoxedViewModelErrorLiveDataGetValueBool = false;
        int viewModelLoadingLiveDataViewVISIBLEViewGONE = 0;
        int viewModelErrorLiveDataViewVISIBLEViewGONE = 0;
        NewsNavigatorViewModel viewModel = mViewModel;

        // 0x3d combines the error, loading, empty, view model and full-rebind bits. Example: only
        // loadingLiveData changes (0x4), so only the 0x34 branch runs and only the progress bar is
        // updated.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.getErrorLiveData();
                }
                // Moves slot 0's observation to the current errorLiveData, or drops it when none
                // is available.
                updateLiveDataRegistration(0, viewModelErrorLiveData);


                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.getValue()
                    viewModelErrorLiveDataGetValue = viewModelErrorLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorLiveData.getValue())
                viewModelErrorLiveDataGetValueBoxedViewModelErrorLiveDataGetValueBool = ViewDataBinding.safeUnbox(viewModelErrorLiveDataGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelErrorLiveDataGetValueBoxedViewModelErrorLiveDataGetValueBool) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelErrorLiveDataViewVISIBLEViewGONE = viewModelErrorLiveDataGetValueBoxedViewModelErrorLiveDataGetValueBool ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                // Slot 2 follows loadingLiveData through view model changes.
                updateLiveDataRegistration(2, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool = ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingLiveDataViewVISIBLEViewGONE = viewModelLoadingLiveDataGetValueBoxedViewModelLoadingLiveDataGetValueBool ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyLiveData
                    viewModelEmptyLiveData = viewModel.getEmptyLiveData();
                }
                // Slot 3 follows emptyLiveData; the LiveData object itself, not its value, is what
                // reaches the gesture layout.
                updateLiveDataRegistration(3, viewModelEmptyLiveData);


                if (viewModelEmptyLiveData != null) {
                    // read viewModel.emptyLiveData.getValue()
                    viewModelEmptyLiveDataGetValue = viewModelEmptyLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The progress bar is VISIBLE only while loadingLiveData holds true.
            this.progressBar.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives null when there is no view model; it runs again whenever emptyLiveData
            // changes, the view model changes or a full rebind occurs.
            NavigatorGestureListenerKt.bindGestureListener(this.gestureLayout, viewModelEmptyLiveData);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The pager container is VISIBLE only while errorLiveData holds true, and GONE when
            // that value is false or null.
            this.viewPagerContainer.setVisibility(viewModelErrorLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The header gets the view model only when it changes or on a full rebind, not on
            // LiveData updates.
            this.headerLayout.setViewModel(viewModel);
        }
        // Runs on every pass, so pending changes in the header are applied even when this
        // binding's own masks match nothing.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }
}

/*
 * Pushes the view model's tutorial configuration into the custom view. setViewModel or a new value
 * in the model's LiveData marks the binding dirty. executeBindings then re-reads the LiveData,
 * keeps its observer registration in slot 0 and hands the current TutorialConfig to
 * TutorialBindingAdapter.bindConfig.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter;
import com.lorrania.foundation.ui.tutorialView.TutorialConfig;
import com.lorrania.foundation.ui.tutorialView.TutorialCustomView;

import it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel;

public class TutorialFragmentBindingImpl extends TutorialFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 LiveData value changed, 0x2 new view model, 0x4 full invalidation. Every pass
     * tests the combined mask 0x7.
     */
    private long mDirtyFlags = -1L;

    public TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed LiveData.
        super(bindingComponent, root, 1
            , (TutorialCustomView) bindings[0]
            );
        this.customView.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 60 routes to setViewModel. Other ids return false.
        if (60 == variableId) {
                setViewModel((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a model, including null, always leads to a pass that re-registers the
            // LiveData and rebinds the view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<TutorialConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<TutorialConfig> TutorialViewModelData, int fieldId) {
        // Only BR._all notifications count. Other field ids leave the flags untouched and return
        // false.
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
            mDirtyFlags = 0;
        }
        LiveData<TutorialConfig> TutorialViewModelData = null;
        TutorialConfig tutorialConfig = null;
        TutorialViewModel viewModel = mViewModel;

        // All three bits share one path, so any change re-fetches getTutorialConfig instead of
        // trusting a cached LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    TutorialViewModelData = viewModel.getTutorialConfig();
                }
                // Registering as LiveData makes new values trigger onFieldChange slot 0. A null
                // LiveData removes the previous observer.
                updateLiveDataRegistration(0, TutorialViewModelData);

                if (TutorialViewModelData != null) {
                    // With no model, no LiveData or no value yet, tutorialConfig stays null, and
                    // bindConfig still receives that null.
                    tutorialConfig = TutorialViewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TutorialBindingAdapter.bindConfig(this.customView, tutorialConfig);
        }
    }
}

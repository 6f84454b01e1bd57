/*
 * Binds the terms-and-conditions screen, which embeds the fragment_error layout, to an error view
 * model and an expandable view model. The constructor maps five slots, keeps the included layout's
 * ErrorBinding as a child, and forces a first full rebind. Setting either view model, or a change
 * in the expandable model's error-visibility LiveData, sets a bit in mDirtyFlags. executeBindings
 * turns those bits into a visibility for the included error root and a view model for the child,
 * then runs the child's pending bindings in the same pass. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the child.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.termsandconditions.BaseExpandableViewModel;

public class FragmentBaseTermsAndConditionsBindingImpl extends FragmentBaseTermsAndConditionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include at root slot 0 puts fragment_error into slot 1, where it appears as its own
        // binding object rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"fragment_error"}, new int[]{1}, new int[]{R.layout.fragment_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tv_scrollview, 3);
        sViewsWithIds.put(R.id.tv_container, 4);
    }
    private final RelativeLayout rootLayout;
    private final it.vodafone.my190.binding.ErrorBinding errorBinding;

    public FragmentBaseTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout, included error binding, progress bar, scroll view and
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseTermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[2]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[3]
            );
        this.errorBinding = (it.vodafone.my190.binding.ErrorBinding) bindings[1];
        // Links the child to this binding so that the child's rebind requests go through this one.
        setContainedBinding(this.errorBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the full-rebind bit, which both masks (0xd and 0xa) include.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it must be invalidated separately for a full refresh
        // to reach the error views.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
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
        ErrorViewModel errorViewModel = mErrorViewModel;
        BaseExpandableViewModel expandableViewModel = mExpandableViewModel;
        // 0xd covers bits 0, 2 and 3: new visibility data, a new expandable view model, or a full
        // rebind.
        long errorVisibleFlags = dirtyFlags & 0xdL;
        // Defaults to 0, which is View.VISIBLE; only a false or missing value changes it.
        int errorVisibility = 0;

        if (errorVisibleFlags != 0) {
                LiveData<Boolean> errorVisible = null;
                if (expandableViewModel != null) {
                    errorVisible = expandableViewModel.getErrorVisibility();
                }
                // Observes the visibility LiveData in slot 0, or stops observing when the
                // expandable view model is null.
                updateLiveDataRegistration(0, errorVisible);

                // A null anywhere along the chain unboxes to false, so the error layout stays
                // hidden until the model reports true.
                boolean errorVisibleValue = ViewDataBinding.safeUnbox(errorVisible != null ? errorVisible.getValue() : null);
            if (errorVisibleFlags != 0) {
                dirtyFlags |= errorVisibleValue ? 0x20L : 0x10L;
            }
            if (!errorVisibleValue) {
                errorVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.errorBinding.getRoot().setVisibility(errorVisibility);
        }
        // 0xa covers bits 1 and 3. A visibility change alone (0x1) therefore leaves the child's
        // view model untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.errorBinding.setViewModel(errorViewModel);
        }
        // Runs after the child's view model is set, so the child's bindings use it in this same
        // pass.
        executeBindingsOn(errorBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeExpandableViewModelIsVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    private boolean onChangeExpandableViewModelIsVisible(MutableLiveData<Boolean> ExpandableViewModelIsVisible, int fieldId) {
        // Only a whole-value notification counts. It sets bit 0 and returns true so that the base
        // class schedules a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child observing its own LiveData under the same owner as this binding.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 12 goes to the error view model and 60 to the expandable one; any other id
        // returns false.
        if (12 == variableId) {
            setErrorViewModel((ErrorViewModel) variable);
        }
        else if (60 == variableId) {
            setExpandableViewModel((BaseExpandableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorViewModel(ErrorViewModel ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setExpandableViewModel(BaseExpandableViewModel ExpandableViewModel) {
        this.mExpandableViewModel = ExpandableViewModel;
        synchronized(this) {
            // Bit 2 is in the 0xd mask, so the next pass re-registers slot 0 on the new model's
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    // bit 0: error visibility data, bit 1: error view model, bit 2: expandable view model, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

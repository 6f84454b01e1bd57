/*
 * Drives two views of a counters list screen from a CountersListViewModel: the LottieAnimationView
 * follows isLoading and the CardView follows isError. Each view is VISIBLE while its Boolean
 * LiveData holds true and GONE otherwise. The setter, invalidateAll and the LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-subscribes to the LiveData of the current view model, and applies only
 * the visibilities whose inputs are dirty.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;

public class CountersListBindingImpl extends CountersListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array (3 to 5), which the constructor casts
        // to RecyclerView, ImageView and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countersList, 3);
        sViewsWithIds.put(R.id.errorIcon, 4);
        sViewsWithIds.put(R.id.errorText, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: isLoading changed, 0x2: isError changed, 0x4: view model set, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public CountersListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the card, 2 the animation, and 3 to 5 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CountersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slot 0 (isLoading) and
        // slot 1 (isError).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        // Clears the tags used to locate the bound views while mapping.
        this.cardView.setTag(null);
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings sets both visibilities even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 lies inside both masks 0xd and 0xe, so this bit
                // alone refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, invalidateAll or a LiveData change means executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable, the same id passed to notifyPropertyChanged; any
        // other id returns false as not handled.
        if (23 == variableId) {
            setViewModel((it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks both visibilities dirty, since each of the masks 0xd and 0xe contains 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isLoading and 1 for
        // isError; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirst(androidx.lifecycle.LiveData<Boolean> ViewModelFirst, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true makes the base class schedule
        // a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.lifecycle.LiveData<Boolean> ViewModelSecond, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that lands while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSecondIntValue = 0;
        boolean viewModelSecondGetValue = false;
        androidx.lifecycle.LiveData<Boolean> viewModelSecond = null;
        int viewModelFirstIntValue = 0;
        boolean viewModelFirstGetValue = false;
        androidx.lifecycle.LiveData<Boolean> viewModelFirst = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: the loading value changed, the view model was replaced, or
            // everything was invalidated. For example, flags of 0x2 alone skip this block and
            // leave the animation untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelFirst = viewModel != null ? viewModel.isLoading : null;
                // Re-registering slot 0 moves the observer to the LiveData of the current view
                // model; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelFirst);
                // safeUnbox turns a missing model, LiveData or value into false, so the animation
                // is then GONE.
                viewModelFirstGetValue = ViewDataBinding.safeUnbox(viewModelFirst != null ? viewModelFirst.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelFirstGetValue ? 0x20L : 0x10L;
                }
                viewModelFirstIntValue = viewModelFirstGetValue ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8, the isError counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelSecond = viewModel != null ? viewModel.isError : null;
                updateLiveDataRegistration(1, viewModelSecond);
                viewModelSecondGetValue = ViewDataBinding.safeUnbox(viewModelSecond != null ? viewModelSecond.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= viewModelSecondGetValue ? 0x80L : 0x40L;
                }
                viewModelSecondIntValue = viewModelSecondGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // A view is only touched when its mask also matched above, so the visibility it gets was
        // computed in this pass and is not the default.
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setVisibility(viewModelSecondIntValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.animationView.setVisibility(viewModelFirstIntValue);
        }
    }
}

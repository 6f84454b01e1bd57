/*
 * Maps the views of the home layout into the fields of FragmentHomeBinding and keeps a home view
 * model reference, but binds no expression: executeBindings only takes and clears the dirty bits.
 * Every view except the root CoordinatorLayout is located by id through sViewsWithIds, and only
 * the root has its tag cleared. The initial all-ones dirty value and invalidateAll still make
 * hasPendingBindings report work until a pass runs. setHomeViewModel stores the model without
 * touching mDirtyFlags, so setting it never schedules a pass.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
                        // Slot numbers fix which view reaches which constructor parameter; for
                        // example, slot 3 holds alertsContainer, which the super call passes
                        // first.
                        sViewsWithIds.put(R.id.app_bar_layout, 1);
                        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
                        sViewsWithIds.put(R.id.alertsContainer, 3);
                        sViewsWithIds.put(R.id.homeScoll, 4);
                        sViewsWithIds.put(R.id.homeScrollContent, 5);
                        sViewsWithIds.put(R.id.homeScrollBackground, 6);
                        sViewsWithIds.put(R.id.counterFrame, 7);
                        sViewsWithIds.put(R.id.centralBoxFrame, 8);
                        sViewsWithIds.put(R.id.bottomCardFrame, 9);
                        sViewsWithIds.put(R.id.left_guideline, 10);
                        sViewsWithIds.put(R.id.right_guideline, 11);
            }
    // views
    private final CoordinatorLayout coordinatorLayout;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 is the root, and 1 to 11 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the root, found by its tag, has its tag cleared before setRootTag ties it to this
        // binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; with nothing bound, this only makes hasPendingBindings true until
                // the next pass clears it.
                mDirtyFlags = 0x2L;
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
            // Id 23 is the only accepted variable; the fragment is set through setFragment
            // instead, and any other id returns false.
            if (23 == variableId) {
                setHomeViewModel((HomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the notifications screen layout to a view model through two Boolean LiveData values.
 * overlayEnabled hides the app bar when true. isEmpty swaps the notifications card for the
 * empty-state group. mDirtyFlags tracks which inputs changed: 0x1 overlayEnabled, 0x2 isEmpty, 0x4
 * the view model, 0x8 a full rebind. executeBindings recomputes and applies only the views whose
 * inputs are marked, so a change to one LiveData leaves the other's views untouched. All flag
 * access is synchronized on the binding.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.notification.notifications.NotificationsViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 hold views found only by id. Slots 0 to 3 hold the root, app bar, group and
     * card, found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.notificationScroll, 5);
        sViewsWithIds.put(R.id.homeScrollContent, 6);
        sViewsWithIds.put(R.id.notificationBackground, 7);
        sViewsWithIds.put(R.id.empty_state_icon, 8);
        sViewsWithIds.put(R.id.empty_state_subtitle, 9);
        sViewsWithIds.put(R.id.empty_state_title, 10);
        sViewsWithIds.put(R.id.notifications_recycler, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the length of the bindings array, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for overlayEnabled and 1 for isEmpty, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.appBarLayout.setTag(null);
        this.emptyStateGroup.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in both the 0xd and 0xe masks, so both
                // groups of views are refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the binding id of the view model variable
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.notification.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.vodafone.my190.notification.notifications.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model re-reads both LiveData fields and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler and, through it, the dirty bit: slot 0 sets 0x1 and
        // slot 1 sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayEnabled(androidx.lifecycle.MutableLiveData ViewModelOverlayEnabled, int fieldId) {
        // field id 0: any property changed
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData ViewModelIsEmpty, int fieldId) {
        // field id 0: any property changed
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
        // The flags are snapshotted and cleared together, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelOverlayEnabled = null;
        java.lang.Boolean viewModelOverlayEnabledGetValue = null;
        boolean viewModelOverlayEnabledSafeUnbox = false;
        int viewModelOverlayEnabledViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyGetValue1 = null;
        boolean viewModelIsEmptyGetValue = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        NotificationsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 plus 0x4 plus 0x8. A lone isEmpty change (0x2) skips this block and
            // leaves the app bar as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayEnabled
                        viewModelOverlayEnabled = viewModel.overlayEnabled;
                    }
                    // Re-points slot 0 at the current LiveData, or removes the observer when the
                    // model or field is null.
                    updateLiveDataRegistration(0, viewModelOverlayEnabled);


                    if (viewModelOverlayEnabled != null) {
                        // read viewModel.overlayEnabled.getValue()
                        viewModelOverlayEnabledGetValue = (java.lang.Boolean) viewModelOverlayEnabled.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or value keeps
                    // the app bar visible.
                    viewModelOverlayEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelOverlayEnabledGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelOverlayEnabledSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // Example: overlayEnabled holding true gives GONE for the app bar; false or
                    // null gives VISIBLE.
                    viewModelOverlayEnabledViewGONEViewVISIBLE = viewModelOverlayEnabledSafeUnbox ? (View.GONE) : (View.VISIBLE);
            }
            // 0xe is 0x2 plus 0x4 plus 0x8, the inputs that affect the empty-state group and the
            // card.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    updateLiveDataRegistration(1, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyGetValue1 = (java.lang.Boolean) viewModelIsEmpty.getValue();
                    }


                    // A null isEmpty value unboxes to false, which shows the card and hides the
                    // empty-state group.
                    viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsEmptyGetValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                    // The two visibilities are always opposite. isEmpty true shows the group and
                    // hides the card; false does the reverse.
                    viewModelIsEmptyViewVISIBLEViewGONE = viewModelIsEmptyGetValue ? (View.VISIBLE) : (View.GONE);
                    viewModelIsEmptyViewGONEViewVISIBLE = viewModelIsEmptyGetValue ? (View.GONE) : (View.VISIBLE);
            }
        }
        // Views are written only when their own inputs were marked, which avoids needless
        // visibility calls.
        if ((dirtyFlags & 0xdL) != 0) {
            this.appBarLayout.setVisibility(viewModelOverlayEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyStateGroup.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.notificationsCard.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout holding a recycler list and an empty-state panel to a notification-flow view
 * model. The panel shows when the model's notification list is null or empty, and the list shows
 * otherwise. Setting the view model, or a change in the observed notifications LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * the list, and applies both visibilities plus the list binding adapter. Every read and write of
 * mDirtyFlags sits inside synchronized(this), so a setter cannot interleave with the
 * snapshot-and-clear at the start of a binding pass.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class FragmentNotificationFlowBindingImpl extends FragmentNotificationFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three id-only views to slots 3 to 5 of the bindings array. Slots 0 to 2 hold the
     * root, the linear layout and the recycler, which mapBindings finds through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_state_icon, 3);
        sViewsWithIds.put(R.id.empty_state_title, 4);
        sViewsWithIds.put(R.id.empty_state_subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, one slot for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the notifications LiveData uses as local field
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings relied on, so the bound views carry no leftover tag.
        this.mboundView0.setTag(null);
        this.linearLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first full pass. With no view model yet, the list reads as null, so the
        // empty-state panel starts visible and the recycler hidden.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, the full-rebind bit, which every 0x7 mask in
     * executeBindings matches.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the binding id of the view model variable
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks the model as changed. Because 0x7 includes it, the next pass reads
     * notifications from the new model and moves the LiveData observer there.
     */
    @Override
    public void setViewModel(@Nullable it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotifications((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification sets bit 0x1 and returns true. Any other field id returns
     * false, and no rebind is requested.
     */
    private boolean onChangeViewModelNotifications(androidx.lifecycle.MutableLiveData ViewModelNotifications, int fieldId) {
        // field id 0: any property changed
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
        // The flags are snapshotted and cleared under the lock. Changes that arrive during the
        // pass then set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelNotificationsGetValue = null;
        boolean viewModelNotificationsGetValueJavaLangObjectNull = false;
        boolean viewModelNotificationsGetValueIsEmpty = false;
        boolean viewModelNotificationsGetValueNullOrEmpty = false;
        int emptyStateVisibility = 0;
        int recyclerVisibility = 0;
        it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData viewModelNotifications = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notifications
                    viewModelNotifications = viewModel.getNotifications();
                }
                // Points observable slot 0 at the current LiveData, or drops the old observer when
                // it is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelNotifications);

                if (viewModelNotifications != null) {
                    // read viewModel.notifications.getValue()
                    viewModelNotificationsGetValue = (java.util.List) viewModelNotifications.getValue();
                }

                // read (viewModel.notifications.getValue()) == (null)
                viewModelNotificationsGetValueJavaLangObjectNull = (viewModelNotificationsGetValue) == (null);
            // Bit 0x20 records a non-null list and gates the isEmpty() call below, so that call
            // never runs on null.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNotificationsGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelNotificationsGetValue != null) {
                    // read viewModel.notifications.getValue().isEmpty()
                    viewModelNotificationsGetValueIsEmpty = viewModelNotificationsGetValue.isEmpty();
                }
        }

        // Example: an empty list gives a null check of false, sets 0x20, and isEmpty is true, so
        // the result is true. A list of two items yields false.
        if ((dirtyFlags & 0x7L) != 0) {
                // an absent list counts as empty
                viewModelNotificationsGetValueNullOrEmpty = ((viewModelNotificationsGetValueJavaLangObjectNull) ? (true) : (viewModelNotificationsGetValueIsEmpty));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNotificationsGetValueNullOrEmpty) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }

                // True shows the empty-state layout and hides the recycler; false does the
                // reverse, so exactly one of them is visible.
                emptyStateVisibility = ((viewModelNotificationsGetValueNullOrEmpty) ? (View.VISIBLE) : (View.GONE));
                recyclerVisibility = ((viewModelNotificationsGetValueNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.linearLayout.setVisibility(emptyStateVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
            // The adapter receives the LiveData object itself, not its value. That object is null
            // when no view model is set.
            it.vodafone.my190.notification.notificationflow.bindingadapter.NotificationFlowBindingAdapterKt.bindNotifications(this.recyclerView, viewModelNotifications);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

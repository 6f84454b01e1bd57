/*
 * Binds a SIM selector card to a user, a menu view model and an event manager. Each setter and
 * each LiveData change callback ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes a snapshot of those bits, clears them, reads the inputs and updates only the views
 * whose inputs changed. Four view-model LiveData values are observed through registration slots 0
 * to 3, and their changes come back through onFieldChange. Container clicks go through mCallback1
 * to the event manager, which is read at click time; its dirty bit 0x20 is in none of the masks
 * executeBindings tests.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class MenuSimSelectorBindingImpl extends MenuSimSelectorBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, with their slots in the bindings array: the
     * arrow at 8 and the barrier at 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simSelectorArrow, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    /**
     * The one click listener, created in the constructor; it calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 10-slot array: indices 0 to 7 hold the bound views,
     * and 8 and 9 come from sViewsWithIds.
     */
    public MenuSimSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MenuSimSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching registration slots 0 to 3. Each
        // cast assumes the layout has a view of that type at that index; otherwise a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (Barrier) bindings[9]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings can attach it to the
        // container.
        mCallback1 = new OnClickListener(this, 1);
        // Field initializers run before this body, so after construction mDirtyFlags is exactly
        // 0x80 and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every view mask tested in executeBindings (0xd4,
                // 0xd0, 0xc1, 0xc2, 0xc4, 0xc8) contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setUser((UserItem) variable);
        }
        else if (13 == variableId) {
            setEventManager((LiveEventManager) variable);
        }
        else if (60 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserItem User) {
        this.mUser = User;
        synchronized(this) {
            // The user bit 0x10 is inside masks 0xd0 and 0xd4, so a new user refreshes the icon,
            // the title text and the serial number visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEventManager(@Nullable LiveEventManager EventManager) {
        this.mEventManager = EventManager;
        synchronized(this) {
            // Bit 0x20 is in no mask, so a new event manager changes only what a later click
            // reaches.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view mask, so a new view model re-reads and re-registers all four
            // LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 noSim, 1 showSim, 2
        // serial number, 3 swap notifications. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoSim(((MutableLiveData<String>) object), fieldId);
            case 1 :
                return onChangeViewModelShowSim(((LiveData<Boolean>) object), fieldId);
            case 2 :
                return onChangeViewModelSimSerialNumber(((LiveData<String>) object), fieldId);
            case 3 :
                return onChangeViewModelSwapSimNotifications(((MutableLiveData<Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoSim(MutableLiveData<String> ViewModelNoSim, int fieldId) {
        // Only the _all field id marks this slot's bit (0x1 here, 0x2 to 0x8 in the three methods
        // below). Returning true tells the base class a rebind is needed.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSim(LiveData<Boolean> ViewModelShowSim, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimSerialNumber(LiveData<String> ViewModelSimSerialNumber, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwapSimNotifications(MutableLiveData<Integer> ViewModelSwapSimNotifications, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the rest of the method works on the
        // local copy. A change that arrives mid-pass sets fresh bits for the next pass instead of
        // being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserItem user = mUser;
        MenuViewModel viewModel = mViewModel;
        boolean isPrepaid;
        int simIconPlaceholder;
        // Bits above 0x80 are only ever set on the local copy. They record which branch was taken
        // so later tests can read it; for example 0x80000 means prepaid.
        if ((dirtyFlags & 0xd4L) != 0L) {
            // A null user counts as not prepaid.
            if (user != null) {
                isPrepaid = user.isPrepaid();
            } else {
                isPrepaid = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                dirtyFlags |= isPrepaid ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xd4L) != 0L) {
                if (isPrepaid) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Example: a prepaid user with a dirty user bit gives
            // R.drawable.ic_menu_swapsim_device, any other user gives R.drawable.ic_sim_home, and
            // 0 is used when none of 0xd0 is dirty.
            simIconPlaceholder = (dirtyFlags & 0xd0L) != 0L
                    ? isPrepaid ? R.drawable.ic_menu_swapsim_device : R.drawable.ic_sim_home
                    : 0;
        } else {
            isPrepaid = false;
            simIconPlaceholder = 0;
        }
        String noCountText = null;
        String noSimText;
        int cardVisibility;
        String subtitleText;
        String secondaryIconUrl;
        LiveData serialNumberData;
        String serialNumber;
        Integer notificationCount;
        boolean hasNotifications;
        // 0xdf covers every input bit except the event manager's 0x20.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData noSimData;
                if (viewModel != null) {
                    noSimData = viewModel.noSim;
                } else {
                    noSimData = null;
                }
                // Registration follows the current view model's noSim LiveData, or null when there
                // is no view model.
                updateLiveDataRegistration(0, noSimData);
                if (noSimData != null) {
                    noSimText = (String) noSimData.getValue();
                } else {
                    noSimText = null;
                }
            } else {
                noSimText = null;
            }
            long showSimDirty = dirtyFlags & 0xc2L;
            if (showSimDirty != 0L) {
                LiveData showSimData;
                if (viewModel != null) {
                    showSimData = viewModel.showSim;
                } else {
                    showSimData = null;
                }
                updateLiveDataRegistration(1, showSimData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the card (GONE).
                boolean showSim = safeUnbox(showSimData != null ? (Boolean) showSimData.getValue() : null);
                if (showSimDirty != 0L) {
                    dirtyFlags |= showSim ? 0x20000L : 0x10000L;
                }
                if (!showSim) {
                    cardVisibility = View.GONE;
                } else {
                    cardVisibility = View.VISIBLE;
                }
            } else {
                cardVisibility = 0;
            }
            // Needs both a dirty user/view model bit and a non-null view model; otherwise the icon
            // URL and the title text become null.
            if ((dirtyFlags & 0xd0L) != 0L && viewModel != null) {
                subtitleText = viewModel.getSubtitleText(user);
                secondaryIconUrl = viewModel.getSecondaryIcon(user);
            } else {
                secondaryIconUrl = null;
                subtitleText = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (viewModel != null) {
                    // The serial number comes from a getter, while the other three LiveData values
                    // are read from fields.
                    serialNumberData = viewModel.getSimSerialNumber();
                } else {
                    serialNumberData = null;
                }
                updateLiveDataRegistration(2, serialNumberData);
                if (serialNumberData != null) {
                    serialNumber = (String) serialNumberData.getValue();
                } else {
                    serialNumber = null;
                }
            } else {
                serialNumberData = null;
                serialNumber = null;
            }
            long notificationsDirty = dirtyFlags & 0xc8L;
            if (notificationsDirty != 0L) {
                LiveData notificationsData;
                if (viewModel != null) {
                    notificationsData = viewModel.swapSimNotifications;
                } else {
                    notificationsData = null;
                }
                updateLiveDataRegistration(3, notificationsData);
                if (notificationsData != null) {
                    notificationCount = (Integer) notificationsData.getValue();
                } else {
                    notificationCount = null;
                }
                // True for any non-null count, including 0. It decides whether the container is
                // clickable.
                hasNotifications = notificationCount != null;
                if (notificationsDirty != 0L) {
                    if (hasNotifications) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                notificationCount = null;
                hasNotifications = false;
            }
        } else {
            secondaryIconUrl = null;
            notificationCount = null;
            noSimText = null;
            serialNumberData = null;
            serialNumber = null;
            subtitleText = null;
            hasNotifications = false;
            cardVisibility = 0;
        }
        boolean showCount;
        // Example: a count of 3 sets 0x2000, and 3 > 1 shows the number. A count of 1 hides the
        // number but still leaves the container clickable. A null count hides it and disables
        // clicks.
        if ((dirtyFlags & 0x2000L) != 0L && safeUnbox(notificationCount) > 1) {
            showCount = true;
        } else {
            showCount = false;
        }
        long prepaidDirty = dirtyFlags & 0x80000L;
        boolean hasSerialNumber;
        // 0x80000 is set for prepaid users whenever 0xd4 is dirty, including a user-only change
        // where slot 2 was not read above. So the serial number is fetched here to decide
        // visibility.
        if (prepaidDirty != 0L) {
            if (viewModel != null) {
                serialNumberData = viewModel.getSimSerialNumber();
            }
            updateLiveDataRegistration(2, serialNumberData);
            if (serialNumberData != null) {
                serialNumber = (String) serialNumberData.getValue();
            }
            hasSerialNumber = serialNumber != null;
            if (prepaidDirty != 0L) {
                if (hasSerialNumber) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            hasSerialNumber = false;
        }
        long countDirty = dirtyFlags & 0xc8L;
        int countVisibility;
        if (countDirty != 0L) {
            if (!hasNotifications) {
                showCount = false;
            }
            if (countDirty != 0L) {
                // 0xa00000 contains 0x200000, which is what allows countString to be built below.
                dirtyFlags |= showCount ? 0xa00000L : 0x500000L;
            }
            countVisibility = showCount ? View.VISIBLE : View.GONE;
        } else {
            countVisibility = 0;
            showCount = false;
        }
        // For example, a count of 3 becomes "3"; in every other case countString is null.
        String countString = (dirtyFlags & 0x200000L) != 0L && notificationCount != null ? notificationCount.toString() : null;
        // The serial number is shown only for prepaid users with a non-empty serial number
        boolean showSerialNumber;
        // Requires a non-null serial number (0x8000) that is also non-empty; for example, "" gives
        // false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            showSerialNumber = !TextUtils.isEmpty(serialNumber);
        } else {
            showSerialNumber = false;
        }
        if ((dirtyFlags & 0x80000L) == 0L || !hasSerialNumber) {
            showSerialNumber = false;
        }
        // noCountText is never assigned, so a hidden count clears the value text.
        String countText = (dirtyFlags & 0xc8L) != 0L && showCount ? countString : noCountText;
        long serialNumberDirty = dirtyFlags & 0xd4L;
        int serialNumberVisibility;
        if (serialNumberDirty != 0L) {
            // Non-prepaid users never see the serial number. Example: prepaid with serial "" gives
            // GONE, prepaid with a non-empty serial gives VISIBLE.
            if (!isPrepaid) {
                showSerialNumber = false;
            }
            if (serialNumberDirty != 0L) {
                dirtyFlags |= showSerialNumber ? 0x800L : 0x400L;
            }
            serialNumberVisibility = showSerialNumber ? View.VISIBLE : View.GONE;
        } else {
            serialNumberVisibility = 0;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // imageView gets the view model's secondary icon URL together with the drawable chosen
            // above, and titleView shows getSubtitleText(user).
            BindingUtilsKt.loadImage(this.imageView, secondaryIconUrl, simIconPlaceholder);
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // setOnClick attaches mCallback1 and sets clickable to hasNotifications, so the
            // container responds only when a count value exists.
            ViewBindingAdapter.setOnClick(this.container, mCallback1, hasNotifications);
            TextViewBindingAdapter.setText(this.valueView, countText);
            this.valueView.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, noSimText);
        }
        if ((dirtyFlags & 0xd4L) != 0L) {
            // The label and footer always share one visibility.
            this.labelView.setVisibility(serialNumberVisibility);
            this.footerView.setVisibility(serialNumberVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The footer text follows serial number changes even while the footer is hidden.
            TextViewBindingAdapter.setText(this.footerView, serialNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LiveEventManager eventManager = mEventManager;
        if (eventManager != null) {
            eventManager.onSimSelectorClick();
        }
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

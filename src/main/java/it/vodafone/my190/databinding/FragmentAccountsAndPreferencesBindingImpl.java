/*
 * Connects AccountsAndPreferencesViewModel to seven included menu_subtitled_row bindings. The view
 * model exposes seven LiveData menus, each registered under a local field id (0, 3, 6, 7, 9, 10 or
 * 13) whose change handler sets bit 1<<id in mDirtyFlags. executeBindings() re-reads only the
 * menus whose own bit, the view-model bit 0x8000 or the full bit 0x10000 is set, pushes those
 * entries and the shared AnchorClickHandler into the rows, and then runs every row's bindings. The
 * rows are also invalidated, given the lifecycle owner and checked for pending work together with
 * this binding. After construction, flags are accessed only under synchronized (this).
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.model.net.menu.model.MenuEntryWithCustomTracking;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public class FragmentAccountsAndPreferencesBindingImpl extends FragmentAccountsAndPreferencesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes seven menu_subtitled_row layouts into slots 1–7. There are no
        // id-only views, so mapBindings() builds an 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"menu_subtitled_row", "menu_subtitled_row", "menu_subtitled_row", "menu_subtitled_row", "menu_subtitled_row", "menu_subtitled_row", "menu_subtitled_row"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.menu_subtitled_row, R.layout.menu_subtitled_row, R.layout.menu_subtitled_row, R.layout.menu_subtitled_row, R.layout.menu_subtitled_row, R.layout.menu_subtitled_row, R.layout.menu_subtitled_row});
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public FragmentAccountsAndPreferencesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountsAndPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, ids 0–13, which onFieldChange() dispatches. Slots do not
        // map to rows in order: 1→One, 2→Two, 6→Three, 7→Four, 5→Five, 3→Six, 4→Seven.
        super(bindingComponent, root, 14
            , (MenuSubtitledRowBinding) bindings[1]
            , (MenuSubtitledRowBinding) bindings[2]
            , (MenuSubtitledRowBinding) bindings[6]
            , (MenuSubtitledRowBinding) bindings[7]
            , (MenuSubtitledRowBinding) bindings[5]
            , (MenuSubtitledRowBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (MenuSubtitledRowBinding) bindings[4]
            );
        // Makes this binding the containing binding of each row.
        setContainedBinding(this.menuRowOne);
        setContainedBinding(this.menuRowTwo);
        setContainedBinding(this.menuRowThree);
        setContainedBinding(this.menuRowFour);
        setContainedBinding(this.menuRowFive);
        setContainedBinding(this.menuRowSix);
        // Only the root layout's tag is cleared here; the rows are handled as contained bindings
        // instead.
        this.contentLayout.setTag(null);
        setContainedBinding(this.menuRowSeven);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked after this binding's own flags, so a row with pending work makes this
        // return true even when mDirtyFlags is 0.
        if (menuRowOne.hasPendingBindings()) {
            return true;
        }
        if (menuRowTwo.hasPendingBindings()) {
            return true;
        }
        if (menuRowSix.hasPendingBindings()) {
            return true;
        }
        if (menuRowSeven.hasPendingBindings()) {
            return true;
        }
        if (menuRowFive.hasPendingBindings()) {
            return true;
        }
        if (menuRowThree.hasPendingBindings()) {
            return true;
        }
        if (menuRowFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10000 is the full-invalidation bit. Every mask tested in executeBindings() includes it, so
            // invalidation re-reads all seven live data and resets every row and handler.
            mDirtyFlags = 0x10000L;
        }
        // Each row is invalidated too, so the whole tree rebinds and not only the entries this
        // binding pushes.
        menuRowOne.invalidateAll();
        menuRowTwo.invalidateAll();
        menuRowSix.invalidateAll();
        menuRowSeven.invalidateAll();
        menuRowFive.invalidateAll();
        menuRowThree.invalidateAll();
        menuRowFour.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3, 6, 7, 9, 10 and 13 are the LiveData ids registered in executeBindings(). The
        // other seven ids go to row-binding handlers. Any id outside 0–13 returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((MutableLiveData<MenuEntry>) object, fieldId);
            case 1 :
                return onMenuRowBinding1Changed((MenuSubtitledRowBinding) object, fieldId);
            case 2 :
                return onMenuRowBinding2Changed((MenuSubtitledRowBinding) object, fieldId);
            case 3 :
                return onLiveData3Changed((MutableLiveData<MenuEntry>) object, fieldId);
            case 4 :
                return onMenuRowBinding4Changed((MenuSubtitledRowBinding) object, fieldId);
            case 5 :
                return onMenuRowBinding5Changed((MenuSubtitledRowBinding) object, fieldId);
            case 6 :
                return onLiveData6Changed((MutableLiveData<MenuEntryWithCustomTracking>) object, fieldId);
            case 7 :
                return onLiveData7Changed((MutableLiveData<MenuEntryWithCustomTracking>) object, fieldId);
            case 8 :
                return onMenuRowBinding8Changed((MenuSubtitledRowBinding) object, fieldId);
            case 9 :
                return onLiveData9Changed((MutableLiveData<MenuEntryWithCustomTracking>) object, fieldId);
            case 10 :
                return onLiveData10Changed((MutableLiveData<MenuEntry>) object, fieldId);
            case 11 :
                return onMenuRowBinding11Changed((MenuSubtitledRowBinding) object, fieldId);
            case 12 :
                return onMenuRowBinding12Changed((MenuSubtitledRowBinding) object, fieldId);
            case 13 :
                return onLiveData13Changed((MutableLiveData<MenuEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onMenuRowBinding1Changed(MenuSubtitledRowBinding MenuRowOne, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    // Row-binding bits (0x2, 0x4, 0x10, 0x20, 0x100, 0x800, 0x1000) appear in no
                    // mask in executeBindings(). They make hasPendingBindings() true but re-read nothing here.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding2Changed(MenuSubtitledRowBinding MenuRowTwo, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in every handler here, only a BR._all notification sets the bit and returns true; any
     * other fieldId returns false and changes nothing.
     */
    private boolean onLiveData6Changed(MutableLiveData<MenuEntryWithCustomTracking> LiveData6, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData7Changed(MutableLiveData<MenuEntryWithCustomTracking> LiveData7, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding8Changed(MenuSubtitledRowBinding MenuRowSix, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData9Changed(MutableLiveData<MenuEntryWithCustomTracking> LiveData9, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData10Changed(MutableLiveData<MenuEntry> LiveData10, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding11Changed(MenuSubtitledRowBinding MenuRowFive, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding12Changed(MenuSubtitledRowBinding MenuRowThree, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData13Changed(MutableLiveData<MenuEntry> LiveData13, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData3Changed(MutableLiveData<MenuEntry> LiveData3, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 belongs to the two-factor menu, whose entry is pushed to menuRowSeven.
     */
    private boolean onLiveData0Changed(MutableLiveData<MenuEntry> LiveData0, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding4Changed(MenuSubtitledRowBinding MenuRowFour, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuRowBinding5Changed(MenuSubtitledRowBinding MenuRowSeven, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then passed to every row, in the same row
        // order that hasPendingBindings() uses.
        super.setLifecycleOwner(lifecycleOwner);
        menuRowOne.setLifecycleOwner(lifecycleOwner);
        menuRowTwo.setLifecycleOwner(lifecycleOwner);
        menuRowSix.setLifecycleOwner(lifecycleOwner);
        menuRowSeven.setLifecycleOwner(lifecycleOwner);
        menuRowFive.setLifecycleOwner(lifecycleOwner);
        menuRowThree.setLifecycleOwner(lifecycleOwner);
        menuRowFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 sets the click handler and id 60 the view model, matching the ids passed to
        // notifyPropertyChanged(); other ids return false. A value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setClickHandler((AnchorClickHandler) variable);
        }
        else if (60 == variableId) {
            setViewModel((AccountsAndPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(AnchorClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x4000 is tested only with 0x10000 in executeBindings(). A new handler re-applies the handlers to
            // the rows without re-reading any live data.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AccountsAndPreferencesViewModel ViewModel) {
        // 0x8000 is part of every menu mask, so a new view model re-reads all seven menus and
        // moves each LiveData registration to the new model's objects. The click handlers are not
        // re-applied, because 0x8000 is not in 0x14000.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are snapshotted and cleared under the lock; a change that arrives during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/getter values
        AnchorClickHandler clickHandler = this.clickHandler;
        AccountsAndPreferencesViewModel viewModel = this.viewModel;
        // An entry stays null when the view model, its LiveData or the current value is null, and
        // that null is then pushed to the matching row.
        MenuEntry menuEntry1 = null;
        MenuEntry menuEntry2 = null;
        MenuEntry menuEntry3 = null;
        MenuEntry menuEntry4 = null;
        MenuEntryWithCustomTracking menuEntry5 = null;
        MenuEntryWithCustomTracking menuEntry6 = null;
        MenuEntryWithCustomTracking menuEntry7 = null;

        // each menu entry is read and observed only when its live data or the view model changed
        if ((dirtyFlags & 0x1a6c9L) != 0) {
            // Each inner mask is 0x18000 (view model or full invalidation) plus that menu's own
            // LiveData bit. Example: with only 0x2000 set, the outer mask 0x1a6c9 matches, and of
            // the inner checks only 0x1a000 does, so just getPaymentMenu() is re-read.
            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<?> twoFactor = null;
                if (viewModel != null) {
                    twoFactor = viewModel.getTwoFactorMenu();
                }
                // Registration runs before the null check, so slot 0 follows whatever object the
                // current view model returns, null included.
                updateLiveDataRegistration(0, twoFactor);
                if (twoFactor != null) {
                    // getValue() gives the value at bind time; later values arrive through
                    // onLiveData0Changed(), which sets 0x1 for the next pass.
                    menuEntry1 = (MenuEntry) twoFactor.getValue();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData<?> userInfo = null;
                if (viewModel != null) {
                    userInfo = viewModel.getUserInfoMenu();
                }
                updateLiveDataRegistration(3, userInfo);
                if (userInfo != null) {
                    menuEntry3 = (MenuEntry) userInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<?> loginSettings = null;
                if (viewModel != null) {
                    loginSettings = viewModel.getLoginSettingsMenu();
                }
                updateLiveDataRegistration(6, loginSettings);
                if (loginSettings != null) {
                    menuEntry5 = (MenuEntryWithCustomTracking) loginSettings.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<?> biometrics = null;
                if (viewModel != null) {
                    biometrics = viewModel.getBiometricsMenu();
                }
                updateLiveDataRegistration(7, biometrics);
                if (biometrics != null) {
                    menuEntry6 = (MenuEntryWithCustomTracking) biometrics.getValue();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                LiveData<?> privacyConsent = null;
                if (viewModel != null) {
                    privacyConsent = viewModel.getPrivacyConsentMenu();
                }
                updateLiveDataRegistration(9, privacyConsent);
                if (privacyConsent != null) {
                    menuEntry7 = (MenuEntryWithCustomTracking) privacyConsent.getValue();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData<?> settings = null;
                if (viewModel != null) {
                    settings = viewModel.getSettingsMenu();
                }
                updateLiveDataRegistration(10, settings);
                if (settings != null) {
                    menuEntry4 = (MenuEntry) settings.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                LiveData<?> payment = null;
                if (viewModel != null) {
                    payment = viewModel.getPaymentMenu();
                }
                updateLiveDataRegistration(13, payment);
                if (payment != null) {
                    menuEntry2 = (MenuEntry) payment.getValue();
                }
            }
        }
        // Handlers are re-applied only after a new handler or a full invalidation; a new view
        // model alone leaves the rows' handlers as they were.
        if ((dirtyFlags & 0x14000L) != 0) {
            this.menuRowOne.setAnchorClickHandler(clickHandler);
            this.menuRowTwo.setAnchorClickHandler(clickHandler);
            this.menuRowThree.setAnchorClickHandler(clickHandler);
            this.menuRowFour.setAnchorClickHandler(clickHandler);
            this.menuRowFive.setAnchorClickHandler(clickHandler);
            this.menuRowSix.setAnchorClickHandler(clickHandler);
            this.menuRowSeven.setAnchorClickHandler(clickHandler);
        }
        // Entries do not pair with rows in slot order: user info goes to row one, payment to two,
        // login settings to three, biometrics to four, privacy consent to five, settings to six
        // and two-factor to seven. Each push uses the same mask that guarded its read, so a row
        // receives only a value read in this pass.
        if ((dirtyFlags & 0x18008L) != 0) {
            this.menuRowOne.setMenuEntry(menuEntry3);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.menuRowTwo.setMenuEntry(menuEntry2);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.menuRowThree.setMenuEntry(menuEntry5);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.menuRowFour.setMenuEntry(menuEntry6);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.menuRowFive.setMenuEntry(menuEntry7);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.menuRowSix.setMenuEntry(menuEntry4);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.menuRowSeven.setMenuEntry(menuEntry1);
        }
        // Runs on every pass, after all entries and handlers have been set, so each row applies
        // this pass's values within the same pass.
        ViewDataBinding.executeBindingsOn(this.menuRowOne);
        ViewDataBinding.executeBindingsOn(this.menuRowTwo);
        ViewDataBinding.executeBindingsOn(this.menuRowSix);
        ViewDataBinding.executeBindingsOn(this.menuRowSeven);
        ViewDataBinding.executeBindingsOn(this.menuRowFive);
        ViewDataBinding.executeBindingsOn(this.menuRowThree);
        ViewDataBinding.executeBindingsOn(this.menuRowFour);
    }
}

/*
 * Keeps the bottom bar in step with a MainPresenter by observing its tab LiveData entries and
 * pushing the shared variables and per-tab data down to the four item bindings. Setters and
 * observed LiveData only OR bits into mDirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock, re-reads only the entries whose bits are set, sets
 * the center icon's alpha, visibility and image, and runs the items last. A click on the inner
 * layout re-reads the third entry and reports it to the anchor click handler.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.utils.BindingUtilsKt;

/**
 * Binds the bottom bar to a MainPresenter. Five presenter entries feed it. The first, second,
 * fourth and fifth go to the four items in order. The third drives only the center icon and the
 * root click. Bits 0x1 to 0x100 are the nine observed local fields, 0x200, 0x400 and 0x800 are the
 * three variables, and 0x1000 is the full rebind. Higher bits exist only inside executeBindings().
 */
public class BottomNavigationViewBindingImpl extends BottomNavigationViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are mapped. Slot 0, the root layout, contains four includes of the item
        // layout placed in view slots 3 to 6, which the private constructor casts to the four item
        // bindings in order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"bottom_navigation_view_item", "bottom_navigation_view_item", "bottom_navigation_view_item", "bottom_navigation_view_item"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.bottom_navigation_view_item,
                    R.layout.bottom_navigation_view_item,
                    R.layout.bottom_navigation_view_item,
                    R.layout.bottom_navigation_view_item});
        // The view with id tobi is mapped to slot 7, which the constructor passes on as the
        // container field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tobi, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public BottomNavigationViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomNavigationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 here is the number of observed local fields, matching cases 0 to 8 of
        // onFieldChange(). Slot mapping: 0 is the root layout, 1 the inner layout kept as
        // mboundView0, 2 the center icon, 3 to 6 the items and 7 the container.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[0]
            , (BottomNavigationViewItemBinding) bindings[3]
            , (BottomNavigationViewItemBinding) bindings[4]
            , (BottomNavigationViewItemBinding) bindings[5]
            , (BottomNavigationViewItemBinding) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[7]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.navItemFirst);
        setContainedBinding(this.navItemSecond);
        setContainedBinding(this.navItemThird);
        setContainedBinding(this.navItemFourth);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mark every binding as dirty
        invalidateAll();
    }

    /**
     * Replaces the pending bits with only the full-rebind bit 0x1000, then does the same on each
     * item, so the next executeBindings() recomputes everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        navItemFirst.invalidateAll();
        navItemSecond.invalidateAll();
        navItemThird.invalidateAll();
        navItemFourth.invalidateAll();
        // Only schedules the pass. executeBindings() runs later, so several invalidations and
        // setter calls made before it coalesce into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four items does. The
     * items are checked in order, and the first pending one ends the search.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navItemFirst.hasPendingBindings()) {
            return true;
        }
        if (navItemSecond.hasPendingBindings()) {
            return true;
        }
        if (navItemThird.hasPendingBindings()) {
            return true;
        }
        if (navItemFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setters, and each id equals the one that setter
     * passes to notifyPropertyChanged. Returns false for an id this layout lacks; a value of the
     * wrong type fails its cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setEventManager((LiveEventManager) variable);
        }
        else if (6 == variableId) {
            setAnchorClickHandler((AnchorClickHandler) variable);
        }
        else if (60 == variableId) {
            setPresenter((MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the manager, marks bit 0x200 and requests a rebind. Only the 0x1200 check in
     * executeBindings() tests that bit, so this re-sends the manager to the four items without
     * re-reading any tab entry.
     */
    @Override
    public void setEventManager(@Nullable LiveEventManager eventManager) {
        this.eventManager = eventManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x400, which only gates forwarding the handler to the items. The click
     * callback reads this field directly, so a new handler takes effect on the next click even
     * before the rebind runs.
     */
    @Override
    public void setAnchorClickHandler(@Nullable AnchorClickHandler anchorClickHandler) {
        this.anchorClickHandler = anchorClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Setting null clears every entry: the next pass registers null in all five observed slots,
     * hides the second and fourth items and the center icon, and dims the icon to 0.4.
     */
    @Override
    public void setPresenter(@Nullable MainPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // The bit 0x800 is part of every per-entry mask in executeBindings(). Replacing the presenter
            // therefore re-reads all five entries and pushes the presenter to each item.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        navItemFirst.setLifecycleOwner(owner);
        navItemSecond.setLifecycleOwner(owner);
        navItemThird.setLifecycleOwner(owner);
        navItemFourth.setLifecycleOwner(owner);
    }

    /**
     * Only fieldId 0 marks a field dirty; other ids return false. The case number is the slot executeBindings()
     * pairs with each entry, not the tab order. Slot 5 holds the first tab entry and sets 0x20,
     * and slot 6 holds the second and sets 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAnchorDataChanged((LiveData<MenuEntry>) object, fieldId);
            case 1 :
                return onPrimaryDataChanged((LiveData<MenuEntry>) object, fieldId);
            case 2 :
                return onSecondaryDataChanged((LiveData<MenuEntry>) object, fieldId);
            case 3 :
                return onFirstItemChanged((BottomNavigationViewItemBinding) object, fieldId);
            case 4 :
                return onSecondItemChanged((BottomNavigationViewItemBinding) object, fieldId);
            case 5 :
                return onQuaternaryDataChanged((LiveData<MenuEntry>) object, fieldId);
            case 6 :
                return onTertiaryDataChanged((LiveData<MenuEntry>) object, fieldId);
            case 7 :
                return onThirdItemChanged((BottomNavigationViewItemBinding) object, fieldId);
            case 8 :
                return onFourthItemChanged((BottomNavigationViewItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is part of the 0x1801 mask only, so a new value in the third entry redoes just the
     * center icon, while each other entry's bit touches only its own item.
     */
    private boolean onAnchorDataChanged(LiveData<MenuEntry> AnchorData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryDataChanged(LiveData<MenuEntry> PrimaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryDataChanged(LiveData<MenuEntry> SecondaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstItemChanged(BottomNavigationViewItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondItemChanged(BottomNavigationViewItemBinding SecondItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onQuaternaryDataChanged(LiveData<MenuEntry> QuaternaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTertiaryDataChanged(LiveData<MenuEntry> TertiaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdItemChanged(BottomNavigationViewItemBinding ThirdItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFourthItemChanged(BottomNavigationViewItemBinding FourthItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared in one locked step. A change that arrives while
        // this pass runs sets fresh bits and is picked up by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveEventManager eventManager = this.eventManager;
        AnchorClickHandler anchorClickHandler = this.anchorClickHandler;
        MainPresenter presenter = this.presenter;
        MenuEntry thirdTabValue = null;
        String thirdTabIcon = null;
        boolean thirdTabValueMissing = false;
        int iconVisibility = 0;
        LiveData<MenuEntry> fourthTabEntry = null;
        LiveData<MenuEntry> fifthTabEntry = null;
        LiveData<MenuEntry> firstTabEntry = null;
        LiveData<MenuEntry> secondTabEntry = null;
        int fourthTabVisibility = 0;
        int secondTabVisibility = 0;

        // 0x1867 is the union of the five entry masks below. Each mask is that entry's own bit
        // plus 0x800 and 0x1000, so only changed entries are re-read unless the presenter changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x1867L) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<MenuEntry> thirdTabEntry = null;
                if (presenter != null) {
                    // read presenter.getThirdTabEntry()
                    thirdTabEntry = presenter.getThirdTabEntry();
                }
                // Registers the LiveData as observed slot 0, so later values arrive through
                // onFieldChange(). Calling it with a different object, including null when there
                // is no presenter, replaces what that slot observed before.
                updateLiveDataRegistration(0, thirdTabEntry);

                if (thirdTabEntry != null) {
                    // read presenter.getThirdTabEntry().getValue()
                    thirdTabValue = thirdTabEntry.getValue();
                }
                if (thirdTabValue != null) {
                    thirdTabIcon = thirdTabValue.getIcon();
                }
                // A value is missing when there is no presenter, no LiveData or a null value. Then
                // the icon is hidden with INVISIBLE, which keeps its space. Both branches set bits
                // that the alpha steps below test.
                thirdTabValueMissing = thirdTabValue == null;
                if (thirdTabValueMissing) {
                    dirtyFlags |= 0x4004000L;
                }
                else {
                    dirtyFlags |= 0x2002000L;
                }
                iconVisibility = thirdTabValueMissing ? View.INVISIBLE : View.VISIBLE;
            }
            // Same steps for the fourth entry in slot 1. Its value is read only to decide
            // visibility.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (presenter != null) {
                    // read presenter.getFourthTabEntry()
                    fourthTabEntry = presenter.getFourthTabEntry();
                }
                updateLiveDataRegistration(1, fourthTabEntry);

                boolean fourthTabValueMissing = (fourthTabEntry != null ? fourthTabEntry.getValue() : null) == null;
                if (fourthTabValueMissing) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
                // GONE rather than INVISIBLE, so an empty fourth tab frees its space. This
                // visibility is applied to navItemThird.
                fourthTabVisibility = fourthTabValueMissing ? View.GONE : View.VISIBLE;
            }
            // The fifth entry, and the first one below, are only registered and passed on. This
            // binding never changes the visibility of navItemFourth or navItemFirst.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (presenter != null) {
                    // read presenter.getFifthTabEntry()
                    fifthTabEntry = presenter.getFifthTabEntry();
                }
                updateLiveDataRegistration(2, fifthTabEntry);

                if (fifthTabEntry != null) {
                    fifthTabEntry.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (presenter != null) {
                    // read presenter.getFirstTabEntry()
                    firstTabEntry = presenter.getFirstTabEntry();
                }
                updateLiveDataRegistration(5, firstTabEntry);

                if (firstTabEntry != null) {
                    firstTabEntry.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (presenter != null) {
                    // read presenter.getSecondTabEntry()
                    secondTabEntry = presenter.getSecondTabEntry();
                }
                updateLiveDataRegistration(6, secondTabEntry);

                // Example: the presenter's second entry holds null, so secondTabVisibility becomes
                // GONE and navItemSecond collapses. Once the LiveData emits a value, bit 0x40
                // brings the item back as VISIBLE.
                boolean secondTabValueMissing = (secondTabEntry != null ? secondTabEntry.getValue() : null) == null;
                if (secondTabValueMissing) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                secondTabVisibility = secondTabValueMissing ? View.GONE : View.VISIBLE;
            }
        }

        // the center icon is dimmed when its entry is missing, flagged by the entry, or has no action URL
        boolean actionFlag = false;
        // isActionAvailable() is asked only when a value is present. A missing value forces
        // actionFlag to true in the next step, so in that case the chain below always ends at
        // alpha 0.4.
        if ((dirtyFlags & 0x2000000L) != 0 && thirdTabValue != null) {
            actionFlag = thirdTabValue.isActionAvailable();
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            if (thirdTabValueMissing) {
                actionFlag = true;
            }
            if (actionFlag) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }
        else {
            actionFlag = false;
        }
        String actionUrl = null;
        boolean noActionUrl = false;
        // The URL is read only when actionFlag came out false (bit 0x80000), and a null URL then
        // counts as missing. A true actionFlag skips the read and counts as missing too.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (thirdTabValue != null) {
                actionUrl = thirdTabValue.getActionUrl();
            }
            noActionUrl = actionUrl == null;
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            if (actionFlag) {
                noActionUrl = true;
            }
            if (noActionUrl) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        else {
            noActionUrl = false;
        }
        boolean emptyActionUrl = false;
        // TextUtils.isEmpty catches a URL of length zero that got past the null check above.
        if ((dirtyFlags & 0x8000L) != 0) {
            emptyActionUrl = TextUtils.isEmpty(thirdTabValue != null ? thirdTabValue.getActionUrl() : actionUrl);
        }
        float iconAlpha = 0f;
        if ((dirtyFlags & 0x1801L) != 0) {
            if (noActionUrl) {
                emptyActionUrl = true;
            }
            if (emptyActionUrl) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
            // Worked cases: no value gives alpha 0.4 and INVISIBLE. A value with
            // isActionAvailable() true gives 0.4. A value with it false and a null or zero-length
            // URL gives 0.4. A value with it false and a non-empty URL gives 1.0, the only path to
            // full opacity.
            iconAlpha = emptyActionUrl ? 0.4f : 1.0f;
        }
        // batch finished
        if ((dirtyFlags & 0x1200L) != 0) {
                this.navItemFirst.setEventManager(eventManager);
                this.navItemSecond.setEventManager(eventManager);
                this.navItemThird.setEventManager(eventManager);
                this.navItemFourth.setEventManager(eventManager);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
                this.navItemFirst.setData(firstTabEntry);
        }
        // Only a presenter change or a full rebind re-sends the presenter. A new value in one
        // entry does not.
        if ((dirtyFlags & 0x1800L) != 0) {
                this.navItemFirst.setPresenter(presenter);
                this.navItemSecond.setPresenter(presenter);
                this.navItemThird.setPresenter(presenter);
                this.navItemFourth.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                this.navItemFirst.setAnchorClickHandler(anchorClickHandler);
                this.navItemSecond.setAnchorClickHandler(anchorClickHandler);
                this.navItemThird.setAnchorClickHandler(anchorClickHandler);
                this.navItemFourth.setAnchorClickHandler(anchorClickHandler);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                this.navItemSecond.getRoot().setVisibility(secondTabVisibility);
                this.navItemSecond.setData(secondTabEntry);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
                this.navItemThird.getRoot().setVisibility(fourthTabVisibility);
                this.navItemThird.setData(fourthTabEntry);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                this.navItemFourth.setData(fifthTabEntry);
        }
        // The listener object never changes, so it is attached only on a full rebind. The click
        // handler itself reads the current presenter and handler on each click.
        if ((dirtyFlags & 0x1000L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconImage.setAlpha(iconAlpha);
            }
            this.iconImage.setVisibility(iconVisibility);
            // thirdTabIcon is null when the third value is missing, and that null is passed to
            // loadIconImage as it is.
            BindingUtilsKt.loadIconImage(this.iconImage, thirdTabIcon);
        }
        // The items run their pending bindings last, after this pass has handed them their data,
        // presenter, handler and event manager. They therefore draw with the values set above in
        // the same pass.
        executeBindingsOn(navItemFirst);
        executeBindingsOn(navItemSecond);
        executeBindingsOn(navItemThird);
        executeBindingsOn(navItemFourth);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback1, with id 1, is the only callback. The handler
        // and presenter are read at click time, not taken from the last rebind.
        AnchorClickHandler anchorClickHandler = this.anchorClickHandler;
        MainPresenter presenter = this.presenter;

        if ((anchorClickHandler != null) && (presenter != null)) {
            // read presenter.getThirdTabEntry()
            LiveData<MenuEntry> presenterThirdTabEntry = presenter.getThirdTabEntry();

            // The LiveData's current value is passed even when it is null. Only a missing handler,
            // presenter or LiveData makes the click do nothing, and the second argument is always
            // false.
            if (presenterThirdTabEntry != null) {
                // read presenter.getThirdTabEntry().getValue()
                MenuEntry presenterThirdTabEntryValue = presenterThirdTabEntry.getValue();
                anchorClickHandler.onBottomBarClick(presenterThirdTabEntryValue, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

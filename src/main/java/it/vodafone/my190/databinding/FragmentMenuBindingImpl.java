/*
 * Binds a MenuViewModel and four helper objects to the menu screen and to two included layouts.
 * Setters mark bits in mDirtyFlags, and three LiveData of the model (flag, entry, detailEntry) are
 * observed and mark their own bits. executeBindings takes the bits, reads the needed LiveData and
 * sets the recycler view's top margin from flag. It then pushes values into the top header and SIM
 * selector bindings and runs those child bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all extend to both children, so the three bindings move
 * together.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six mapped slots: slot 0 (the root) includes menu_top_header into slot 3, and slot 1
        // (the LinearLayout) includes menu_sim_selector into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"menu_top_header"}, new int[] {3}, new int[] {R.layout.menu_top_header});
        sIncludes.setIncludes(1, new String[] {"menu_sim_selector"}, new int[] {4}, new int[] {R.layout.menu_sim_selector});
        sViewsWithIds = new android.util.SparseIntArray();
        // The nested scroll view has only an id; it goes to slot 5, which is cast to scrollView.
        sViewsWithIds.put(R.id.nestedScroll, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1_layout;

    public FragmentMenuBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed ids: 0 SIM selector, 1 flag, 2 entry, 3 detailEntry, 4
        // top header. Slots are 0 root layout, 1 linear layout, 2 recycler view, 3 header binding,
        // 4 selector binding, 5 scroll view.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (it.vodafone.my190.databinding.MenuSimSelectorBinding) bindings[4]
            , (it.vodafone.my190.databinding.MenuTopHeaderBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.mboundView1_layout = (android.widget.LinearLayout) bindings[1];
        this.mboundView1_layout.setTag(null);
        this.menuLayout.setTag(null);
        this.menuRecyclerView.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.simSelectorBinding);
        setContainedBinding(this.topHeaderBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask tested by executeBindings, so all branches run. The
                // children are invalidated as well, so their own views are fully rebound when
                // executeBindingsOn runs them.
                mDirtyFlags = 0x400L;
        }
        topHeaderBinding.invalidateAll();
        simSelectorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work.
        if (topHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (simSelectorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each id matches the one its setter announces: 23 user, 52 placeholder replacer, 13 event
     * manager, 6 anchor handler, 60 view model; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setUserItem((it.vodafone.my190.domain.user.UserItem) variable);
        }
        else if (52 == variableId) {
            setPlaceHolderReplacer((it.vodafone.my190.PlaceHolderReplacer) variable);
        }
        else if (13 == variableId) {
            setLiveEventManager((it.vodafone.my190.eventmanager.LiveEventManager) variable);
        }
        else if (6 == variableId) {
            setAnchorClickHandler((it.vodafone.my190.presentation.deeplinking.AnchorClickHandler) variable);
        }
        else if (60 == variableId) {
            setViewModel((it.vodafone.my190.presentation.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topHeaderBinding.setLifecycleOwner(lifecycleOwner);
        simSelectorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x100 only forwards the handler to the top header.
     */
    public void setAnchorClickHandler(@Nullable it.vodafone.my190.presentation.deeplinking.AnchorClickHandler AnchorClickHandler) {
        this.mAnchorClickHandler = AnchorClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only forwards the manager to the SIM selector.
     */
    public void setLiveEventManager(@Nullable it.vodafone.my190.eventmanager.LiveEventManager LiveEventManager) {
        this.mLiveEventManager = LiveEventManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only forwards the user to the SIM selector.
     */
    public void setUserItem(@Nullable it.vodafone.my190.domain.user.UserItem UserItem) {
        this.mUserItem = UserItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only forwards the replacer to the top header.
     */
    public void setPlaceHolderReplacer(@Nullable it.vodafone.my190.PlaceHolderReplacer PlaceHolderReplacer) {
        this.mPlaceHolderReplacer = PlaceHolderReplacer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in masks 0x602, 0x604 and 0x608, so all three LiveData are re-read and
     * re-registered, and the model is sent to both children.
     */
    public void setViewModel(@Nullable it.vodafone.my190.presentation.menu.MenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 4 are the child bindings; ids 1 to 3 are the model's LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeSimSelectorBinding((it.vodafone.my190.databinding.MenuSimSelectorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEntry((androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry>) object, fieldId);
            case 3 :
                return onChangeViewModelDetailEntry((androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry>) object, fieldId);
            case 4 :
                return onChangeTopHeaderBinding((it.vodafone.my190.databinding.MenuTopHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which no mask in executeBindings includes; returning true still causes a pass,
     * which applies nothing here but runs the children's bindings.
     */
    private boolean onChangeSimSelectorBinding(it.vodafone.my190.databinding.MenuSimSelectorBinding SimSelectorBinding, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass recompute the recycler view's top margin.
     */
    private boolean onChangeViewModelFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass resend the main entry to the header.
     */
    private boolean onChangeViewModelEntry(androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry> ViewModelEntry, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass resend the secondary entry to the header.
     */
    private boolean onChangeViewModelDetailEntry(androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry> ViewModelDetailEntry, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the selector case, bit 0x10 is in no mask, so the pass only runs the children's
     * bindings.
     */
    private boolean onChangeTopHeaderBinding(it.vodafone.my190.databinding.MenuTopHeaderBinding TopHeaderBinding, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving mid-bind set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry> viewModelEntry = null;
        it.vodafone.my190.domain.user.UserItem userItem = mUserItem;
        float margin = 0f;
        boolean viewModelFlagGetValue = false;
        it.vodafone.my190.eventmanager.LiveEventManager liveEventManager = mLiveEventManager;
        it.vodafone.my190.presentation.deeplinking.AnchorClickHandler anchorClickHandler = mAnchorClickHandler;
        it.vodafone.my190.PlaceHolderReplacer placeHolderReplacer = mPlaceHolderReplacer;
        java.lang.Boolean viewModelFlagValue = null;
        it.vodafone.my190.presentation.menu.MenuViewModel viewModel = mViewModel;
        it.vodafone.my190.model.net.menu.model.MenuEntry viewModelEntryValue = null;
        androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.model.MenuEntry> viewModelDetailEntry = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;
        it.vodafone.my190.model.net.menu.model.MenuEntry viewModelDetailEntryValue = null;

        // 0x602 is flag, model or full refresh. Example: a null or false flag selects
        // actionlist_not_top_margin, and true selects actionlist_top_margin.
        if ((dirtyFlags & 0x602L) != 0) {

                // read viewModel != null
            if (viewModel != null) {
                // read viewModel.flag
                viewModelFlag = viewModel.flag;
            }
            updateLiveDataRegistration(1, viewModelFlag);


            if (viewModelFlag != null) {
                // read viewModel.flag.getValue()
                viewModelFlagValue = viewModelFlag.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.flag.getValue())
            viewModelFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagValue);
        // Records the outcome in bit 0x1000 (true) or 0x800 (false).
        if((dirtyFlags & 0x602L) != 0) {
            if(viewModelFlagGetValue) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


            // read ViewDataBinding.safeUnbox(viewModel.flag.getValue()) ? @dimen/actionlist_top_margin : @dimen/actionlist_not_top_margin
            margin = viewModelFlagGetValue ? menuRecyclerView.getResources().getDimension(R.dimen.actionlist_top_margin) : menuRecyclerView.getResources().getDimension(R.dimen.actionlist_not_top_margin);
        }
        // With no model or no LiveData, the entry value stays null and the header receives null.
        if ((dirtyFlags & 0x604L) != 0) {


                // read viewModel != null
            if (viewModel != null) {
                // read viewModel.entry
                viewModelEntry = viewModel.entry;
            }
            updateLiveDataRegistration(2, viewModelEntry);


            if (viewModelEntry != null) {
                // read viewModel.entry.getValue()
                viewModelEntryValue = viewModelEntry.getValue();
            }
        }
        // Same handling for detailEntry under id 3.
        if ((dirtyFlags & 0x608L) != 0) {


                // read viewModel != null
            if (viewModel != null) {
                // read viewModel.detailEntry
                viewModelDetailEntry = viewModel.detailEntry;
            }
            updateLiveDataRegistration(3, viewModelDetailEntry);


            if (viewModelDetailEntry != null) {
                // read viewModel.detailEntry.getValue()
                viewModelDetailEntryValue = viewModelDetailEntry.getValue();
            }
        }
        // 0x420 is user or full refresh.
        if ((dirtyFlags & 0x420L) != 0) {

            this.simSelectorBinding.setUser(userItem);
        }
        // Passes the dimension chosen above to setTopMargin for the recycler view.
        if ((dirtyFlags & 0x602L) != 0) {

            it.vodafone.my190.utils.BindingUtilsKt.setTopMargin(this.menuRecyclerView, margin);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.topHeaderBinding.setPlaceHolderReplacer(placeHolderReplacer);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.topHeaderBinding.setAnchorClickHandler(anchorClickHandler);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.simSelectorBinding.setEventManager(liveEventManager);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.topHeaderBinding.setMenuEntry(viewModelEntryValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.topHeaderBinding.setSecondaryMenuEntry(viewModelDetailEntryValue);
        }
        // The model goes to both children whenever it changes or on a full refresh.
        if ((dirtyFlags & 0x600L) != 0) {

            this.simSelectorBinding.setViewModel(viewModel);
            this.topHeaderBinding.setViewModel(viewModel);
        }
        // Applies the children's pending changes, including the values just set, now rather than
        // in a later pass of their own.
        executeBindingsOn(topHeaderBinding);
        executeBindingsOn(simSelectorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simSelectorBinding
        flag 1 (0x2L): viewModel.flag
        flag 2 (0x4L): viewModel.entry
        flag 3 (0x8L): viewModel.detailEntry
        flag 4 (0x10L): topHeaderBinding
        flag 5 (0x20L): userItem
        flag 6 (0x40L): placeHolderReplacer
        flag 7 (0x80L): liveEventManager
        flag 8 (0x100L): anchorClickHandler
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): ViewDataBinding.safeUnbox(viewModel.flag.getValue()) ? @dimen/actionlist_top_margin : @dimen/actionlist_not_top_margin
        flag 12 (0x1000L): ViewDataBinding.safeUnbox(viewModel.flag.getValue()) ? @dimen/actionlist_top_margin : @dimen/actionlist_not_top_margin
    flag mapping end*/
}

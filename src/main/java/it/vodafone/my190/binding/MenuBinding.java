/*
 * Binds the menu screen to five variables: a menu model, settings, two detail-state objects and a
 * menu view model. They are stored in AbstractMenuBinding's fields and passed to three included
 * bindings. Three LiveData of the view model are always observed, and they feed the plans, the top
 * header's visibility and the menu list's top margin. A fourth LiveData is read only when the
 * happy flag is false. Setters and change callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits and redoes only the work whose masks
 * they hit, with bit 0x1000 from invalidateAll present in every mask.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.menu.MenuViewModel;

public class MenuBinding extends AbstractMenuBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final LinearLayout actionsContainer;
    /**
     * Bits 0x1 to 0x40 stand for local fields 0 to 6, bits 0x80 to 0x800 for the five variables in
     * setter order, and 0x1000 for a full refresh. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // The root view in slot 0 holds one included layout in slot 3, and the view in slot 1
        // holds two in slots 4 and 5. nestedScroll has only an id and gets slot 6.
        includes  = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[] {"menu_sim_selector", "menu_happy"}, new int[] {4, 5}, new int[] {R.layout.menu_sim_selector, R.layout.menu_happy});
        includes.setIncludes(0, new String[] {"menu_top_header"}, new int[] {3}, new int[] {R.layout.menu_top_header});
        viewIds  = new SparseIntArray();
        viewIds.put(R.id.nestedScroll, 6);
    }

    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, matching cases 0 to 6 of onFieldChange. The arguments
        // follow the parameter order of AbstractMenuBinding's constructor, with rootLayout first.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (BaseMenuBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (SimSelectorBaseBinding) bindings[4]
            , (MenuHeaderBinding) bindings[3]
            , (NestedScrollView) bindings[6]
            );
        this.actionsContainer = (LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to find these views.
        this.actionsContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x1000, which every mask in executeBindings
                // contains. The three included bindings keep their own flags, so each is
                // invalidated separately.
                dirtyFlags = 0x1000L;
        }
        happyMenuBinding.invalidateAll();
        simSelectorBinding.invalidateAll();
        topHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included binding still has bits set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (happyMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (simSelectorBinding.hasPendingBindings()) {
            return true;
        }
        if (topHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2, 12 and 23 are the same variable ids MainActivityBinding uses. Here 2 and 12 both
        // call setDetailState, with the cast choosing the overload, and 23 sets the menu view
        // model. Unknown ids return false and change nothing, and a value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setMenuModel((EnvironmentInfo) variable);
        }
        else if (20 == variableId) {
            setSettings((PlaceholderResolver) variable);
        }
        else if (2 == variableId) {
            setDetailState((AnchorPresenter) variable);
        }
        else if (12 == variableId) {
            setDetailState((AppViewModel) variable);
        }
        else if (23 == variableId) {
            setMenuViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuModel(EnvironmentInfo MenuModel) {
        // Bit 0x80 appears only in mask 0x1080, so a new menu model reaches just the SIM
        // selector's item.
        this.menuModel = MenuModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSettings(PlaceholderResolver Settings) {
        // Bit 0x100 appears only in mask 0x1100, so it updates just happyMenuBinding's state.
        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDetailState(AnchorPresenter DetailState) {
        // This overload stores into headerState, not detailState. Its bit 0x200 (mask 0x1200)
        // passes the value as presenter to topHeaderBinding and happyMenuBinding.
        this.headerState = DetailState;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDetailState(AppViewModel DetailState) {
        // Bit 0x400 (mask 0x1400) hands this view model to the SIM selector as its presenter.
        this.detailState = DetailState;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMenuViewModel(MenuViewModel MenuViewModel) {
        // Bit 0x800 is in every view model mask. The three LiveData are re-read and re-registered,
        // and all three included bindings get the new view model.
        this.menuViewModel = MenuViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings need the owner too, otherwise their own LiveData would not be
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        happyMenuBinding.setLifecycleOwner(lifecycleOwner);
        simSelectorBinding.setLifecycleOwner(lifecycleOwner);
        topHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n in its handler. LiveData use fields 0, 2, 4 and 6, and
        // included bindings use 1, 3 and 5; for example, field 4 (the primary plan) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTopHeader((BaseMenuBinding) object, fieldId);
            case 2 :
                return onChangeMenuViewModelSecondaryPlan((LiveData<MenuItem2>) object, fieldId);
            case 3 :
                return onChangeSimSelector((SimSelectorBaseBinding) object, fieldId);
            case 4 :
                return onChangeMenuViewModelPrimaryPlan((LiveData<MenuItem2>) object, fieldId);
            case 5 :
                return onChangeHappyMenu((MenuHeaderBinding) object, fieldId);
            case 6 :
                return onChangeMenuViewModelHappyMenuVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuVisible(LiveData<Boolean> MenuVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other id returns false.
        // Every handler below follows the same rule.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopHeader(BaseMenuBinding TopHeader, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSecondaryPlan(LiveData<MenuItem2> MenuViewModelSecondaryPlan, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimSelector(SimSelectorBaseBinding SimSelector, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelPrimaryPlan(LiveData<MenuItem2> MenuViewModelPrimaryPlan, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHappyMenu(MenuHeaderBinding HappyMenu, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelHappyMenuVisible(LiveData<Boolean> MenuViewModelHappyMenuVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during the pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItem2 menuViewModelSecondaryPlanGetValue = null;
        EnvironmentInfo menuModel = this.menuModel;
        PlaceholderResolver settings = this.settings;
        boolean menuViewModelHappyMenuVisibleGetValue = false;
        AnchorPresenter headerState = this.headerState;
        LiveData<Boolean> menuViewModelMenuVisible = null;
        AppViewModel detailState = this.detailState;
        MenuViewModel menuViewModel = this.menuViewModel;
        int menuViewModelHappyMenuVisibleViewVISIBLEViewGONE = 0;
        LiveData<Boolean> menuViewModelHappyMenuVisible = null;
        LiveData<MenuItem2> menuViewModelSecondaryPlan = null;
        LiveData<MenuItem2> menuViewModelPrimaryPlan = null;
        MenuItem2 menuViewModelPrimaryPlanGetValue = null;
        boolean menuListTopMarginLarge = false;
        float menuListTopMargin = 0f;

        // Mask 0x1855 joins the three sub-masks below with the menu-visible bit 0x1. A change of
        // that LiveData therefore also reruns the happy block, whose result decides whether it is
        // read.
        if ((dirtyFlags & 0x1855L) != 0) {



                if ((dirtyFlags & 0x1804L) != 0) {
                    if(menuViewModel != null) {
                        // read menuViewModel.secondaryPlan
                        menuViewModelSecondaryPlan = menuViewModel.secondItem;
                    }
                        // Local field 2 routes to onChangeMenuViewModelSecondaryPlan, bit 0x4.
                        updateLiveDataRegistration(2, menuViewModelSecondaryPlan);


                    if(menuViewModelSecondaryPlan != null) {
                        // read menuViewModel.secondaryPlan.getValue()
                        menuViewModelSecondaryPlanGetValue = menuViewModelSecondaryPlan.getValue();
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if(menuViewModel != null) {
                        // read menuViewModel.primaryPlan
                        menuViewModelPrimaryPlan = menuViewModel.firstItem;
                    }
                        // Local field 4, bit 0x10; the value is passed to happyMenuBinding as the
                        // primary plan.
                        updateLiveDataRegistration(4, menuViewModelPrimaryPlan);


                    if(menuViewModelPrimaryPlan != null) {
                        // read menuViewModel.primaryPlan.getValue()
                        menuViewModelPrimaryPlanGetValue = menuViewModelPrimaryPlan.getValue();
                    }
                }
                if ((dirtyFlags & 0x1841L) != 0) {
                    if(menuViewModel != null) {
                        // read menuViewModel.happyMenuVisible
                        menuViewModelHappyMenuVisible = menuViewModel.happyItemFound;
                    }
                        // Local field 6 routes to onChangeMenuViewModelHappyMenuVisible, bit 0x40.
                        updateLiveDataRegistration(6, menuViewModelHappyMenuVisible);


                    // A null flag or a missing view model unboxes to false.
                    menuViewModelHappyMenuVisibleGetValue = ViewDataBinding.safeUnbox(menuViewModelHappyMenuVisible != null ? menuViewModelHappyMenuVisible.getValue() : null);
                        // Bit 0x2000 marks the false case, and the menu-visible block below tests
                        // for it.
                        if((dirtyFlags & 0x1841L) != 0) {
                            if(menuViewModelHappyMenuVisibleGetValue) {
                                dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // Visibility is recomputed only for mask 0x1840, not for a menu-visible
                        // change alone (0x1), because that change cannot alter it.
                        if((dirtyFlags & 0x1840L) != 0) {
                            if(menuViewModelHappyMenuVisibleGetValue) {
                                dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        if((dirtyFlags & 0x1840L) != 0) {
                            menuViewModelHappyMenuVisibleViewVISIBLEViewGONE = menuViewModelHappyMenuVisibleGetValue ? View.VISIBLE : View.GONE;
                        }
                }
            }
        // menuVisible is only read when happyMenuVisible is false
        if((dirtyFlags & 0x2000L) != 0) {
            if(menuViewModel != null) {
                // read menuViewModel.menuVisible
                menuViewModelMenuVisible = menuViewModel.happySectionIsNotPresent;
            }
            // Local field 0, bit 0x1. When the happy flag is true this call is skipped, and the
            // registration from an earlier pass stays in place.
            updateLiveDataRegistration(0, menuViewModelMenuVisible);


            menuListTopMarginLarge = ViewDataBinding.safeUnbox(menuViewModelMenuVisible != null ? menuViewModelMenuVisible.getValue() : null);
        }
        // The large margin is chosen when the happy flag is true or, failing that, when the
        // menu-visible value is true. For example, happy false and menu-visible true give
        // actionlist_top_margin, while both false give actionlist_not_top_margin.
        if((dirtyFlags & 0x1841L) != 0) {
            if(menuViewModelHappyMenuVisibleGetValue) {
                menuListTopMarginLarge = true;
            }
            if((dirtyFlags & 0x1841L) != 0) {
                if(menuListTopMarginLarge) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // getDimension returns the dimension resource in pixels as a float.
            menuListTopMargin = menuListTopMarginLarge
                ? this.menuList.getResources().getDimension(R.dimen.actionlist_top_margin)
                : this.menuList.getResources().getDimension(R.dimen.actionlist_not_top_margin);
        }


            if ((dirtyFlags & 0x1840L) != 0) {
                // The top header's root is VISIBLE only while the happy flag holds true, and GONE
                // otherwise.
                this.topHeaderBinding.getRoot().setVisibility(menuViewModelHappyMenuVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                // headerState, set through the AnchorPresenter overload, is the presenter of both
                // the top header and the happy binding.
                this.topHeaderBinding.setPresenter(headerState);
                this.happyMenuBinding.setPresenter(headerState);
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                this.topHeaderBinding.setMenuViewModel(menuViewModel);
                this.simSelectorBinding.setViewModel(menuViewModel);
                this.happyMenuBinding.setViewModel(menuViewModel);
            }
            if ((dirtyFlags & 0x1841L) != 0) {
                // This uses mask 0x1841, the same mask that computed menuListTopMargin, so the
                // default 0f is never applied.
                BindingUtils.setTopMargin(this.menuList, menuListTopMargin);
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                this.simSelectorBinding.setPresenter(detailState);
            }
            if ((dirtyFlags & 0x1080L) != 0) {
                // menuModel becomes the SIM selector's item.
                this.simSelectorBinding.setSimItem(menuModel);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                this.happyMenuBinding.setPrimaryPlan(menuViewModelPrimaryPlanGetValue);
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                this.happyMenuBinding.setState(settings);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                this.happyMenuBinding.setSecondaryPlan(menuViewModelSecondaryPlanGetValue);
            }
        // The included bindings run last, so they bind the values assigned to them earlier in this
        // pass.
        executeBindingsOn(happyMenuBinding);
        executeBindingsOn(simSelectorBinding);
        executeBindingsOn(topHeaderBinding);
    }

}

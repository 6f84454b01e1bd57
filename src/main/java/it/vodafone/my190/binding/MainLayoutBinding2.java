/*
 * Binds the main screen's bottom bar: four included tab item bindings, a center icon and a
 * clickable layout, all fed from five LiveData menu items of MainPresenter. Setters and LiveData
 * change callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes a snapshot of the flags, clears them and recomputes only the groups
 * whose bits are set. Menu items 0, 1, 3 and 4 go to the first through fourth tab items. Item 2
 * drives the center icon's image, visibility and alpha, and a click on tab2Layout selects it. The
 * presenters and the listener are pushed down to all four children, whose own bindings run after
 * this one.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;

public class MainLayoutBinding2 extends AlertBannerBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout map for mapBindings has eight views in total, and the root at index 0 includes
        // four copies of bottom_navigation_view_item at binding indexes 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"bottom_navigation_view_item", "bottom_navigation_view_item", "bottom_navigation_view_item", "bottom_navigation_view_item"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.bottom_navigation_view_item, R.layout.bottom_navigation_view_item, R.layout.bottom_navigation_view_item, R.layout.bottom_navigation_view_item});
        sViewsWithIds = new SparseIntArray();
        // tab3_layout is found by its view id rather than by a binding tag, and it is stored at
        // index 7.
        sViewsWithIds.put(R.id.tab3_layout, 7);
    }

    /**
     * Bit set of pending changes, where each bit marks one input (see the setters and the onChange
     * handlers) and 0x1000 means everything must be rebound. The constructor's invalidateAll
     * replaces the initial -1 with 0x1000.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout tab1Layout;
    private final ConstraintLayout tab2Layout;
    /**
     * Click handler for tab2Layout, built with this binding as callback and 1 as its position. It
     * is attached only during a full rebind.
     */
    private final View.OnClickListener mCallback83;

    public MainLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns eight entries indexed as in sIncludes
        // and sViewsWithIds. The private constructor casts each entry by that index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MainLayoutBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 9 is the number of local observable fields, matching ids 0 to 8 handled in
        // onFieldChange.
        super(bindingComponent, view, 9
                , (BottomNavigationViewItemBinding) bindings[3]
                , (BottomNavigationViewItemBinding) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (BottomNavigationViewItemBinding) bindings[5]
                , (BottomNavigationViewItemBinding) bindings[6]
                );
        tab1Layout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        tab1Layout.setTag(null);
        tab2Layout = (ConstraintLayout) bindings[1];
        tab2Layout.setTag(null);
        iconView.setTag(null);
        // Ties this binding to the root view so it can be retrieved from the view later.
        setRootTag(view);
        mCallback83 = new ItemClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x1000 alone satisfies every input mask tested in
            // executeBindings, so earlier bits add nothing.
            mDirtyFlags = 4096L;
        }
        // The children are invalidated too, so their own pass after this one redraws them fully.
        firstNavigationItem.invalidateAll();
        secondNavigationItem.invalidateAll();
        thirdNavigationItem.invalidateAll();
        fourthNavigationItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding has unapplied flags or when any of the four child
        // bindings does. It takes the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstNavigationItem.hasPendingBindings()) {
            return true;
        }
        if (secondNavigationItem.hasPendingBindings()) {
            return true;
        }
        if (thirdNavigationItem.hasPendingBindings()) {
            return true;
        }
        if (fourthNavigationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable by id: 2 is the tab presenter, 12 the listener and 23 the main
        // presenter. Any other id returns false so the caller knows the variable was not accepted.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AnchorPresenter) variable);
        } else if (12 == variableId) {
            setListener((AppViewModel) variable);
        } else if (23 == variableId) {
            setMainPresenter((MainPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AnchorPresenter AnchorPresenter
) {
        this.viewModel = AnchorPresenter
;
        synchronized(this) {
            // 0x200 gates only the push of the tab presenter to the four children.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers with the same id that setVariable uses, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(AppViewModel AppViewModel
) {
        this.listener = AppViewModel
;
        synchronized(this) {
            // 0x400 gates only the push of the listener to the children.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMainPresenter(MainPresenter MainPresenter
) {
        this.mainPresenter = MainPresenter
;
        synchronized(this) {
            // 0x800 is part of most masks because all five LiveData sources come from the main
            // presenter, so replacing it re-reads every one of them.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagated to the children so that their LiveData observation follows the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        firstNavigationItem.setLifecycleOwner(lifecycleOwner);
        secondNavigationItem.setLifecycleOwner(lifecycleOwner);
        thirdNavigationItem.setLifecycleOwner(lifecycleOwner);
        this.fourthNavigationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
        // 0x10, 5 to 0x20, 6 to 0x40, 7 to 0x80 and 8 to 0x100. Each handler returns true, which
        // requests a rebind, only for BR._all. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTab1Data((LiveData<MenuItem2>) object, fieldId);
            case 1 :
                return onChangeTab2Data((LiveData<MenuItem2>) object, fieldId);
            case 2 :
                return onChangeTab1Item((BottomNavigationViewItemBinding) object, fieldId);
            case 3 :
                return onChangeTab2Item((BottomNavigationViewItemBinding) object, fieldId);
            case 4 :
                return onChangeTab3Data((LiveData<MenuItem2>) object, fieldId);
            case 5 :
                return onChangeTab4Data((LiveData<MenuItem2>) object, fieldId);
            case 6 :
                return onChangeTab5Data((LiveData<MenuItem2>) object, fieldId);
            case 7 :
                return onChangeTab3Item((BottomNavigationViewItemBinding) object, fieldId);
            case 8 :
                return onChangeTab4Item((BottomNavigationViewItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTab1Data(LiveData<MenuItem2> Tab1Data, int fieldId) {
        // Only a whole-object change counts, and any other field id leaves the flags untouched.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab2Data(LiveData<MenuItem2> Tab2Data, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab1Item(BottomNavigationViewItemBinding Tab1Item, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab2Item(BottomNavigationViewItemBinding Tab2Item, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab3Data(LiveData<MenuItem2> Tab3Data, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab4Data(LiveData<MenuItem2> Tab4Data, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab5Data(LiveData<MenuItem2> Tab5Data, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab3Item(BottomNavigationViewItemBinding Tab3Item, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab4Item(BottomNavigationViewItemBinding Tab4Item, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        AnchorPresenter viewModel = this.viewModel;
        AppViewModel listener = this.listener;
        MainPresenter mainPresenter = this.mainPresenter;
        String tab4ItemActionUrl = null;
        LiveData<MenuItem2> tab2Data;
        LiveData<MenuItem2> tab3Data;
        MenuItem2 centerItem;
        boolean centerItemIsNull;
        LiveData<MenuItem2> tab5Data;
        LiveData<MenuItem2> tab1Data;
        int secondNavigationItemVisibility;
        int iconViewVisibility;
        String tab4ItemIcon;
        int thirdNavigationItemVisibility;

        // 0x1873 combines the five LiveData bits (0x1, 0x2, 0x10, 0x20, 0x40) with the main
        // presenter bit and the full rebind bit. If none of these is set, no menu item is re-read.
        if ((dirtyFlags & 0x1873L) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (mainPresenter != null) {
                    // getMenuItem4 feeds fourthNavigationItem, as seen at the end of this method.
                    tab1Data = mainPresenter.getMenuItem4();
                } else {
                    tab1Data = null;
                }
                // Registers the LiveData as local field 0 so its changes come back through
                // onFieldChange as bit 0x1. A null source clears the registration.
                updateLiveDataRegistration(0, tab1Data);
                if (tab1Data != null) {
                    MenuItem2 tab1DataValue = tab1Data.getValue();
                }
            } else {
                tab1Data = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (mainPresenter != null) {
                    // Menu item 0 goes to firstNavigationItem, observed as field 1 (bit 0x2).
                    tab2Data = mainPresenter.getMenuItem0();
                } else {
                    tab2Data = null;
                }
                updateLiveDataRegistration(1, tab2Data);
                if (tab2Data != null) {
                    MenuItem2 tab2DataValue = tab2Data.getValue();
                }
            } else {
                tab2Data = null;
            }
            long tab3DataDirty = dirtyFlags & 0x1810L;
            if (tab3DataDirty != 0L) {
                if (mainPresenter != null) {
                    // Menu item 1 goes to secondNavigationItem, observed as field 4 (bit 0x10).
                    tab3Data = mainPresenter.getMenuItem1();
                } else {
                    tab3Data = null;
                }
                updateLiveDataRegistration(4, tab3Data);
                // An absent LiveData and a LiveData holding null are treated the same way.
                boolean tab3ItemIsNull = (tab3Data != null ? tab3Data.getValue() : null) == null;
                if (tab3DataDirty != 0L) {
                    if (tab3ItemIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // tab2 disappears and gives up its space when getMenuItem1() has
                // no value.
                secondNavigationItemVisibility = tab3ItemIsNull ? View.GONE : View.VISIBLE;
            } else {
                tab3Data = null;
                // 0 equals View.VISIBLE, but it is applied only under mask 0x1810, which is clear
                // in this branch.
                secondNavigationItemVisibility = 0;
            }
            long centerDataDirty = dirtyFlags & 0x1820L;
            if (centerDataDirty != 0L) {
                LiveData<MenuItem2> tab4Data;
                if (mainPresenter != null) {
                    // Menu item 2 is the center icon, observed as field 5 (bit 0x20).
                    tab4Data = mainPresenter.getMenuItem2();
                } else {
                    tab4Data = null;
                }
                updateLiveDataRegistration(5, tab4Data);
                if (tab4Data != null) {
                    centerItem = tab4Data.getValue();
                } else {
                    centerItem = null;
                }
                centerItemIsNull = centerItem == null;
                if (centerDataDirty != 0L) {
                    if (centerItemIsNull) {
                        // These bits steer the later steps. 0x2000000 is set only when an item
                        // exists, so isDisabled is read only in that case.
                        dirtyFlags = dirtyFlags | 0x4000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x2000000L;
                    }
                }
                if (centerItem != null) {
                    tab4ItemIcon = centerItem.getIcon();
                } else {
                    tab4ItemIcon = null;
                }
                // The center icon keeps its space when getMenuItem2() has no
                // value.
                iconViewVisibility = centerItemIsNull ? View.INVISIBLE : View.VISIBLE;
            } else {
                centerItem = null;
                tab4ItemIcon = null;
                // false is harmless here, because every later use of this value sits under mask
                // 0x1820, which is clear in this branch.
                centerItemIsNull = false;
                iconViewVisibility = 0;
            }
            long tab5DataDirty = dirtyFlags & 0x1840L;
            if (tab5DataDirty != 0L) {
                if (mainPresenter != null) {
                    // Menu item 3 goes to thirdNavigationItem, observed as field 6 (bit 0x40).
                    tab5Data = mainPresenter.getMenuItem3();
                } else {
                    tab5Data = null;
                }
                updateLiveDataRegistration(6, tab5Data);
                boolean tab5ItemIsNull = (tab5Data != null ? tab5Data.getValue() : null) == null;
                if (tab5DataDirty != 0L) {
                    if (tab5ItemIsNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Like the second tab, the third tab collapses with GONE when its item has no
                // value.
                thirdNavigationItemVisibility = tab5ItemIsNull ? View.GONE : View.VISIBLE;
            } else {
                tab5Data = null;
                thirdNavigationItemVisibility = 0;
            }
        } else {
            centerItem = null;
            tab2Data = null;
            tab3Data = null;
            tab5Data = null;
            tab4ItemIcon = null;
            tab1Data = null;
            secondNavigationItemVisibility = 0;
            centerItemIsNull = false;
            thirdNavigationItemVisibility = 0;
            iconViewVisibility = 0;
        }

        // The center icon is dimmed unless its item exists, is not disabled and has an action URL.
        boolean centerItemDisabled;
        // isDisabled is read only when the item exists, since 0x2000000 is set only in that case.
        if ((dirtyFlags & 0x2000000L) != 0L && centerItem != null) {
            centerItemDisabled = centerItem.isDisabled();
        } else {
            centerItemDisabled = false;
        }
        long disabledDirty = dirtyFlags & 0x1820L;
        // A missing center item counts as disabled. The result sets either 0x8000 (go on and check
        // the URL) or 0x10000 (already dimmed).
        if (disabledDirty != 0L) {
            if (centerItemIsNull) {
                centerItemDisabled = true;
            }
            if (disabledDirty != 0L) {
                if (centerItemDisabled) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            centerItemDisabled = false;
        }
        boolean actionUrlMissing;
        // The URL is read only for an enabled item. Otherwise actionUrlMissing is forced to true
        // below.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (centerItem != null) {
                tab4ItemActionUrl = centerItem.getActionUrl();
            }
            actionUrlMissing = tab4ItemActionUrl == null;
        } else {
            actionUrlMissing = false;
        }
        long actionUrlDirty = dirtyFlags & 0x1820L;
        if (actionUrlDirty != 0L) {
            if (centerItemDisabled) {
                actionUrlMissing = true;
            }
            if (actionUrlDirty != 0L) {
                if (actionUrlMissing) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            actionUrlMissing = false;
        }
        boolean tab4ItemActionUrlIsEmpty;
        // Only an enabled item with a non-null URL reaches this emptiness test, so an empty URL
        // also dims the icon.
        if ((dirtyFlags & 0x80000L) != 0L) {
            tab4ItemActionUrlIsEmpty = TextUtils.isEmpty(centerItem != null ? centerItem.getActionUrl() : tab4ItemActionUrl);
        } else {
            tab4ItemActionUrlIsEmpty = false;
        }
        long alphaDirty = dirtyFlags & 0x1820L;
        float viewModelAdapterPositionTab4ItemActionUrlJavaLangStringTab4ItemIsEmptyViewOnClickAndroidNotificationIconNumber;
        if (alphaDirty != 0L) {
            if (actionUrlMissing) {
                tab4ItemActionUrlIsEmpty = true;
            }
            if (alphaDirty != 0L) {
                if (tab4ItemActionUrlIsEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // With an enabled item and a non-empty URL, disabled, missing and empty all stay
            // false, giving alpha 1.0. An empty URL makes empty true, giving 0.4. A null item sets
            // disabled, missing and empty to true in turn, also giving 0.4.
            viewModelAdapterPositionTab4ItemActionUrlJavaLangStringTab4ItemIsEmptyViewOnClickAndroidNotificationIconNumber = tab4ItemActionUrlIsEmpty ? 0.4F : 1.0F;
        } else {
            // This value is not applied, because the alpha is set only under mask 0x1820, which is
            // clear in this branch.
            viewModelAdapterPositionTab4ItemActionUrlJavaLangStringTab4ItemIsEmptyViewOnClickAndroidNotificationIconNumber = 0.0F;
        }

        // The click listener is attached only on a full rebind, because only invalidateAll sets
        // 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.tab2Layout.setOnClickListener(mCallback83);
        }
        // The presenter and listener go to all four children, while each child receives its own
        // menu LiveData below.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.firstNavigationItem.setTabPresenter(viewModel);
            this.secondNavigationItem.setTabPresenter(viewModel);
            this.thirdNavigationItem.setTabPresenter(viewModel);
            this.fourthNavigationItem.setTabPresenter(viewModel);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.firstNavigationItem.setMainPresenter(mainPresenter);
            this.secondNavigationItem.setMainPresenter(mainPresenter);
            this.thirdNavigationItem.setMainPresenter(mainPresenter);
            this.fourthNavigationItem.setMainPresenter(mainPresenter);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // firstNavigationItem receives menu item 0.
            this.firstNavigationItem.setTabData(tab2Data);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.firstNavigationItem.setTabListener(listener);
            this.secondNavigationItem.setTabListener(listener);
            this.thirdNavigationItem.setTabListener(listener);
            this.fourthNavigationItem.setTabListener(listener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Visibility is set on the child's root view, so a GONE tab gives up its space in the
            // bar.
            this.secondNavigationItem.getRoot().setVisibility(secondNavigationItemVisibility);
            this.secondNavigationItem.setTabData(tab3Data);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(viewModelAdapterPositionTab4ItemActionUrlJavaLangStringTab4ItemIsEmptyViewOnClickAndroidNotificationIconNumber);
            }
            this.iconView.setVisibility(iconViewVisibility);
            // The icon string goes to BindingUtils.loadImage, and it is null when the center item
            // is missing.
            BindingUtils.loadImage(this.iconView, tab4ItemIcon);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.thirdNavigationItem.getRoot().setVisibility(thirdNavigationItemVisibility);
            this.thirdNavigationItem.setTabData(tab5Data);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // fourthNavigationItem receives menu item 4.
            this.fourthNavigationItem.setTabData(tab1Data);
        }
        // The children run their pending bindings after their variables are set above, so they
        // apply the new presenters and data in this same pass.
        executeBindingsOn(firstNavigationItem);
        executeBindingsOn(secondNavigationItem);
        executeBindingsOn(thirdNavigationItem);
        executeBindingsOn(fourthNavigationItem);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read at click time, and nothing happens unless both presenters are set.
        final AnchorPresenter viewModel = this.viewModel;
        final MainPresenter mainPresenter = this.mainPresenter;

        if (viewModel != null && mainPresenter != null) {
            final LiveData<MenuItem2> tabPresenter1Tab4Data = mainPresenter.getMenuItem2();
            if (tabPresenter1Tab4Data != null) {
                // Position and view are ignored, and the click always selects the current value of
                // menu item 2, possibly null, with false as the second argument.
                viewModel.onMenuItemSelected(tabPresenter1Tab4Data.getValue(), false);
            }
        }
    }

}

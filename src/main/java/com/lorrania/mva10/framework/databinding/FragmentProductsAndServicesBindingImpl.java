/*
 * Binds a ProductsAndServicesViewModel to the products-and-services fragment layout by dirty-bit
 * tracking. Setting the view model, invalidating, or an emission from any of fourteen observed
 * LiveData slots sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads only the values whose masks match, and re-registers each slot's
 * LiveData. It pushes the results to the views through binding adapters. Bits 0x1 to 0x2000 are
 * slots 0 to 13, 0x4000 means a new view model and 0x8000 a full invalidation. Clicks come back
 * through onViewClicked to the view model.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.foundation.utils.BindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeBindingAdapter;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.generated.callback.OnClickListener;
import com.lorrania.mva10.framework.products.ProductsAndServicesAdaptersKt;
import com.lorrania.mva10.framework.products.ProductsAndServicesViewModel;
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderButtonConfiguration;
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderButtonStyle;
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderUIModel;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

import java.util.List;

public class FragmentProductsAndServicesBindingImpl extends FragmentProductsAndServicesBinding implements OnClickListener.Listener {

    /**
     * Null below because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id instead of by tag, at array indices 13 and
     * 14, after the tagged views 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.horizontal_guideline, 14);
    }
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductsAndServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 15 views: the 13 tagged ones plus the two id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProductsAndServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching slots 0 to 13 handled in
        // onFieldChange.
        super(bindingComponent, root, 14
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[10]
                , (Guideline) bindings[14]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (TabLayout) bindings[11]
                , (CollapsingToolbarLayout) bindings[13]
                , (AppCompatButton) bindings[3]
                , (RelativeTimeTextView) bindings[9]
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[6]
                , (SwipeDisabledCustomViewPager) bindings[12]
                );
        // Binding tags are cleared on the tagged views only; the toolbar layout and guideline were
        // found by id and carry none.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.frameContainer.setTag(null);
        this.statusText.setTag(null);
        this.headerImage.setTag(null);
        this.tabLayout.setTag(null);
        this.actionButton.setTag(null);
        this.lastUpdatedText.setTag(null);
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.emptyStateText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // callback id 2: refresh icon, callback id 1: header button
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Forces the first executeBindings to run every branch, so all views get initial values
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8000. Every mask in executeBindings
                // includes this bit, so each view is refreshed. The block that attaches the header
                // button listener and the localized label tests for this bit alone.
                mDirtyFlags = 32768L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ProductsAndServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductsAndServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSlotZeroChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSlotOneChanged((MediatorLiveData) object, fieldId);
            case 2 :
                return onSlotTwoChanged((MediatorLiveData) object, fieldId);
            case 3 :
                return onSlotThreeChanged((LiveData) object, fieldId);
            case 4 :
                return onSlotFourChanged((MediatorLiveData) object, fieldId);
            case 5 :
                return onSlotFiveChanged((MutableLiveData) object, fieldId);
            case 6 :
                return onSlotSixChanged((MutableLiveData) object, fieldId);
            case 7 :
                return onSlotSevenChanged((MediatorLiveData) object, fieldId);
            case 8 :
                return onSlotEightChanged((MediatorLiveData) object, fieldId);
            case 9 :
                return onSlotNineChanged((MediatorLiveData) object, fieldId);
            case 10 :
                return onSlotTenChanged((MutableLiveData) object, fieldId);
            case 11 :
                return onSlotElevenChanged((MutableLiveData) object, fieldId);
            case 12 :
                return onSlotTwelveChanged((MutableLiveData) object, fieldId);
            case 13 :
                return onSlotThirteenChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the header data LiveData. Only BR._all marks the slot dirty; other field ids
     * return false and schedule nothing.
     */
    private boolean onSlotZeroChanged(MutableLiveData ViewModel0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the header-button visibility LiveData; its bit 0x2 is tested by mask 0xc002.
     */
    private boolean onSlotOneChanged(MediatorLiveData ViewModel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the header title LiveData, read under mask 0xc004.
     */
    private boolean onSlotTwoChanged(MediatorLiveData ViewModel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the phone number LiveData nested inside the header value, so mask 0xc009 re-reads
     * it when either the header or this slot changes.
     */
    private boolean onSlotThreeChanged(LiveData ViewModel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds whether the phone number is shown, driving statusText visibility under 0xc010.
     */
    private boolean onSlotFourChanged(MediatorLiveData ViewModel4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the refresh message shown in lastUpdatedText under 0xc020.
     */
    private boolean onSlotFiveChanged(MutableLiveData ViewModel5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the refreshing flag, which enables or disables the refresh click under 0xc040.
     */
    private boolean onSlotSixChanged(MutableLiveData ViewModel6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the extra top space applied as the app bar's top margin under 0xc080.
     */
    private boolean onSlotSevenChanged(MediatorLiveData ViewModel7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 toggles the refresh icon and last-updated text together under 0xc100.
     */
    private boolean onSlotEightChanged(MediatorLiveData ViewModel8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the text shown in emptyStateText under 0xc200.
     */
    private boolean onSlotNineChanged(MediatorLiveData ViewModel9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the header loading flag that swaps contentLayout and frameContainer visibility
     * under 0xc400.
     */
    private boolean onSlotTenChanged(MutableLiveData ViewModel10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the last refresh time stamp fed to the relative-time view under 0xc800.
     */
    private boolean onSlotElevenChanged(MutableLiveData ViewModel11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the custom header ViewGroup placed in frameContainer under 0xd000.
     */
    private boolean onSlotTwelveChanged(MutableLiveData ViewModel12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the current amount LiveData nested in the header value, shown as the subtitle.
     * Its bit 0x2000 is therefore also in the outer header mask 0xe009.
     */
    private boolean onSlotThirteenChanged(LiveData ViewModel13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means an emission arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductsAndServicesViewModel viewModel = this.viewModel;
        boolean refreshEnabled;
        ViewGroup customHeader;
        String refreshStatusText;
        int tabLayoutPosition;
        ProductsAndServicesHeaderButtonStyle buttonStyle;
        String buttonTitle;
        Long lastUpdatedTimeStamp;
        String title;
        List tabs;
        TabLayout.OnTabSelectedListener tabSelectedListener;
        String subtitle;
        int headerButtonVisibility;
        Integer headerTopPadding;
        String noProductsMessage;
        int refreshStatusVisibility;
        String phoneNumber;
        int contentLayoutVisibility;
        Boolean buttonDynamic;
        int phoneNumberVisibility;
        int frameContainerVisibility;
        int tabLayoutVisibility;
        // 0xffff covers every bit that is ever set. If none is set, all locals take the defaults
        // in the final else and no view update below runs.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Tabs have no LiveData slot, so they are re-read only when the view model is replaced
            // or on full invalidation. Changes inside the model alone do not rebind them.
            long viewModelFlags = dirtyFlags & 0xc000L;
            if (viewModelFlags != 0L) {
                boolean hasMultipleTabs;
                if (viewModel != null) {
                    tabs = viewModel.getTabs();
                    tabLayoutPosition = viewModel.getCurrentTabIndex();
                    tabSelectedListener = viewModel.getTabSelectedListener();
                    hasMultipleTabs = viewModel.getHasMultipleTabs();
                } else {
                    tabLayoutPosition = 0;
                    hasMultipleTabs = false;
                    tabs = null;
                    tabSelectedListener = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= hasMultipleTabs ? 8388608L : 4194304L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the tab strip is removed from layout
                // when hasMultipleTabs is false.
                tabLayoutVisibility = hasMultipleTabs ? 0 : 8;
            } else {
                tabLayoutVisibility = 0;
                tabLayoutPosition = 0;
                tabs = null;
                tabSelectedListener = null;
            }
            // Entered when the header changes or either of its nested LiveData changes, since
            // phone number and subtitle are both reached through the header value. For example, a
            // subtitle-only emission sets 0x2000 and matches 0xe009.
            if ((dirtyFlags & 0xe009L) != 0L) {
                LiveData headerInfoData;
                if (viewModel != null) {
                    headerInfoData = viewModel.getHeaderData();
                } else {
                    headerInfoData = null;
                }
                // Moves slot 0's observer to the current header LiveData. Passing null drops
                // observation, and registration is what lets later emissions reach onFieldChange.
                updateLiveDataRegistration(0, headerInfoData);
                ProductsAndServicesHeaderUIModel headerInfo;
                if (headerInfoData != null) {
                    // Before the first emission the value is null, and every header-derived value
                    // below then becomes null.
                    headerInfo = (ProductsAndServicesHeaderUIModel) headerInfoData.getValue();
                } else {
                    headerInfo = null;
                }
                if ((dirtyFlags & 0xc009L) != 0L) {
                    LiveData phoneNumberData;
                    if (headerInfo != null) {
                        phoneNumberData = headerInfo.getPhoneNumberLiveData();
                    } else {
                        phoneNumberData = null;
                    }
                    // Re-registered on each header change because a new header object carries its
                    // own phone number LiveData.
                    updateLiveDataRegistration(3, phoneNumberData);
                    if (phoneNumberData != null) {
                        phoneNumber = (String) phoneNumberData.getValue();
                    } else {
                        phoneNumber = null;
                    }
                } else {
                    phoneNumber = null;
                }
                // The button configuration is a plain value on the header with no LiveData of its
                // own, so only a header change (bit 0x1) re-reads it.
                if ((dirtyFlags & 0xc001L) != 0L) {
                    ProductsAndServicesHeaderButtonConfiguration btnConfig;
                    if (headerInfo != null) {
                        btnConfig = headerInfo.getProductsAndServicesHeaderButton();
                    } else {
                        btnConfig = null;
                    }
                    if (btnConfig != null) {
                        buttonStyle = btnConfig.getButtonStyleProductsAndServices();
                        buttonTitle = btnConfig.getButtonTitle();
                        buttonDynamic = btnConfig.getHasAlternativeBottomLayout();
                    } else {
                        buttonDynamic = null;
                        buttonStyle = null;
                        buttonTitle = null;
                    }
                } else {
                    buttonDynamic = null;
                    buttonStyle = null;
                    buttonTitle = null;
                }
                if ((dirtyFlags & 0xe001L) != 0L) {
                    LiveData subtitleData;
                    if (headerInfo != null) {
                        subtitleData = headerInfo.getCurrentAmountLiveData();
                    } else {
                        subtitleData = null;
                    }
                    // Slot 13 follows the current header's amount LiveData, so a later emission
                    // from it alone triggers a subtitle rebind.
                    updateLiveDataRegistration(13, subtitleData);
                    if (subtitleData != null) {
                        subtitle = (String) subtitleData.getValue();
                    } else {
                        subtitle = null;
                    }
                } else {
                    subtitle = null;
                }
            } else {
                phoneNumber = null;
                subtitle = null;
                buttonDynamic = null;
                buttonStyle = null;
                buttonTitle = null;
            }
            long headerButtonFlags = dirtyFlags & 0xc002L;
            if (headerButtonFlags != 0L) {
                LiveData showHeaderButtonData;
                if (viewModel != null) {
                    showHeaderButtonData = viewModel.getShouldHeaderButton();
                } else {
                    showHeaderButtonData = null;
                }
                updateLiveDataRegistration(1, showHeaderButtonData);
                // safeUnbox maps a null Boolean to false, so a LiveData with no value yet hides
                // the header button.
                boolean showHeaderButton = ViewDataBinding.safeUnbox(showHeaderButtonData != null ? (Boolean) showHeaderButtonData.getValue() : null);
                if (headerButtonFlags != 0L) {
                    dirtyFlags |= showHeaderButton ? 524288L : 262144L;
                }
                if (!showHeaderButton) {
                    headerButtonVisibility = 8;
                } else {
                    headerButtonVisibility = 0;
                }
            } else {
                headerButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getHeaderTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long phoneNumberFlags = dirtyFlags & 0xc010L;
            if (phoneNumberFlags != 0L) {
                LiveData phoneNumberAvailableData;
                if (viewModel != null) {
                    phoneNumberAvailableData = viewModel.getPhoneNumberVisibility();
                } else {
                    phoneNumberAvailableData = null;
                }
                updateLiveDataRegistration(4, phoneNumberAvailableData);
                // Same null-to-false rule: with no value, statusText is set to GONE even if a
                // phone number exists.
                boolean phoneNumberAvailable = ViewDataBinding.safeUnbox(phoneNumberAvailableData != null ? (Boolean) phoneNumberAvailableData.getValue() : null);
                if (phoneNumberFlags != 0L) {
                    dirtyFlags |= phoneNumberAvailable ? 2097152L : 1048576L;
                }
                if (!phoneNumberAvailable) {
                    phoneNumberVisibility = 8;
                } else {
                    phoneNumberVisibility = 0;
                }
            } else {
                phoneNumberVisibility = 0;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData refreshStatusTextData;
                if (viewModel != null) {
                    refreshStatusTextData = viewModel.getRefreshMessage();
                } else {
                    refreshStatusTextData = null;
                }
                updateLiveDataRegistration(5, refreshStatusTextData);
                if (refreshStatusTextData != null) {
                    refreshStatusText = (String) refreshStatusTextData.getValue();
                } else {
                    refreshStatusText = null;
                }
            } else {
                refreshStatusText = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData refreshEnabledData;
                if (viewModel != null) {
                    refreshEnabledData = viewModel.getRefreshing();
                } else {
                    refreshEnabledData = null;
                }
                updateLiveDataRegistration(6, refreshEnabledData);
                // A null or false value leaves the refresh icon unclickable through the setOnClick
                // call below.
                refreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledData != null ? (Boolean) refreshEnabledData.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData headerTopPaddingData;
                if (viewModel != null) {
                    headerTopPaddingData = viewModel.getTopHeaderExtraSpace();
                } else {
                    headerTopPaddingData = null;
                }
                updateLiveDataRegistration(7, headerTopPaddingData);
                if (headerTopPaddingData != null) {
                    // Kept boxed; a null value is passed unchanged to setHeaderTopMargin.
                    headerTopPadding = (Integer) headerTopPaddingData.getValue();
                } else {
                    headerTopPadding = null;
                }
            } else {
                headerTopPadding = null;
            }
            long refreshStatusFlags = dirtyFlags & 0xc100L;
            if (refreshStatusFlags != 0L) {
                LiveData showRefreshStatusData;
                if (viewModel != null) {
                    showRefreshStatusData = viewModel.getRefreshStatusVisibility();
                } else {
                    showRefreshStatusData = null;
                }
                updateLiveDataRegistration(8, showRefreshStatusData);
                // One flag drives two views: headerImage and lastUpdatedText share
                // refreshStatusVisibility.
                boolean showRefreshStatus = ViewDataBinding.safeUnbox(showRefreshStatusData != null ? (Boolean) showRefreshStatusData.getValue() : null);
                if (refreshStatusFlags != 0L) {
                    dirtyFlags |= showRefreshStatus ? 131072L : 65536L;
                }
                if (!showRefreshStatus) {
                    refreshStatusVisibility = 8;
                } else {
                    refreshStatusVisibility = 0;
                }
            } else {
                refreshStatusVisibility = 0;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData noProductsMessageData;
                if (viewModel != null) {
                    noProductsMessageData = viewModel.getAppendedText();
                } else {
                    noProductsMessageData = null;
                }
                updateLiveDataRegistration(9, noProductsMessageData);
                if (noProductsMessageData != null) {
                    noProductsMessage = (String) noProductsMessageData.getValue();
                } else {
                    noProductsMessage = null;
                }
            } else {
                noProductsMessage = null;
            }
            long fullPageLoadingFlags = dirtyFlags & 0xc400L;
            if (fullPageLoadingFlags != 0L) {
                LiveData showFullPageLoadingData;
                if (viewModel != null) {
                    showFullPageLoadingData = viewModel.getHeaderLoading();
                } else {
                    showFullPageLoadingData = null;
                }
                updateLiveDataRegistration(10, showFullPageLoadingData);
                // Null counts as false. True gives contentLayout VISIBLE (0) and frameContainer
                // GONE (8); false gives the reverse, so exactly one of the two is shown.
                boolean showFullPageLoading = ViewDataBinding.safeUnbox(showFullPageLoadingData != null ? (Boolean) showFullPageLoadingData.getValue() : null);
                if (fullPageLoadingFlags != 0L) {
                    dirtyFlags |= showFullPageLoading ? 167772160L : 83886080L;
                }
                contentLayoutVisibility = showFullPageLoading ? 0 : 8;
                frameContainerVisibility = showFullPageLoading ? 8 : 0;
            } else {
                contentLayoutVisibility = 0;
                frameContainerVisibility = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData lastUpdatedTimeStampData;
                if (viewModel != null) {
                    lastUpdatedTimeStampData = viewModel.getLastRefreshTime();
                } else {
                    lastUpdatedTimeStampData = null;
                }
                updateLiveDataRegistration(11, lastUpdatedTimeStampData);
                if (lastUpdatedTimeStampData != null) {
                    lastUpdatedTimeStamp = (Long) lastUpdatedTimeStampData.getValue();
                } else {
                    lastUpdatedTimeStamp = null;
                }
            } else {
                lastUpdatedTimeStamp = null;
            }
            // 0xd000 is full invalidation, new view model, or slot 12's bit 0x1000.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData customHeaderData;
                if (viewModel != null) {
                    customHeaderData = viewModel.getHeaderView();
                } else {
                    customHeaderData = null;
                }
                updateLiveDataRegistration(12, customHeaderData);
                if (customHeaderData != null) {
                    customHeader = (ViewGroup) customHeaderData.getValue();
                } else {
                    customHeader = null;
                }
            } else {
                customHeader = null;
            }
        } else {
            // Reached only when no bit below 0x10000 is set; these defaults are never written to
            // views because every apply block below is skipped too.
            customHeader = null;
            title = null;
            buttonDynamic = null;
            subtitle = null;
            contentLayoutVisibility = 0;
            frameContainerVisibility = 0;
            phoneNumber = null;
            phoneNumberVisibility = 0;
            refreshStatusVisibility = 0;
            tabLayoutVisibility = 0;
            buttonTitle = null;
            refreshEnabled = false;
            buttonStyle = null;
            noProductsMessage = null;
            headerTopPadding = null;
            lastUpdatedTimeStamp = null;
            headerButtonVisibility = 0;
            tabLayoutPosition = 0;
            tabs = null;
            tabSelectedListener = null;
            refreshStatusText = null;
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // All three take possibly null values when the header or its button configuration is
            // missing.
            ProductsAndServicesAdaptersKt.applyBottomConstraints(this.contentLayout, buttonDynamic);
            TextViewBindingAdapter.setText(this.actionButton, buttonTitle);
            ProductsAndServicesAdaptersKt.styleHeaderButton(this.actionButton, buttonStyle);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xe001L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((0xd000L & dirtyFlags) != 0L) {
            // Places the custom header ViewGroup inside frameContainer, whose visibility is
            // governed separately by the loading flag at 0xc400.
            ProductsAndServicesAdaptersKt.setCustomHeader(this.frameContainer, customHeader);
        }
        if ((dirtyFlags & 0xc009L) != 0L) {
            // Text and visibility of statusText come from different slots, 3 and 4, and are
            // applied independently.
            TextViewBindingAdapter.setText(this.statusText, phoneNumber);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            this.statusText.setVisibility(phoneNumberVisibility);
        }
        if ((0xc100L & dirtyFlags) != 0L) {
            this.headerImage.setVisibility(refreshStatusVisibility);
            this.lastUpdatedText.setVisibility(refreshStatusVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // Sets the refresh icon's listener together with its clickable state, so
            // refreshEnabled false keeps clicks from reaching onViewClicked.
            ViewBindingAdapter.setOnClick(this.headerImage, mCallback1, refreshEnabled);
            this.lastUpdatedText.setEnableRefresh(refreshEnabled);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
            BindingAdapters.addTabSelectedListener(this.tabLayout, tabSelectedListener);
            // Receives the list, the view pager and the current index only on a view-model change
            // or a full invalidation.
            ProductsAndServicesAdaptersKt.setupTabs(this.viewPager, this.tabLayout, tabs, tabLayoutPosition);
        }
        if ((0x8000L & dirtyFlags) != 0L) {
            // Runs only on a full invalidation (bit 0x8000), not when the view model is replaced,
            // since the listener does not depend on the model.
            this.actionButton.setOnClickListener(mCallback2);
            LocalizationBindingAdapters.setTextFromKey(this.lastUpdatedText, "my_products_updatedlabel_justupdated", null);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.actionButton.setVisibility(headerButtonVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            // Placed after the localization key above, so in a full pass the refresh message is
            // applied to lastUpdatedText last.
            TextViewBindingAdapter.setText(this.lastUpdatedText, refreshStatusText);
        }
        if ((0xc800L & dirtyFlags) != 0L) {
            // Hands the possibly null time stamp to the relative-time view, which also received
            // refreshEnabled above.
            RelativeTimeBindingAdapter.bindReferenceTime(this.lastUpdatedText, lastUpdatedTimeStamp);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            ProductsAndServicesAdaptersKt.setHeaderTopMargin(this.appBarLayout, headerTopPadding);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyStateText, noProductsMessage);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            ProductsAndServicesViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onHeaderButtonClick(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            ProductsAndServicesViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onRefreshClick();
            }
        }
    }
}

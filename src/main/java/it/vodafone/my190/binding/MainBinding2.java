/*
 * Drives the main screen header from an AppViewModel and a MainPresenter, both of which expose
 * LiveData. The low bits of dirtyFlags mark changed inputs: 0x1 to 0x400 for the eleven observed
 * LiveData slots (local field ids 0 to 10), 0x800 for the view model, 0x1000 for the presenter and
 * 0x2000 for a full rebind. executeBindings reads each affected LiveData and re-registers it so
 * later changes come back through onFieldChange. It also sets higher bits in its local copy of the
 * flags to record which way a condition went, and later steps compute only the values that branch
 * needs. Clicks on the menu icon and the account container return through onItemClick to the view
 * model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.presentation.main.MainPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class MainBinding2 extends MainBindingBase implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions. The toolbar, the header container and the toolbar
     * background land in slots 9, 10 and 11, so the base class fields still receive them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener accountClickCallback;
    private final android.view.View.OnClickListener menuClickCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2000.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.toolbar_background, 11);
    }

    public MainBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root layout, 1 to 8 are views with expressions, and 9 to 11 are
        // the id-only views from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData slots that onFieldChange handles. Slot order differs from
        // field order: logo is slot 7 and menuIcon slot 1, cast to match MainBindingBase's
        // parameter order.
        super(bindingComponent, root, 11, (ImageView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[10], (TextView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[4], (MyVodafoneTextView) bindings[8], (Toolbar) bindings[9], (ImageView) bindings[11], (MyVodafoneTextView) bindings[5], (MyVodafoneTextView) bindings[6]);
        this.logo.setTag(null);
        this.menuIcon.setTag(null);
        this.title.setTag(null);
        this.simIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountContainer.setTag(null);
        this.subtitle.setTag(null);
        this.simNumber.setTag(null);
        this.simName.setTag(null);
        setRootTag(root);
        // listeners
        accountClickCallback = new ItemClickListener(this, 2);
        menuClickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the single bit 0x2000 stands for every input, and each mask
            // in executeBindings includes it.
            dirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the binding variable id for viewModel and 23 for presenter. Other ids return
        // false.
        if (12 == variableId) {
            setViewModel((AppViewModel) variable);
        }
        else if (23 == variableId) {
            setPresenter((MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x800 is part of every mask for view-model-derived values (0x284c, 0x2804 and
            // 0x2840).
            dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1000 is part of the presenter mask 0x37b3 and of every presenter sub-mask
            // taken from it.
            dirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings.
        // Slots 0 and 1 both receive what presenter.getEnvironmentInfo() returns: slot 0 in the
        // typed-logo branch and slot 1 in the has-info check.
        switch (localFieldId) {
        case 0 :
            return onChangeSimInfo((androidx.lifecycle.LiveData<EnvironmentInfo>) object, fieldId);
        case 1 :
            return onChangeSimInfoState((androidx.lifecycle.LiveData<EnvironmentInfo>) object, fieldId);
        case 2 :
            return onChangeMenuVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeAccountVisible((LiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeLogoUrl((LiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeDefaultLogoUrl((LiveData<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        case 7 :
            return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 8 :
            return onChangeSimName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 9 :
            return onChangeSimNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 10 :
            return onChangeFingerprintAvailable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSimInfo(androidx.lifecycle.LiveData<EnvironmentInfo> simInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks the slot dirty and returns true. Any
        // other field id returns false and marks nothing. Every handler below follows the same
        // pattern with its own bit.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimInfoState(androidx.lifecycle.LiveData<EnvironmentInfo> simInfoState, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuVisible(androidx.lifecycle.LiveData<java.lang.Boolean> menuVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountVisible(LiveData<Boolean> accountVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogoUrl(LiveData<java.lang.String> logoUrl, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultLogoUrl(LiveData<java.lang.String> defaultLogoUrl, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> count, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimName(androidx.lifecycle.LiveData<java.lang.String> simName, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimNumber(androidx.lifecycle.LiveData<java.lang.String> simNumber, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFingerprintAvailable(LiveData<Boolean> fingerprintAvailable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves any bit set meanwhile for the next pass.
        // Higher bits OR'd in below live only in this local copy.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppViewModel viewModel = this.viewModel;
        MainPresenter presenter = this.presenter;
        androidx.lifecycle.LiveData<Boolean> viewModelMenuVisible;
        Boolean viewModelMenuVisibleValue;
        int menuIconVisibility;
        int simIconVisibility;
        boolean accountVisible;
        androidx.lifecycle.LiveData<? extends java.lang.CharSequence> viewModelTitle;
        java.lang.CharSequence viewModelTitleValue;

        // 0x284c combines a full rebind, the view model, the title, accountVisible and
        // menuVisible, which are the inputs of every view-model value.
        if ((dirtyFlags & 0x284cL) != 0L) {
            // 0x2804 means a full rebind, a new view model or a menuVisible change.
            long menuFlags = dirtyFlags & 0x2804L;
            if (menuFlags != 0L) {
                if (viewModel != null) {
                    viewModelMenuVisible = viewModel.getMenuVisible();
                } else {
                    viewModelMenuVisible = null;
                }
                // Re-registering slot 2 follows the view model's current LiveData, or stops
                // observing when it is null.
                updateLiveDataRegistration(2, viewModelMenuVisible);
                if (viewModelMenuVisible != null) {
                    viewModelMenuVisibleValue = viewModelMenuVisible.getValue();
                } else {
                    viewModelMenuVisibleValue = null;
                }
                // safeUnbox turns a null value into false, so a missing menu flag hides the menu
                // icon and shows the SIM icon.
                boolean menuVisible = ViewDataBinding.safeUnbox(viewModelMenuVisibleValue);
                if (menuFlags != 0L) {
                    if (menuVisible) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Example: menuVisible true gives menuIcon VISIBLE and simIcon GONE; false gives
                // the reverse.
                menuIconVisibility = menuVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                simIconVisibility = menuVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                // Placeholder zeros. The icons receive visibilities only under mask 0x2804, which
                // is exactly when the branch above computed them.
                menuIconVisibility = 0;
                simIconVisibility = 0;
                viewModelMenuVisible = null;
                viewModelMenuVisibleValue = null;
            }
            LiveData<Boolean> viewModelAccountVisible;
            if (viewModel != null) {
                viewModelAccountVisible = viewModel.getAccountVisible();
            } else {
                viewModelAccountVisible = null;
            }
            updateLiveDataRegistration(3, viewModelAccountVisible);
            // accountVisible is true only for a non-null true value. It feeds the account
            // container decision further down through bit 0x800000000.
            accountVisible = ViewDataBinding.safeUnbox(viewModelAccountVisible != null ? viewModelAccountVisible.getValue() : null);
            if ((dirtyFlags & 0x284cL) != 0L) {
                if (accountVisible) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // 0x2840 means a full rebind, a new view model or a title change. The title LiveData
            // is registered in slot 6.
            if ((dirtyFlags & 0x2840L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(6, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
                viewModelTitle = null;
            }
        } else {
            viewModelTitleValue = null;
            menuIconVisibility = 0;
            simIconVisibility = 0;
            accountVisible = false;
            viewModelTitle = null;
            viewModelMenuVisible = null;
            viewModelMenuVisibleValue = null;
        }

        boolean hasEnvironmentInfo;
        java.lang.Integer presenterSimCountValue;
        java.lang.String presenterSimNameValue;
        boolean hasSimCount;
        int rootVisibility;
        java.lang.String presenterSimNumberValue;
        // 0x37b3 gathers every presenter input: full rebind, presenter, environment info slots 0
        // and 1, both logo URLs, count, SIM name, SIM number and fingerprint.
        if ((dirtyFlags & 0x37b3L) != 0L) {
            // 0x3033 holds the logo's inputs: full rebind, presenter, both environment info slots
            // and both logo URL slots.
            long environmentFlags = dirtyFlags & 0x3033L;
            if (environmentFlags != 0L) {
                androidx.lifecycle.LiveData<EnvironmentInfo> presenterEnvironmentInfo;
                if (presenter != null) {
                    presenterEnvironmentInfo = presenter.getEnvironmentInfo();
                } else {
                    presenterEnvironmentInfo = null;
                }
                updateLiveDataRegistration(1, presenterEnvironmentInfo);
                // Only whether the environment info value is non-null matters here. The value
                // itself is read again in the typed-logo branch.
                hasEnvironmentInfo = (presenterEnvironmentInfo != null ? presenterEnvironmentInfo.getValue() : null) != null;
                if (environmentFlags != 0L) {
                    // True sets 0x8000000 and 0x20000000, which open the typed-logo and typed-URL
                    // branches. False sets 0x4000000 and 0x10000000, and 0x10000000 opens the
                    // default-URL branch.
                    if (hasEnvironmentInfo) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                hasEnvironmentInfo = false;
            }
            // 0x3080 covers the count. A non-null count value sets 0x80000, so the comparison with
            // one runs only for a real number.
            long countFlags = dirtyFlags & 0x3080L;
            if (countFlags != 0L) {
                androidx.lifecycle.LiveData<java.lang.Integer> presenterSimCount;
                if (presenter != null) {
                    presenterSimCount = presenter.getSimCount();
                } else {
                    presenterSimCount = null;
                }
                updateLiveDataRegistration(7, presenterSimCount);
                if (presenterSimCount != null) {
                    presenterSimCountValue = presenterSimCount.getValue();
                } else {
                    presenterSimCountValue = null;
                }
                hasSimCount = presenterSimCountValue != null;
                if (countFlags != 0L) {
                    if (hasSimCount) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                presenterSimCountValue = null;
                hasSimCount = false;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                androidx.lifecycle.LiveData<java.lang.String> presenterSimName;
                if (presenter != null) {
                    presenterSimName = presenter.getSimName();
                } else {
                    presenterSimName = null;
                }
                // Slot 8 follows the SIM name and slot 9 the SIM number below. Each value goes
                // straight to its text view.
                updateLiveDataRegistration(8, presenterSimName);
                if (presenterSimName != null) {
                    presenterSimNameValue = presenterSimName.getValue();
                } else {
                    presenterSimNameValue = null;
                }
            } else {
                presenterSimNameValue = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                androidx.lifecycle.LiveData<java.lang.String> presenterSimNumber;
                if (presenter != null) {
                    presenterSimNumber = presenter.getSimNumber();
                } else {
                    presenterSimNumber = null;
                }
                updateLiveDataRegistration(9, presenterSimNumber);
                if (presenterSimNumber != null) {
                    presenterSimNumberValue = presenterSimNumber.getValue();
                } else {
                    presenterSimNumberValue = null;
                }
            } else {
                presenterSimNumberValue = null;
            }
            // 0x3400 covers fingerprint availability. The presenter's fingerprintAvailable field
            // is read directly, and a null or false value hides the whole root layout.
            long fingerprintFlags = dirtyFlags & 0x3400L;
            if (fingerprintFlags != 0L) {
                LiveData<Boolean> presenterFingerprintAvailable;
                if (presenter != null) {
                    presenterFingerprintAvailable = presenter.fingerprintAvailable;
                } else {
                    presenterFingerprintAvailable = null;
                }
                updateLiveDataRegistration(10, presenterFingerprintAvailable);
                boolean fingerprintAvailable = ViewDataBinding.safeUnbox(presenterFingerprintAvailable != null ? presenterFingerprintAvailable.getValue() : null);
                if (fingerprintFlags != 0L) {
                    if (fingerprintAvailable) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                rootVisibility = fingerprintAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
            presenterSimNumberValue = null;
            presenterSimNameValue = null;
            hasEnvironmentInfo = false;
            presenterSimCountValue = null;
            hasSimCount = false;
        }

        int logoPlaceholder;
        String logoUrl;
        // Runs only when environment info was present, through bit 0x8000000 or 0x20000000.
        if ((dirtyFlags & 0x28000000L) != 0L) {
            androidx.lifecycle.LiveData<EnvironmentInfo> presenterEnvironmentInfo;
            if (presenter != null) {
                presenterEnvironmentInfo = presenter.getEnvironmentInfo();
            } else {
                presenterEnvironmentInfo = null;
            }
            updateLiveDataRegistration(0, presenterEnvironmentInfo);
            EnvironmentInfo environmentInfo;
            if (presenterEnvironmentInfo != null) {
                environmentInfo = presenterEnvironmentInfo.getValue();
            } else {
                environmentInfo = null;
            }
            java.lang.String environmentType;
            if (environmentInfo != null) {
                environmentType = environmentInfo.getType();
            } else {
                environmentType = null;
            }
            long simTypeFlags = dirtyFlags & 0x8000000L;
            if (simTypeFlags != 0L) {
                boolean isSimType;
                if (environmentType != null) {
                    // The comparison ignores case, so "SIM" and "Sim" also match.
                    isSimType = environmentType.equalsIgnoreCase("sim");
                } else {
                    isSimType = false;
                }
                if (simTypeFlags != 0L) {
                    if (isSimType) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: type "sim" picks ic_menu_swapsim_device; any other type, or none, picks
                // ic_sim_home.
                logoPlaceholder = isSimType ? R.drawable.ic_menu_swapsim_device : R.drawable.ic_sim_home;
            } else {
                logoPlaceholder = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                LiveData<String> presenterLogoUrl;
                if (presenter != null) {
                    // The URL LiveData depends on the environment type, so it is fetched again on
                    // each pass, and slot 4 is re-registered to follow the returned instance.
                    presenterLogoUrl = presenter.getLogoUrl(environmentType);
                } else {
                    presenterLogoUrl = null;
                }
                updateLiveDataRegistration(4, presenterLogoUrl);
                if (presenterLogoUrl != null) {
                    logoUrl = presenterLogoUrl.getValue();
                } else {
                    logoUrl = null;
                }
            } else {
                logoUrl = null;
            }
        } else {
            logoUrl = null;
            logoPlaceholder = 0;
        }

        boolean simCountAboveOne;
        // Bit 0x80000 is set only for a non-null count. Example: 3 gives true, while 1 or 0 give
        // false.
        if ((dirtyFlags & 0x80000L) != 0L) {
            simCountAboveOne = ViewDataBinding.safeUnbox(presenterSimCountValue) > 1;
        } else {
            simCountAboveOne = false;
        }

        boolean menuHidden;
        // Bit 0x800000000 is set only when accountVisible was true. menuHidden is then the
        // negation of the menu flag, re-read here with slot 2 registered again.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                viewModelMenuVisible = viewModel.getMenuVisible();
            }
            updateLiveDataRegistration(2, viewModelMenuVisible);
            boolean menuVisible = ViewDataBinding.safeUnbox(viewModelMenuVisible != null ? viewModelMenuVisible.getValue() : viewModelMenuVisibleValue);
            if ((dirtyFlags & 0x2804L) != 0L) {
                if (menuVisible) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            menuHidden = !menuVisible;
        } else {
            menuHidden = false;
        }

        String defaultLogoUrl;
        // Runs only when environment info was missing. Passing an empty type asks the presenter
        // for the URL used as the default logo.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            LiveData<String> presenterDefaultLogoUrl;
            if (presenter != null) {
                presenterDefaultLogoUrl = presenter.getLogoUrl("");
            } else {
                presenterDefaultLogoUrl = null;
            }
            updateLiveDataRegistration(5, presenterDefaultLogoUrl);
            if (presenterDefaultLogoUrl != null) {
                defaultLogoUrl = presenterDefaultLogoUrl.getValue();
            } else {
                defaultLogoUrl = null;
            }
        } else {
            defaultLogoUrl = null;
        }

        long subtitleFlags = dirtyFlags & 0x3080L;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            // A null count forces false, so the subtitle stays hidden.
            if (!hasSimCount) {
                simCountAboveOne = false;
            }
            if (subtitleFlags != 0L) {
                if (simCountAboveOne) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            // Example: count 2 gives a VISIBLE subtitle with text "2"; count 1 or a null count
            // gives GONE and null text.
            subtitleVisibility = simCountAboveOne ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            simCountAboveOne = false;
            subtitleVisibility = 0;
        }

        // without environment info the default logo is shown
        if ((dirtyFlags & 0x3033L) != 0L) {
            // Missing info replaces the placeholder with ic_menu_swapsim_device and the URL with
            // the default LiveData's value. With info present, the typed placeholder and URL
            // computed above stay.
            if (!hasEnvironmentInfo) {
                logoPlaceholder = R.drawable.ic_menu_swapsim_device;
            }
            if (!hasEnvironmentInfo) {
                logoUrl = defaultLogoUrl;
            }
        } else {
            // These zeros apply only when mask 0x3033 is clear, which is the same guard as the
            // loadImage call, so they never reach the logo.
            logoUrl = null;
            logoPlaceholder = 0;
        }

        long accountFlags = dirtyFlags & 0x284cL;
        if (accountFlags != 0L) {
            // Without accountVisible the menu state is ignored. A true menuHidden sets 0x8000,
            // which triggers the title read below.
            if (!accountVisible) {
                menuHidden = false;
            }
            if (accountFlags != 0L) {
                if (menuHidden) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            menuHidden = false;
        }

        // Set only when the count is above one (bit 0x2000000), using the Integer's decimal text.
        String simCountText = (dirtyFlags & 0x2000000L) != 0L && presenterSimCountValue != null ? presenterSimCountValue.toString() : null;

        boolean titleEmpty;
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(6, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = viewModelTitle.getValue();
            }
            // TextUtils.isEmpty is true for both a null and a zero-length title.
            titleEmpty = TextUtils.isEmpty(viewModelTitleValue);
        } else {
            titleEmpty = false;
        }

        long accountVisibilityFlags = dirtyFlags & 0x284cL;
        int accountContainerVisibility;
        if (accountVisibilityFlags != 0L) {
            // Combined rule: the container is VISIBLE only when accountVisible is true,
            // menuVisible is false and the title is empty. Example: true, false and "" give
            // VISIBLE; the same with title "Home" gives GONE.
            if (!menuHidden) {
                titleEmpty = false;
            }
            if (accountVisibilityFlags != 0L) {
                if (titleEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            accountContainerVisibility = titleEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            accountContainerVisibility = 0;
        }

        long subtitleTextFlags = dirtyFlags & 0x3080L;
        // The subtitle shows the count text only when there is more than one SIM, otherwise null.
        String subtitleText = subtitleTextFlags != 0L ? simCountAboveOne ? simCountText : null : null;

        if ((dirtyFlags & 0x3033L) != 0L) {
            // The placeholder resource id is passed alongside the URL.
            it.vodafone.my190.BindingUtils.loadImage(this.logo, logoUrl, logoPlaceholder);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.menuIcon.setOnClickListener(menuClickCallback);
            this.accountContainer.setOnClickListener(accountClickCallback);
        }
        if ((dirtyFlags & 0x2804L) != 0L) {
            this.menuIcon.setVisibility(menuIconVisibility);
            this.simIcon.setVisibility(simIconVisibility);
        }
        if ((dirtyFlags & 0x2840L) != 0L) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x284cL) != 0L) {
            this.accountContainer.setVisibility(accountContainerVisibility);
        }
        // Text and visibility are set together because both derive from the count under the same
        // mask.
        if (subtitleTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            TextViewBindingAdapter.setText(this.simNumber, presenterSimNumberValue);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            TextViewBindingAdapter.setText(this.simName, presenterSimNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The position is the id each ItemClickListener received in the constructor. Any other
        // position does nothing.
        switch(position) {
        case 2: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AppViewModel viewModel = this.viewModel;



            // The view model is read at click time, so the latest one set receives the click. A
            // null view model ignores it.
            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {


                viewModel.onAccountClick();
            }
            break;
        }
        case 1: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AppViewModel viewModel = this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {


                viewModel.onMenuClick();
            }
            break;
        }
        }
    }
}

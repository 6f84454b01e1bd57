/*
 * Binds one bottom-bar tab item. From a LiveData of MenuItem2 it loads the icon, sets the label
 * and dims inactive tabs. It marks the tab selected when its name matches the main presenter's
 * selected-tab value, and for the tab named "NOTIFICATIONS" it shows a positive counter from the
 * AppViewModel. Setters and LiveData callbacks set bits in mDirtyFlags; executeBindings takes and
 * clears them under the lock, derives higher bits recording which branches apply, and writes only
 * the views whose inputs changed. Three LiveData slots are observed: 0 tab data, 1 counter, 2
 * selected tab.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;

public class NotificationItemBinding2 extends BottomNavigationViewItemBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener built once with this binding as its ItemClickCallback and id 1;
     * executeBindings attaches it to the root.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Input bits: 0x1 tab data, 0x2 counter value, 0x4 selected tab, 0x8 presenter, 0x10 listener,
     * 0x20 main presenter, 0x40 full refresh. Higher bits exist only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps 4 views (the root at slot 0 plus three children); no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots used with updateLiveDataRegistration below.
        super(bindingComponent, root, 3
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full rebind can attach it to the root.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask in executeBindings includes 0x40, so
                // the next pass recomputes every view.
                mDirtyFlags = 0x40L;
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
        // Each known variable id goes to its setter and an unknown id returns false. A value of
        // the wrong type for its id throws ClassCastException at the cast.
        if (15 == variableId) {
            setTabData((androidx.lifecycle.LiveData<it.vodafone.my190.model.net.menu.dto.MenuItem2>) variable);
        }
        else if (2 == variableId) {
            setTabPresenter((AnchorPresenter) variable);
        }
        else if (12 == variableId) {
            setTabListener((AppViewModel) variable);
        }
        else if (23 == variableId) {
            setMainPresenter((MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabData(androidx.lifecycle.LiveData<MenuItem2> TabData) {
        // Registers the new LiveData in slot 0 before storing it, so later value changes call
        // onChangeTabData and set bit 0x1 again.
        updateLiveDataRegistration(0, TabData);
        this.mTabData = TabData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTabPresenter(AnchorPresenter TabPresenter) {
        // The presenter is read only in onItemClick. Bit 0x8 is in no mask in executeBindings, so
        // setting it writes no view.
        this.mTabPresenter = TabPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTabListener(AppViewModel TabListener) {
        // Bit 0x10 recomputes the counter text and its visibility, both of which read getCounter()
        // from this listener.
        this.mTabListener = TabListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMainPresenter(MainPresenter MainPresenter) {
        // Bit 0x20 recomputes selection, which reads this presenter's selectedTab LiveData.
        this.mMainPresenter = MainPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 tab data, 1 counter, 2 selected
        // tab. Returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTabData((androidx.lifecycle.LiveData<MenuItem2>) object, fieldId);
            case 1 :
                return onChangeCounterI((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSelectedTab((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabData(androidx.lifecycle.LiveData<MenuItem2> TabData, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and causes no
        // rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounterI(androidx.lifecycle.LiveData<java.lang.Integer> CounterI, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedTab(androidx.lifecycle.LiveData<java.lang.String> SelectedTab, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<MenuItem2> tabData = mTabData;
        AppViewModel tabListener = mTabListener;
        MainPresenter mainPresenter = mMainPresenter;
        String label = null;
        MenuItem2 tabDataValue;
        boolean tabDataNull;
        boolean hasTabData;
        String iconUrl;
        int iconVisibility;
        // 0x77 is every input bit except the presenter's. The tab value is read once here and
        // reused by the later branches.
        if ((dirtyFlags & 0x77L) != 0) {
            if (tabData != null) {
                tabDataValue = tabData.getValue();
            } else {
                tabDataValue = null;
            }
            // 0x41 means tab data changed or a full refresh. With no tab value, the icon and label
            // become INVISIBLE, which keeps their space in the row.
            if ((dirtyFlags & 0x41L) != 0) {
                if (tabDataValue != null) {
                    iconUrl = tabDataValue.getIconUrl();
                } else {
                    iconUrl = null;
                }
                tabDataNull = tabDataValue == null;
                if (tabDataNull) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                }
                if (tabDataNull) {
                    iconVisibility = View.INVISIBLE;
                } else {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                iconUrl = null;
                iconVisibility = 0;
                tabDataNull = false;
            }
            // Each derived bit below is set only when its own input mask is dirty. For example,
            // under 0x53 a present tab sets 0x100000, which later gates the NOTIFICATIONS name
            // check.
            hasTabData = tabDataValue != null;
            if ((dirtyFlags & 0x41L) != 0) {
                if (hasTabData) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x53L) != 0) {
                if (hasTabData) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x65L) != 0) {
                if (hasTabData) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            tabDataValue = null;
            iconUrl = null;
            iconVisibility = 0;
            hasTabData = false;
            tabDataNull = false;
        }

        androidx.lifecycle.LiveData<Integer> counter;
        Integer counterValue;
        boolean hasCounterValue;
        // 0x52 means counter, listener or full refresh. The counter LiveData is taken from the
        // listener and registered in slot 1, so its later changes return through onChangeCounterI;
        // bit 0x1000 records a non-null value.
        if ((dirtyFlags & 0x52L) != 0) {
            if (tabListener != null) {
                counter = tabListener.getCounter();
            } else {
                counter = null;
            }
            updateLiveDataRegistration(1, counter);
            if (counter != null) {
                counterValue = counter.getValue();
            } else {
                counterValue = null;
            }
            hasCounterValue = counterValue != null;
            if (hasCounterValue) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            counter = null;
            counterValue = null;
            hasCounterValue = false;
        }

        String labelText;
        boolean labelNull;
        String tabName;
        boolean isNotificationsTab;
        boolean disabled;
        // 0x80510000 joins the derived bits that need fields of the tab value: label (0x10000),
        // name (0x100000 or 0x400000), and the disabled flag (0x80000000, set only for a present
        // value).
        if ((dirtyFlags & 0x80510000L) != 0) {
            if (tabData != null) {
                tabDataValue = tabData.getValue();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (tabDataValue != null) {
                    labelText = tabDataValue.getLabel();
                } else {
                    labelText = null;
                }
                labelNull = labelText == null;
                if (labelNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                labelText = null;
                labelNull = false;
            }
            if ((dirtyFlags & 0x500000L) != 0) {
                if (tabDataValue != null) {
                    tabName = tabDataValue.getName();
                } else {
                    tabName = null;
                }
                // Only the counter branch needs this exact, case-sensitive comparison; the name is
                // also kept for the selection check below.
                if ((dirtyFlags & 0x100000L) != 0 && tabName != null) {
                    isNotificationsTab = tabName.equals("NOTIFICATIONS");
                } else {
                    isNotificationsTab = false;
                }
            } else {
                tabName = null;
                isNotificationsTab = false;
            }
            if ((dirtyFlags & 0x80000000L) != 0 && tabDataValue != null) {
                disabled = tabDataValue.isDisabled();
            } else {
                disabled = false;
            }
        } else {
            labelText = null;
            tabName = null;
            isNotificationsTab = false;
            disabled = false;
            labelNull = false;
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            if (tabListener != null) {
                counter = tabListener.getCounter();
            }
            updateLiveDataRegistration(1, counter);
            if (counter != null) {
                counterValue = counter.getValue();
            }
        }

        boolean selected;
        // 0x400000 is set only when a tab value exists and a selection input changed. The
        // selected-tab LiveData is registered in slot 2 and compared with this tab's name. For
        // example, "A" against name "A" gives true, and a null selected value gives false.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.lifecycle.LiveData<String> selectedTab;
            if (mainPresenter != null) {
                selectedTab = mainPresenter.selectedTab;
            } else {
                selectedTab = null;
            }
            updateLiveDataRegistration(2, selectedTab);
            String selectedTabName;
            if (selectedTab != null) {
                selectedTabName = selectedTab.getValue();
            } else {
                selectedTabName = null;
            }
            if (selectedTabName != null) {
                selected = selectedTabName.equals(tabName);
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }

        // safeUnbox turns a null Integer into 0, so with no counter value the text is "0", and a
        // value of 7 gives "7". The text is set even on tabs where the counter stays hidden.
        String counterText = (dirtyFlags & 0x52L) != 0 ? String.valueOf(safeUnbox(hasCounterValue ? counterValue : null)) : null;

        if ((dirtyFlags & 0x53L) != 0) {
            // A missing tab value forces the NOTIFICATIONS check here, and the selection below, to
            // false.
            if (!hasTabData) {
                isNotificationsTab = false;
            }
            if (isNotificationsTab) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        } else {
            isNotificationsTab = false;
        }
        if ((dirtyFlags & 0x65L) != 0) {
            if (!hasTabData) {
                selected = false;
            }
        } else {
            selected = false;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A missing tab value counts as disabled. Only the not-disabled bit 0x2000 lets the
            // action URL be read next.
            if (tabDataNull) {
                disabled = true;
            }
            if (disabled) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            disabled = false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (labelNull) {
                labelText = null;
            }
        } else {
            labelText = null;
        }

        String actionUrl;
        boolean actionMissing;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (tabDataValue != null) {
                actionUrl = tabDataValue.getActionUrl();
            } else {
                actionUrl = null;
            }
            // actionMissing covers only a null URL; an empty string is caught by the
            // TextUtils.isEmpty check further down.
            actionMissing = actionUrl == null;
        } else {
            actionUrl = null;
            actionMissing = false;
        }

        boolean showCounter;
        // 0x400 is set only for the NOTIFICATIONS tab. The counter shows when its value is above
        // 0, with a null value counting as 0.
        if ((dirtyFlags & 0x400L) != 0) {
            if (tabListener != null) {
                counter = tabListener.getCounter();
            }
            updateLiveDataRegistration(1, counter);
            showCounter = safeUnbox(counter != null ? counter.getValue() : counterValue) > 0;
        } else {
            showCounter = false;
        }

        int counterVisibility;
        if ((dirtyFlags & 0x53L) != 0) {
            if (!isNotificationsTab) {
                showCounter = false;
            }
            if (showCounter) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            // GONE removes the counter from the layout. For example, NOTIFICATIONS with value 3
            // shows it, while value 0 or any other tab hides it.
            counterVisibility = showCounter ? View.VISIBLE : View.GONE;
        } else {
            counterVisibility = 0;
        }

        // A disabled tab is treated as having no action, and the label is shown only when a tab
        // value exists.
        if ((dirtyFlags & 0x41L) != 0) {
            if (disabled) {
                actionMissing = true;
            }
            if (hasTabData) {
                label = labelText;
            }
            if (actionMissing) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
        } else {
            label = null;
            actionMissing = false;
        }

        boolean inactive;
        // Reached only for an enabled tab whose URL is non-null, so inactive here means the URL is
        // the empty string.
        if ((dirtyFlags & 0x20000000L) != 0) {
            inactive = TextUtils.isEmpty(tabDataValue != null ? tabDataValue.getActionUrl() : actionUrl);
        } else {
            inactive = false;
        }

        float alpha;
        // Inactive covers no tab value, a disabled tab, or a null or empty action URL. An enabled
        // tab with a non-empty URL keeps alpha 1.0.
        if ((dirtyFlags & 0x41L) != 0) {
            if (actionMissing) {
                inactive = true;
            }
            if (inactive) {
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x8000000L;
            }
            // inactive tabs are dimmed; a tap on one still reaches the presenter
            alpha = inactive ? 0.4f : 1.0f;
        } else {
            alpha = 0.0f;
        }

        if ((dirtyFlags & 0x65L) != 0) {
            this.mboundView0.setSelected(selected);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener goes on the root only on a full rebind; the label is not made
            // clickable, so taps on it reach the root.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // titleView carries the counter text; its visibility is set separately under 0x53.
            TextViewBindingAdapter.setText(this.titleView, counterText);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.titleView.setVisibility(counterVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The icon URL is null when there is no tab value, and loadImage receives it
            // unchanged.
            BindingUtils.loadImage(this.iconView, iconUrl);
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(iconVisibility);
            // View.setAlpha exists only from API level 11, so older builds skip the dimming.
            if(getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(alpha);
                this.labelView.setAlpha(alpha);
            }
        }
    }

    /**
     * Copies the fields to locals, then opens the tab through the presenter only when both the
     * presenter and the tab LiveData are set. The LiveData's current value may still be null and
     * is passed along with true; position and view are not read.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // tabPresenter
        AnchorPresenter tabPresenter = mTabPresenter;
        // tabData
        androidx.lifecycle.LiveData<MenuItem2> tabData = mTabData;
        // tabPresenter != null
        boolean tabPresenterJavaLangObjectNull = false;
        // tabData != null
        boolean tabDataJavaLangObjectNull = false;

        tabPresenterJavaLangObjectNull = (tabPresenter) != (null);
        tabDataJavaLangObjectNull = (tabData) != (null);
        if (tabPresenterJavaLangObjectNull) {
            if (tabDataJavaLangObjectNull) {
                tabPresenter.openFromBottomBar(tabData.getValue(), true);
            }
        }
    }
}

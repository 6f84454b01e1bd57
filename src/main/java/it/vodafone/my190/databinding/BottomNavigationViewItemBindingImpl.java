/*
 * Binds one bottom-navigation item. A menu entry held in LiveData drives the icon, the subtitle,
 * and their alpha and visibility. A presenter supplies a notification count, shown as a badge, and
 * a selected-page id that marks the item as selected. The data, handler and presenter setters and
 * the LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, derives further bits for each
 * intermediate value, and writes only the views whose bits are set. A tap on the root goes through
 * _internalCallbackOnClick to the anchor click handler with the current entry.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.utils.BindingUtilsKt;

/**
 * Implements OnClickListener.Listener so the listener created with source id 1 calls back into
 * _internalCallbackOnClick; sourceId is never checked because that is the only listener built
 * here.
 */
public class BottomNavigationViewItemBindingImpl extends BottomNavigationViewItemBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are passed to mapBindings as null, so the bindings array holds only the
     * four views the private constructor casts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * One listener instance, built in the constructor and attached to the root only when bit 0x40
     * (a full rebind) is pending.
     */
    private final View.OnClickListener onClickListener;

    public BottomNavigationViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four views into an array: index 0 is the root ConstraintLayout, 1 the icon, 2 the
        // label and 3 the subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomNavigationViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three LiveData observer slots: 0 for the notification count, 1 for the
        // menu entry data and 2 for the selected page, as onFieldChange maps them.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        // Marks the root as belonging to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        // Schedules the first bind; invalidateAll sets only bit 0x40, which every base mask in
        // executeBindings (0x67, 0x61, 0x63, 0x66, 0x42, 0x40) includes, so the first pass
        // computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x40 alone stands for everything, and it is
                // the only bit that attaches the click listener.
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
        // Dispatches by variable id: 13 event manager, 30 data, 6 anchor click handler, 60
        // presenter. Any other id returns false; an object of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (13 == variableId) {
                setEventManager((LiveEventManager) variable);
            }
            else if (30 == variableId) {
                setData((LiveData) variable);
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

    @Override
    public void setEventManager(LiveEventManager EventManager) {
        // Only stores the manager: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mEventManager.
        this.mEventManager = EventManager;
    }

    @Override
    public void setData(LiveData Data) {
        // Points observer slot 1 at the new LiveData, replacing whatever it watched before, so
        // later value changes reach onChangeMenuData and set 0x2 again.
        updateLiveDataRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes executeBindings recompute icon, subtitle, alpha, visibility, badge and
            // selection, but not the count text (mask 0x61).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setAnchorClickHandler(AnchorClickHandler AnchorClickHandler) {
        // Bit 0x10 is in none of the masks in executeBindings, so a new handler changes no view;
        // it is read only when the item is tapped.
        this.mAnchorClickHandler = AnchorClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MainPresenter Presenter) {
        // Bit 0x20 falls in masks 0x61, 0x63 and 0x66, so the count text, badge and selection are
        // recomputed, fetching the count and selected-page LiveData afresh from the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each slot turns a change
        // of its LiveData into one dirty bit, and a true result makes the binding rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCountData((LiveData) object, fieldId);
            case 1 :
                return onChangeMenuData((LiveData) object, fieldId);
            case 2 :
                return onChangeSelectedPage((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountData(LiveData CountData, int fieldId) {
        // Only BR._all marks the count as changed; any other field id returns false and leaves the
        // flags alone.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuData(LiveData MenuData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedPage(MutableLiveData SelectedPage, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // anchorClickHandler
        AnchorClickHandler anchorClickHandler = mAnchorClickHandler;
        // data
        LiveData data = mData;

        // Both the handler and the data holder must be set; the entry passed on is null if the
        // LiveData holds no value, and the second argument is always true here.
        if (anchorClickHandler != null && data != null) {
            anchorClickHandler.onBottomBarClick((MenuEntry) data.getValue(), true);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags in one locked step, so a change arriving while views are
        // written sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData data = mData;
        MainPresenter presenter = mPresenter;
        String title = null;
        MenuEntry entry;
        boolean entryIsNull;
        int entryVisibility;
        boolean entryNotNull;
        String icon;
        // Mask 0x67 covers every base bit except the handler's 0x10; the entry is read once here
        // and its null state picks the derived bits (above 0xFFFF) that later blocks test.
        if ((dirtyFlags & 0x67L) != 0L) {
            if (data != null) {
                entry = (MenuEntry) data.getValue();
            } else {
                entry = null;
            }
            long entryFlags = dirtyFlags & 0x42L;
            if (entryFlags != 0L) {
                icon = entry != null ? entry.getIcon() : null;
                entryIsNull = entry == null;
                if (entryFlags != 0L) {
                    // A present entry sets 0x8000000, which later makes dimmed come from
                    // isActionAvailable; a null entry sets other bits instead and is treated as
                    // dimmed further down.
                    dirtyFlags |= entryIsNull ? 0x10100000L : 0x8080000L;
                }
                // a missing entry keeps its place but is not shown
                entryVisibility = entryIsNull ? View.INVISIBLE : View.VISIBLE;
            } else {
                entryVisibility = 0;
                entryIsNull = false;
                icon = null;
            }
            entryNotNull = entry != null;
            // For a present entry, 0x10000 asks the id block to test for the notifications entry,
            // 0x40000 asks for the selected-page comparison and 0x100000000 asks for the title.
            if ((dirtyFlags & 0x63L) != 0L) {
                if (entryNotNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x66L) != 0L) {
                if (entryNotNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                if (entryNotNull) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            entryVisibility = 0;
            entryIsNull = false;
            entryNotNull = false;
            entry = null;
            icon = null;
        }

        // Runs for a count change (0x1), a presenter change (0x20) or a full rebind (0x40). The
        // count LiveData is re-fetched from the presenter each time, and slot 0 is re-registered
        // to it, or to null when there is no presenter.
        long countFlags = dirtyFlags & 0x61L;
        LiveData countData;
        Integer count;
        boolean countNotNull;
        if (countFlags != 0L) {
            if (presenter != null) {
                countData = presenter.getNotificationCount();
            } else {
                countData = null;
            }
            updateLiveDataRegistration(0, countData);
            if (countData != null) {
                count = (Integer) countData.getValue();
            } else {
                count = null;
            }
            countNotNull = count != null;
            if (countFlags != 0L) {
                if (countNotNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            countNotNull = false;
            countData = null;
            count = null;
        }

        String entryTitle;
        boolean titleIsNull;
        String id;
        boolean isNotifications;
        boolean dimmed;
        // Runs only when a title, id or action-availability bit was derived above; the entry is
        // read again from the LiveData.
        if ((dirtyFlags & 0x108050000L) != 0L) {
            if (data != null) {
                entry = (MenuEntry) data.getValue();
            }
            long titleFlags = dirtyFlags & 0x100000000L;
            if (titleFlags != 0L) {
                if (entry != null) {
                    entryTitle = entry.getTitle();
                } else {
                    entryTitle = null;
                }
                titleIsNull = entryTitle == null;
                if (titleFlags != 0L) {
                    dirtyFlags |= titleIsNull ? 0x400L : 0x200L;
                }
            } else {
                titleIsNull = false;
                entryTitle = null;
            }
            if ((dirtyFlags & 0x50000L) != 0L) {
                if (entry != null) {
                    id = entry.getId();
                } else {
                    id = null;
                }
                if ((0x10000L & dirtyFlags) != 0L && id != null) {
                    // Example: an entry whose id is "NOTIFICATIONS" gives isNotifications true,
                    // which later lets its count badge show; any other id, or a null one, gives
                    // false.
                    isNotifications = id.equals("NOTIFICATIONS");
                } else {
                    isNotifications = false;
                }
            } else {
                isNotifications = false;
                id = null;
            }
            // dimmed takes the entry's getActionAvailable value. When it is true, the item becomes
            // inactive below and is drawn at 0.4 alpha.
            if ((dirtyFlags & 0x8000000L) != 0L && entry != null) {
                dimmed = entry.isActionAvailable();
            } else {
                dimmed = false;
            }
        } else {
            isNotifications = false;
            dimmed = false;
            titleIsNull = false;
            id = null;
            entryTitle = null;
        }

        boolean selected;
        // Mask 0x440000 joins the count-present bit and the selected-page bit; for the count it
        // repeats the fetch and slot 0 registration done above.
        if ((dirtyFlags & 0x440000L) != 0L) {
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (presenter != null) {
                    countData = presenter.getNotificationCount();
                }
                updateLiveDataRegistration(0, countData);
                if (countData != null) {
                    count = (Integer) countData.getValue();
                }
            }
            if ((0x40000L & dirtyFlags) != 0L) {
                LiveData selectedPage;
                if (presenter != null) {
                    selectedPage = presenter.selectedPage;
                } else {
                    selectedPage = null;
                }
                // Slot 2 observes the presenter's selectedPage, so a page change sets 0x4 and,
                // through mask 0x66, recomputes selection for a present entry.
                updateLiveDataRegistration(2, selectedPage);
                String selectedId;
                if (selectedPage != null) {
                    selectedId = (String) selectedPage.getValue();
                } else {
                    selectedId = null;
                }
                if (selectedId != null) {
                    // Example: selectedPage holding "HOME" and an entry id "HOME" select the item;
                    // a null page value or a different id leaves it unselected.
                    selected = selectedId.equals(id);
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }

        long notificationFlags = dirtyFlags & 0x63L;
        if (notificationFlags != 0L) {
            // A null entry is never the notifications item; 0x1000 then enables the count check
            // for the badge.
            if (!entryNotNull) {
                isNotifications = false;
            }
            if (notificationFlags != 0L) {
                if (isNotifications) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            isNotifications = false;
        }
        // Selection is forced off when no selection input changed or the entry is null.
        if ((dirtyFlags & 0x66L) == 0L || !entryNotNull) {
            selected = false;
        }
        // safeUnbox turns a null count into 0, so the label reads "0" rather than blank when the
        // count is missing; a count of 7 reads "7".
        String countText = (dirtyFlags & 0x61L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(countNotNull ? count : null)) : null;

        long dimmedFlags = dirtyFlags & 0x42L;
        if (dimmedFlags != 0L) {
            // A missing entry always counts as dimmed, which carries it through inactive and
            // disabled to 0.4 alpha.
            if (entryIsNull) {
                dimmed = true;
            }
            if (dimmedFlags != 0L) {
                if (dimmed) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            dimmed = false;
        }
        if ((dirtyFlags & 0x100000000L) == 0L || titleIsNull) {
            entryTitle = null;
        }

        String actionUrl;
        boolean inactive;
        // Reached only for a present entry that is not dimmed (0x20000000); inactive is then true
        // when the action URL is null.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (entry != null) {
                actionUrl = entry.getActionUrl();
            } else {
                actionUrl = null;
            }
            inactive = actionUrl == null;
        } else {
            inactive = false;
            actionUrl = null;
        }

        boolean showBadge;
        // 0x1000 is set only for the notifications entry; the badge shows when the count is above
        // 0, and a null count unboxes to 0 and hides it.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (presenter != null) {
                countData = presenter.getNotificationCount();
            }
            updateLiveDataRegistration(0, countData);
            showBadge = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : count) > 0;
        } else {
            showBadge = false;
        }

        long badgeFlags = dirtyFlags & 0x63L;
        int badgeVisibility;
        if (badgeFlags != 0L) {
            // the counter is only shown on the notifications entry
            if (!isNotifications) {
                showBadge = false;
            }
            if (badgeFlags != 0L) {
                dirtyFlags |= showBadge ? 0x4000L : 0x2000L;
            }
            // Example: the notifications entry with count 3 gets a VISIBLE badge; count 0, or any
            // other entry, gets GONE, which also frees the badge's space in the layout.
            if (!showBadge) {
                badgeVisibility = View.GONE;
            } else {
                badgeVisibility = View.VISIBLE;
            }
        } else {
            badgeVisibility = 0;
        }

        long inactiveFlags = dirtyFlags & 0x42L;
        // Dimmed forces inactive. The title is kept only for a present entry and stays null
        // otherwise. 0x2000000 marks an entry that is still active, so its URL is checked next.
        if (inactiveFlags != 0L) {
            if (dimmed) {
                inactive = true;
            }
            if (entryNotNull) {
                title = entryTitle;
            }
            if (inactiveFlags != 0L) {
                if (inactive) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            inactive = false;
        }

        boolean disabled;
        if ((0x2000000L & dirtyFlags) != 0L) {
            // Example: isActionAvailable false with actionUrl "" gives inactive false but disabled
            // true, so alpha 0.4; with a non-empty URL, alpha is 1.0. isActionAvailable true makes
            // the entry dimmed and inactive, so alpha is 0.4 as well.
            disabled = TextUtils.isEmpty(entry != null ? entry.getActionUrl() : actionUrl);
        } else {
            disabled = false;
        }
        long alphaFlags = dirtyFlags & 0x42L;
        float alpha;
        if (alphaFlags != 0L) {
            if (inactive) {
                disabled = true;
            }
            if (alphaFlags != 0L) {
                dirtyFlags |= disabled ? 0x1000100L : 0x800080L;
            }
            if (disabled) {
                alpha = 0.4F;
            } else {
                alpha = 1.0F;
            }
        } else {
            // This 0.0 is never applied, since the views are only written under the same 0x42
            // mask.
            alpha = 0.0F;
        }

        if ((0x66L & dirtyFlags) != 0L) {
            this.rootLayout.setSelected(selected);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // Attached only on a full rebind; no setter sets 0x40, so the same listener stays on
            // the root afterwards.
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // labelText carries the notification count, not the entry title; the title goes to
            // subtitleText below.
            TextViewBindingAdapter.setText(this.labelText, countText);
        }
        if ((dirtyFlags & 0x63L) != 0L) {
            this.labelText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // setAlpha on a view is only available from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconImage.setAlpha(alpha);
                this.subtitleText.setAlpha(alpha);
            }
            this.iconImage.setVisibility(entryVisibility);
            // Passes the entry's icon, null for a missing entry, with ic_bottomnav_default as the
            // default drawable.
            BindingUtilsKt.loadImageWithDefault(this.iconImage, icon, R.drawable.ic_bottomnav_default);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.subtitleText.setVisibility(entryVisibility);
            // The subtitle is not made clickable, so taps on it reach the root's click listener.
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

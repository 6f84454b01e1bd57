/*
 * Binds a MenuViewModel to the menu card. Nine LiveData values from the view model drive the card,
 * groups, arrow, list, icon, title, subtitle and value views. A click on the container either
 * toggles the accordion or opens the SIM item through the AnchorPresenter. Each LiveData is
 * registered under its own local field id, 0 to 8, and a change to it sets bit 1<<id in
 * mDirtyFlags; setMenuViewModel sets 0x400, setPresenter 0x200 and invalidateAll 0x800.
 * executeBindings takes the bits under the lock, reads only the LiveData whose masks hit, derives
 * extra bits for values that depend on another value, and then writes only the views whose masks
 * hit.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class MenuBinding2 extends BaseMenuBinding implements it.vodafone.my190.callback.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expression: errorImage, errorTitle and errorLabel go to slots 10, 11
     * and 12 of the 13-slot array, and the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    // Listener Stubs
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.img_error, 10);
        sViewsWithIds.put(R.id.txt_error_title, 11);
        sViewsWithIds.put(R.id.txt_error_label, 12);
    }

    public MenuBinding2(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order does not follow field order: slot 0 is the top card, 1 the container and 9 the
     * list. The 9 passed to the superclass sizes the observer table for the nine LiveData ids used
     * in executeBindings.
     */
    private MenuBinding2(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 9
            , (CardView) bindings[0]
            , (Group) bindings[8]
            , (RecyclerView) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[2]
            , (MyVodafoneTextView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (Group) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (MyVodafoneTextView) bindings[4]
            , (MyVodafoneTextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
        );
        this.topCard.setTag(null);
        this.group.setTag(null);
        this.happyRecycler.setTag(null);
        this.arrow.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.errorGroup.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root_);
        // listeners
        clickListener = new it.vodafone.my190.callback.ItemClickListener(this, 1);
        // The click listener is assigned before this first invalidateAll, because every pass that
        // writes the container hands clickListener to it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The locals below are filled per mask. A skipped branch leaves a default, and the
        // matching view write is skipped too, because it tests the same mask.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        it.vodafone.my190.presentation.anchor.AnchorPresenter presenter = mPresenter;
        MenuViewModel menuViewModel = mMenuViewModel;
        java.lang.String fallbackText = null;
        java.lang.String menuViewModelMessagesValue;
        int accordionViewsVisibility;
        int cardVisibility;
        LiveData<java.lang.Boolean> menuViewModelSimInactive;
        java.lang.Boolean menuViewModelSimInactiveValue;
        int groupVisibility;
        boolean containerClickable;
        int arrowRotation;
        int menuListVisibility;
        boolean simEnabledValue;
        boolean simActiveValue;
        int errorGroupVisibility;
        int simActiveVisibility;
        // 0xdff covers every bit a setter or LiveData can set except the presenter's 0x200. So
        // setting only the presenter changes no view; the presenter is read only on click.
        if ((dirtyFlags & 0xdffL) != 0L) {
            // 0xc01 means invalidateAll, a new view model or a changed messages LiveData.
            // Registering under id 0 even when the LiveData is null drops any observer left on an
            // earlier view model's LiveData.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<java.lang.String> menuViewModelMessages;
                if (menuViewModel != null) {
                    menuViewModelMessages = menuViewModel.getMessages();
                } else {
                    menuViewModelMessages = null;
                }
                updateLiveDataRegistration(0, menuViewModelMessages);
                if (menuViewModelMessages != null) {
                    // The messages string is used only as the image source for the icon view.
                    menuViewModelMessagesValue = menuViewModelMessages.getValue();
                } else {
                    menuViewModelMessagesValue = null;
                }
            } else {
                menuViewModelMessagesValue = null;
            }
            long featureVisibleFlags = dirtyFlags & 0xc02L;
            if (featureVisibleFlags != 0L) {
                LiveData<java.lang.Boolean> menuViewModelIsFeatureVisible;
                if (menuViewModel != null) {
                    menuViewModelIsFeatureVisible = menuViewModel.isFeatureVisible();
                } else {
                    menuViewModelIsFeatureVisible = null;
                }
                updateLiveDataRegistration(1, menuViewModelIsFeatureVisible);
                // safeUnbox turns a null value into false, so with no view model, or no value yet,
                // the title view is hidden.
                boolean accordionFeatureVisible = ViewDataBinding.safeUnbox(menuViewModelIsFeatureVisible != null ? menuViewModelIsFeatureVisible.getValue() : null);
                if (featureVisibleFlags != 0L) {
                    if (accordionFeatureVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // This flag drives the title view's visibility.
                accordionViewsVisibility = accordionFeatureVisible ? View.VISIBLE : View.GONE;
            } else {
                accordionViewsVisibility = 0;
            }
            long showAccordionSectionFlags = dirtyFlags & 0xc04L;
            if (showAccordionSectionFlags != 0L) {
                LiveData<java.lang.Boolean> menuViewModelShowAccordionSection;
                if (menuViewModel != null) {
                    menuViewModelShowAccordionSection = menuViewModel.getShowAccordionSection();
                } else {
                    menuViewModelShowAccordionSection = null;
                }
                updateLiveDataRegistration(2, menuViewModelShowAccordionSection);
                boolean showAccordionSection = ViewDataBinding.safeUnbox(menuViewModelShowAccordionSection != null ? menuViewModelShowAccordionSection.getValue() : null);
                if (showAccordionSectionFlags != 0L) {
                    if (showAccordionSection) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Example: showAccordionSection true makes the top card VISIBLE; false or null
                // makes it GONE.
                cardVisibility = showAccordionSection ? View.VISIBLE : View.GONE;
            } else {
                cardVisibility = 0;
            }
            // 0xc08 means invalidateAll, a new view model or a change of simInactive (id 3).
            long simInactiveFlags = dirtyFlags & 0xc08L;
            if (simInactiveFlags != 0L) {
                if (menuViewModel != null) {
                    menuViewModelSimInactive = menuViewModel.simInactive;
                } else {
                    menuViewModelSimInactive = null;
                }
                updateLiveDataRegistration(3, menuViewModelSimInactive);
                if (menuViewModelSimInactive != null) {
                    menuViewModelSimInactiveValue = menuViewModelSimInactive.getValue();
                } else {
                    menuViewModelSimInactiveValue = null;
                }
                boolean simInactive = ViewDataBinding.safeUnbox(menuViewModelSimInactiveValue);
                if (simInactiveFlags != 0L) {
                    if (simInactive) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000000L | 0x4000000000L;
                    }
                }
                // One flag drives three outputs. An inactive SIM shows group, hides errorGroup and
                // makes the container not clickable; a false or null value does the opposite. So
                // with a null view model the error group is visible and the container is
                // clickable.
                groupVisibility = simInactive ? View.VISIBLE : View.GONE;
                containerClickable = !simInactive;
                if (simInactive) {
                    errorGroupVisibility = View.GONE;
                } else {
                    errorGroupVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are what the arrow step below unboxes when the view model is
                // null.
                menuViewModelSimInactive = null;
                menuViewModelSimInactiveValue = null;
                groupVisibility = 0;
                containerClickable = false;
                errorGroupVisibility = 0;
            }
            long accordionOpenFlags = dirtyFlags & 0xc10L;
            if (accordionOpenFlags != 0L) {
                LiveData<java.lang.Boolean> menuViewModelAccordionOpen;
                if (menuViewModel != null) {
                    menuViewModelAccordionOpen = menuViewModel.getAccordionOpen();
                } else {
                    menuViewModelAccordionOpen = null;
                }
                updateLiveDataRegistration(4, menuViewModelAccordionOpen);
                boolean accordionOpen = ViewDataBinding.safeUnbox(menuViewModelAccordionOpen != null ? menuViewModelAccordionOpen.getValue() : null);
                if (accordionOpenFlags != 0L) {
                    if (accordionOpen) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L;
                    }
                }
                // Example: accordionOpen true rotates the arrow 180 degrees and shows the list;
                // false gives 0 degrees and hides the list.
                arrowRotation = accordionOpen ? 180 : 0;
                menuListVisibility = accordionOpen ? View.VISIBLE : View.GONE;
            } else {
                menuListVisibility = 0;
                arrowRotation = 0;
            }
            long simEnabledFlags = dirtyFlags & 0xd20L;
            if (simEnabledFlags != 0L) {
                LiveData<java.lang.Boolean> menuViewModelSimEnabled;
                if (menuViewModel != null) {
                    menuViewModelSimEnabled = menuViewModel.getSimEnabled();
                } else {
                    menuViewModelSimEnabled = null;
                }
                updateLiveDataRegistration(5, menuViewModelSimEnabled);
                // simEnabled only gates the title text. When true, bit 0x20000000 makes the title
                // LiveData be read further down; when false, the title view gets null.
                simEnabledValue = ViewDataBinding.safeUnbox(menuViewModelSimEnabled != null ? menuViewModelSimEnabled.getValue() : null);
                if (simEnabledFlags != 0L) {
                    if (simEnabledValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                simEnabledValue = false;
            }
            // 0xdc8 joins the triggers of simActive itself (0xdc0: ids 6, 7 and 8, a new view
            // model, invalidate) with simInactive's id 3, because the arrow needs both values.
            if ((dirtyFlags & 0xdc8L) != 0L) {
                LiveData<java.lang.Boolean> menuViewModelSimActive;
                if (menuViewModel != null) {
                    menuViewModelSimActive = menuViewModel.getSimActive();
                } else {
                    menuViewModelSimActive = null;
                }
                updateLiveDataRegistration(7, menuViewModelSimActive);
                simActiveValue = ViewDataBinding.safeUnbox(menuViewModelSimActive != null ? menuViewModelSimActive.getValue() : null);
                // The true-side bits set in these blocks are tested later instead of re-reading
                // the value: 0x20000 and 0x8000000 let the subtitle be read, and 0x2000000 lets
                // simInactive be read for the arrow.
                if ((dirtyFlags & 0xdc0L) != 0L) {
                    if (simActiveValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    if (simActiveValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc88L) != 0L) {
                    if (simActiveValue) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xcc0L) != 0L) {
                    if (simActiveValue) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    // Example: simActive true shows both the subtitle and value views; false or
                    // null hides both.
                    simActiveVisibility = simActiveValue ? View.VISIBLE : View.GONE;
                } else {
                    simActiveVisibility = 0;
                }
            } else {
                simActiveValue = false;
                simActiveVisibility = 0;
            }
        } else {
            // Nothing from the view model changed (for example, only the presenter was set). Every
            // derived value takes its default, and no view write below matches.
            menuViewModelMessagesValue = null;
            menuViewModelSimInactive = null;
            menuViewModelSimInactiveValue = null;
            simActiveValue = false;
            errorGroupVisibility = 0;
            accordionViewsVisibility = 0;
            menuListVisibility = 0;
            arrowRotation = 0;
            simEnabledValue = false;
            simActiveVisibility = 0;
            cardVisibility = 0;
            groupVisibility = 0;
            containerClickable = false;
        }
        boolean arrowVisible;
        // This is reached when simActive is true and the arrow mask 0xc88 hit. simInactive is
        // re-read here because a change of simActive alone does not hit 0xc08. Example: dirty 0x80
        // skips the simInactive block above, sets 0x2000000 in the simActive block, and this step
        // then reads simInactive fresh.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (menuViewModel != null) {
                menuViewModelSimInactive = menuViewModel.simInactive;
            }
            updateLiveDataRegistration(3, menuViewModelSimInactive);
            boolean simInactive = ViewDataBinding.safeUnbox(menuViewModelSimInactive != null ? menuViewModelSimInactive.getValue() : menuViewModelSimInactiveValue);
            if ((dirtyFlags & 0xc08L) != 0L) {
                if (simInactive) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000000L | 0x4000000000L;
                }
            }
            // The arrow shows only for an active SIM that is not inactive. The arrow step below
            // also forces false whenever simActive is false.
            arrowVisible = !simInactive;
        } else {
            arrowVisible = false;
        }
        boolean hasSubtitle;
        java.lang.String formattedSubtitle;
        // 0x8020000 joins the two simActive-true bits, so the subtitle LiveData (id 6) is read and
        // registered only while the SIM is active.
        if ((0x8020000L & dirtyFlags) != 0L) {
            LiveData<java.lang.String> menuViewModelSimItemSubtitle;
            if (menuViewModel != null) {
                menuViewModelSimItemSubtitle = menuViewModel.getSimItemSubtitle();
            } else {
                menuViewModelSimItemSubtitle = null;
            }
            updateLiveDataRegistration(6, menuViewModelSimItemSubtitle);
            // The emptiness check below sees the text returned by formatText, not the raw LiveData
            // value.
            formattedSubtitle = it.vodafone.my190.model.utils.Utils.formatText(menuViewModelSimItemSubtitle != null ? menuViewModelSimItemSubtitle.getValue() : null);
            if ((dirtyFlags & 0x20000L) != 0L) {
                hasSubtitle = !TextUtils.isEmpty(formattedSubtitle);
            } else {
                hasSubtitle = false;
            }
        } else {
            formattedSubtitle = null;
            hasSubtitle = false;
        }
        Spanned simItemTitleSpanned;
        LiveData<java.lang.String> menuViewModelSimItemTitle;
        java.lang.String menuViewModelSimItemTitleValue;
        // This bit is set only when simEnabled is true, so the title is read and turned into a
        // Spanned only in that case; otherwise the title view gets null.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (menuViewModel != null) {
                menuViewModelSimItemTitle = menuViewModel.getSimItemTitle();
            } else {
                menuViewModelSimItemTitle = null;
            }
            updateLiveDataRegistration(8, menuViewModelSimItemTitle);
            if (menuViewModelSimItemTitle != null) {
                menuViewModelSimItemTitleValue = menuViewModelSimItemTitle.getValue();
            } else {
                menuViewModelSimItemTitleValue = null;
            }
            simItemTitleSpanned = it.vodafone.my190.model.utils.Utils.toSpanned(menuViewModelSimItemTitleValue);
        } else {
            menuViewModelSimItemTitle = null;
            menuViewModelSimItemTitleValue = null;
            simItemTitleSpanned = null;
        }
        // 0xdc0 hits on invalidateAll, a new view model, or a change of subtitle, title or
        // simActive. hasSubtitle stays true only when the SIM is active and the formatted subtitle
        // is non-empty. Its true bit, 0x200000, makes the title be read below.
        long hasSubtitleFlags = dirtyFlags & 0xdc0L;
        if (hasSubtitleFlags != 0L) {
            if (!simActiveValue) {
                hasSubtitle = false;
            }
            if (hasSubtitleFlags != 0L) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            hasSubtitle = false;
        }
        // Example: simActive true with simInactive false gives VISIBLE; any other combination
        // gives GONE.
        long arrowVisibilityFlags = dirtyFlags & 0xc88L;
        int arrowVisibility;
        if (arrowVisibilityFlags != 0L) {
            if (!simActiveValue) {
                arrowVisible = false;
            }
            if (arrowVisibilityFlags != 0L) {
                if (arrowVisible) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            arrowVisibility = arrowVisible ? View.VISIBLE : View.GONE;
        } else {
            arrowVisibility = 0;
        }
        long valueTextFlags = dirtyFlags & 0xcc0L;
        // The value text is the formatted subtitle while the SIM is active, and null otherwise.
        java.lang.String valueText = valueTextFlags != 0L ? !simActiveValue ? null : formattedSubtitle : null;
        long titleTextFlags = dirtyFlags & 0xd20L;
        Spanned titleText = titleTextFlags != 0L ? !simEnabledValue ? null : simItemTitleSpanned : null;
        // When hasSubtitle is true but simEnabled is false, the title block above was skipped. The
        // title LiveData is therefore fetched and registered here; if that block did run, its
        // locals are simply refreshed.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (menuViewModel != null) {
                menuViewModelSimItemTitle = menuViewModel.getSimItemTitle();
            }
            updateLiveDataRegistration(8, menuViewModelSimItemTitle);
            if (menuViewModelSimItemTitle != null) {
                menuViewModelSimItemTitleValue = menuViewModelSimItemTitle.getValue();
            }
        }
        long subtitleTextFlags = dirtyFlags & 0xdc0L;
        // When hasSubtitle is true, the subtitle view gets the raw string of the sim item title
        // LiveData; otherwise it gets fallbackText, which is always null here.
        java.lang.String subtitleText = subtitleTextFlags != 0L ? hasSubtitle ? menuViewModelSimItemTitleValue : fallbackText : null;
        // The write phase repeats each compute mask, so a view is touched only when a value it
        // depends on was recomputed in this pass.
        if ((0xc04L & dirtyFlags) != 0L) {
            this.topCard.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.group.setVisibility(groupVisibility);
            this.errorGroup.setVisibility(errorGroupVisibility);
            // The container always gets the same listener; only its clickable flag follows the
            // negation of simInactive.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, this.clickListener, containerClickable);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            this.happyRecycler.setVisibility(menuListVisibility);
            // View.setRotation exists only from API 11, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.arrow.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 0xc88L) != 0L) {
            this.arrow.setVisibility(arrowVisibility);
        }
        if ((0xc01L & dirtyFlags) != 0L) {
            // The icon's image source is the messages string; a null view model passes null.
            it.vodafone.my190.BindingUtils.loadImage(this.icon, menuViewModelMessagesValue);
        }
        if (titleTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((0xc02L & dirtyFlags) != 0L) {
            this.titleView.setVisibility(accordionViewsVisibility);
        }
        if (subtitleTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.subtitleView.setVisibility(simActiveVisibility);
            this.valueView.setVisibility(simActiveVisibility);
        }
        if (valueTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueText);
        }
    }

    /**
     * Reads the current LiveData values at click time rather than anything cached by
     * executeBindings, and ignores the position argument. Nothing happens when the view model or
     * its simActive LiveData is null. The SIM item opens only when a presenter is set.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        it.vodafone.my190.presentation.anchor.AnchorPresenter presenter = mPresenter;
        it.vodafone.my190.presentation.menu.MenuViewModel menuViewModel = mMenuViewModel;
        if (menuViewModel != null) {
            LiveData<java.lang.Boolean> menuViewModelSimActive = menuViewModel.getSimActive();
            if (menuViewModelSimActive != null) {
                // an active SIM toggles the accordion, otherwise the SIM item is opened
                if (ViewDataBinding.safeUnbox(menuViewModelSimActive.getValue())) {
                    menuViewModel.toggleAccordion();
                }
                else if (presenter != null) {
                    LiveData<it.vodafone.my190.model.net.menu.dto.MenuItem2> menuViewModelSimItem = menuViewModel.simItem;
                    if (menuViewModelSimItem != null) {
                        // The SIM item value may be null; it is passed on unchanged.
                        presenter.openFromMenu(menuViewModelSimItem.getValue());
                    }
                }
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 0x800 alone is enough for a full pass, because every mask tested on the raw flags includes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 messages, 1 feature
     * visibility, 2 accordion section, 3 simInactive, 4 accordion open, 5 simEnabled, 6 subtitle,
     * 7 simActive, 8 title. An unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModelMessages((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMenuViewModelIsFeatureVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMenuViewModelShowAccordionSection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMenuViewModelSimInactive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMenuViewModelAccordionOpen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMenuViewModelSimEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMenuViewModelSimItemSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMenuViewModelSimActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMenuViewModelSimItemTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << id for its LiveData and returns true so that a rebind is
     * scheduled; any other fieldId is ignored and returns false.
     */
    private boolean onChangeMenuViewModelMessages(androidx.lifecycle.LiveData<java.lang.String> MenuViewModelMessages, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelIsFeatureVisible(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelIsFeatureVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelShowAccordionSection(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelShowAccordionSection, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSimInactive(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelSimInactive, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelAccordionOpen(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelAccordionOpen, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSimEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelSimEnabled, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSimItemSubtitle(androidx.lifecycle.LiveData<java.lang.String> MenuViewModelSimItemSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSimActive(androidx.lifecycle.LiveData<java.lang.Boolean> MenuViewModelSimActive, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSimItemTitle(androidx.lifecycle.LiveData<java.lang.String> MenuViewModelSimItemTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 maps to the presenter and id 23 to the view model, the same ids their setters notify;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((it.vodafone.my190.presentation.anchor.AnchorPresenter) variable);
        }
        else if (23 == variableId) {
            setMenuViewModel((it.vodafone.my190.presentation.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x400, which every view mask includes, so each view is rewritten from the new model.
     * With null, every boolean unboxes to false and every text becomes null.
     */
    @Override
    public void setMenuViewModel(MenuViewModel menuViewModel) {
        this.mMenuViewModel = menuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets 0x200, which no view mask includes, so the requested pass writes nothing and the new
     * presenter takes effect only on the next click.
     */
    @Override
    public void setPresenter(it.vodafone.my190.presentation.anchor.AnchorPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}

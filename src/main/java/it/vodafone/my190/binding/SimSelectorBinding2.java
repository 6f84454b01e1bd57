/*
 * Fills the SIM selector card from a SIM item, a presenter and a menu view model. The three
 * setters and seven observed LiveData values each set one bit in a shared dirtyFlags mask.
 * executeBindings reads and clears that mask, recomputes only values whose bits are set, registers
 * each LiveData it reads so later changes return through onFieldChange, and writes only affected
 * views. Card visibility follows showSimSelector, the image placeholder follows the item type, the
 * badge needs a count above one, and caption and value need a prepaid user with a non-empty
 * number.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.AnchorItem;
import it.vodafone.my190.presentation.menu.MenuViewModel;

/**
 * Acts as its own click callback, so the listener built in the constructor routes container clicks
 * back to onItemClick.
 */
public class SimSelectorBinding2 extends SimSelectorBaseBinding
        implements ItemClickListener.ItemClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found only by id go to slots 8 and 9 through this table; slots 0 to 7 hold the tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.simSelectorArrow, 8);
        viewsWithIds.put(R.id.barrier, 9);
    }

    private final View.OnClickListener simSelectorClickListener;
    // holder for pending dirty flags
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree from root into a 10-element array, which the private
     * constructor unpacks into the typed fields.
     */
    public SimSelectorBinding2(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                includes, viewsWithIds));
    }

    private SimSelectorBinding2(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Passes 7 as localFieldCount, one slot for each LiveData registered with ids 0 to 6 in
        // executeBindings; the array indices here must line up with viewsWithIds and the layout's
        // tags.
        super(bindingComponent, root, 7,
                (androidx.constraintlayout.widget.Barrier) bindings[9],
                (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[4],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[5],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[6],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7]);
        // Clears the tags that let mapBindings locate these views; simSelectorArrow and barrier
        // were found by id and are left as they are.
        this.simCard.setTag(null);
        this.simImage.setTag(null);
        this.simContainer.setTag(null);
        this.simNumber.setTag(null);
        this.label.setTag(null);
        this.detail.setTag(null);
        this.caption.setTag(null);
        this.value.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.simSelectorClickListener = new ItemClickListener(this, 1);
        // Makes the first pass compute and write everything, because every mask tested in
        // executeBindings contains bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of adding to them; that is enough because 0x400
            // alone opens every branch.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters and change handlers use, so a bit set on
            // another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 19, 12 and 23 are the same ones the setters pass to notifyPropertyChanged; an
        // unknown id changes nothing and returns false.
        if (19 == variableId) {
            setSimItem((AnchorItem) variable);
        } else if (12 == variableId) {
            setPresenter((AppViewModel) variable);
        } else if (23 == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSimItem(AnchorItem simItem) {
        // The field is written before the bit is set, so the rebind already sees the new item;
        // 0x80 belongs only to mask 0x684, the image and its placeholder.
        this.simItem = simItem;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPresenter(AppViewModel presenter) {
        // Bit 0x100 appears only in mask 0x502, so a new presenter refreshes just the label text.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MenuViewModel viewModel) {
        // Bit 0x200 is in every mask fed by the view model, so a new view model re-reads all its
        // LiveData and moves each observer to the new instances.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; each
        // case sets the bit for the views fed by that LiveData, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSimSelectorShown((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangePresenterText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeSimImageUrl((LiveData<String>) object, fieldId);
            case 3:
                return onChangeCountValue((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeDetailText((LiveData<String>) object, fieldId);
            case 5:
                return onChangeCaptionText((LiveData<String>) object, fieldId);
            case 6:
                return onChangeCountPresence((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSimSelectorShown(LiveData<Boolean> object, int fieldId) {
        // Reacts only to the whole-object id BR._all, which is how a LiveData value change is
        // reported; bit 0x1 makes the next pass recompute the card visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterText(MutableLiveData<String> object, int fieldId) {
        // Same pattern; bit 0x2 re-reads the presenter title for the label.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSimImageUrl(LiveData<String> object, int fieldId) {
        // Bit 0x4 reloads the SIM image.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountValue(MutableLiveData<Integer> object, int fieldId) {
        // Bit 0x8 recomputes the badge text and visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(LiveData<String> object, int fieldId) {
        // Bit 0x10 refreshes the detail text.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaptionText(LiveData<String> object, int fieldId) {
        // Bit 0x20 refreshes the caption and value visibility and the value text.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountPresence(MutableLiveData<Integer> object, int fieldId) {
        // Bit 0x40 recomputes whether the container is clickable.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each bit of dirtyFlags marks a variable or observed value that changed since the last pass
        long dirtyFlags;
        // The mask is taken and cleared in one locked step, so a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Local copies keep this pass consistent if a setter replaces a field meanwhile.
        AnchorItem simItem = this.simItem;
        AppViewModel presenter = this.presenter;
        MenuViewModel viewModel = this.viewModel;
        // 0x684 covers full rebind, view model, SIM item and image URL; the type is needed both
        // for the placeholder and as the argument to getSimImageUrl.
        long simTypeFlags = dirtyFlags & 0x684L;
        String simItemType;
        int simImagePlaceholder;
        if (simTypeFlags != 0L) {
            if (simItem != null) {
                simItemType = simItem.getType();
            } else {
                simItemType = null;
            }
            boolean isSim;
            if (simItemType != null) {
                // Case is ignored, so "SIM" matches too; a missing item or a null type counts as
                // not a SIM.
                isSim = simItemType.equalsIgnoreCase("sim");
            } else {
                isSim = false;
            }
            if (simTypeFlags != 0L) {
                if (isSim) {
                    // These two bits only record the branch taken; nothing later in this pass
                    // tests them.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Example: type "sim" picks ic_menu_swapsim_device; any other type, or null, picks
            // ic_sim_home.
            simImagePlaceholder = isSim ? R.drawable.ic_menu_swapsim_device : R.drawable.ic_sim_home;
        } else {
            simItemType = null;
            simImagePlaceholder = 0;
        }
        String presenterTitle;
        // 0x502 covers full rebind, a new presenter, or a change in its title LiveData.
        if ((dirtyFlags & 0x502L) != 0L) {
            MutableLiveData<String> titlePresenter;
            if (presenter != null) {
                titlePresenter = presenter.getTitle();
            } else {
                titlePresenter = null;
            }
            // Registering in slot 1 moves the observer to the current title LiveData, or drops it
            // when null, so later title changes arrive as localFieldId 1.
            updateLiveDataRegistration(1, titlePresenter);
            if (titlePresenter != null) {
                presenterTitle = titlePresenter.getValue();
            } else {
                presenterTitle = null;
            }
        } else {
            presenterTitle = null;
        }
        int cardVisibility;
        String simImageUrl;
        Integer badgeCount;
        boolean hasBadgeCount;
        String detailText;
        LiveData<String> valueData;
        boolean isPrepaid;
        String valueText;
        boolean simContainerClickable;
        // 0x6fd is every bit feeding a view-model value (0x1, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80,
        // 0x200, 0x400); it omits 0x2 and 0x100, which only touch the label.
        if ((dirtyFlags & 0x6fdL) != 0L) {
            long cardFlags = dirtyFlags & 0x601L;
            if (cardFlags != 0L) {
                LiveData<Boolean> simSelectorShown;
                if (viewModel != null) {
                    simSelectorShown = viewModel.showSimSelector;
                } else {
                    simSelectorShown = null;
                }
                updateLiveDataRegistration(0, simSelectorShown);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the card.
                boolean visible = ViewDataBinding.safeUnbox(simSelectorShown != null ? simSelectorShown.getValue() : null);
                if (cardFlags != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                cardVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // Zero values from skipped branches are never written, because each view update at
                // the end is gated by the same mask as the branch computing its value.
                cardVisibility = 0;
            }
            if ((dirtyFlags & 0x684L) != 0L) {
                LiveData<String> simImageData;
                if (viewModel != null) {
                    simImageData = viewModel.getSimImageUrl(simItemType);
                } else {
                    simImageData = null;
                }
                updateLiveDataRegistration(2, simImageData);
                if (simImageData != null) {
                    simImageUrl = simImageData.getValue();
                } else {
                    simImageUrl = null;
                }
            } else {
                simImageUrl = null;
            }
            // 0x608 covers full rebind, view model and badge count changes.
            long badgeFlags = dirtyFlags & 0x608L;
            if (badgeFlags != 0L) {
                MutableLiveData<Integer> countValue;
                if (viewModel != null) {
                    countValue = viewModel.getBadgeCount();
                } else {
                    countValue = null;
                }
                updateLiveDataRegistration(3, countValue);
                if (countValue != null) {
                    badgeCount = countValue.getValue();
                } else {
                    badgeCount = null;
                }
                // Only a non-null count sets bit 0x40000, which the greater-than-one test below
                // requires.
                hasBadgeCount = badgeCount != null;
                if (badgeFlags != 0L) {
                    if (hasBadgeCount) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                badgeCount = null;
                hasBadgeCount = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData<String> detailData;
                if (viewModel != null) {
                    detailData = viewModel.getRemoteConfig();
                } else {
                    detailData = null;
                }
                updateLiveDataRegistration(4, detailData);
                if (detailData != null) {
                    detailText = detailData.getValue();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            // isPrepaid is read as a plain boolean, not observed, so it is re-read only when one
            // of the 0x620 bits is set.
            long prepaidFlags = dirtyFlags & 0x620L;
            if (prepaidFlags != 0L) {
                if (viewModel != null) {
                    isPrepaid = viewModel.isPrepaidUser();
                    valueData = viewModel.getFormattedNumber();
                } else {
                    valueData = null;
                    isPrepaid = false;
                }
                updateLiveDataRegistration(5, valueData);
                if (prepaidFlags != 0L) {
                    if (isPrepaid) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (valueData != null) {
                    valueText = valueData.getValue();
                } else {
                    valueText = null;
                }
            } else {
                valueData = null;
                valueText = null;
                isPrepaid = false;
            }
            // Slot 6 observes getBadgeCount again, this time for the container's clickable state.
            if ((dirtyFlags & 0x640L) != 0L) {
                MutableLiveData<Integer> countPresence;
                if (viewModel != null) {
                    countPresence = viewModel.getBadgeCount();
                } else {
                    countPresence = null;
                }
                updateLiveDataRegistration(6, countPresence);
                // Only non-null matters: a count of 0 still makes the container clickable, a null
                // value leaves it unclickable.
                simContainerClickable = (countPresence != null ? countPresence.getValue() : null) != null;
            } else {
                simContainerClickable = false;
            }
        } else {
            simImageUrl = null;
            simContainerClickable = false;
            badgeCount = null;
            detailText = null;
            valueData = null;
            hasBadgeCount = false;
            cardVisibility = 0;
            valueText = null;
            isPrepaid = false;
        }
        // Example: count 3 with bit 0x40000 set gives true; 1, 0 or null give false, and the bit
        // check short-circuits before unboxing when no count is present.
        boolean badgeAboveOne = (dirtyFlags & 0x40000L) != 0L && ViewDataBinding.safeUnbox(badgeCount) > 1;
        long valueTextFlags = dirtyFlags & 0x10000L;
        boolean hasValueText;
        // Runs only for prepaid users (bit 0x10000), re-reading the formatted number so
        // hasValueText reflects its current value.
        if (valueTextFlags != 0L) {
            if (viewModel != null) {
                valueData = viewModel.getFormattedNumber();
            }
            updateLiveDataRegistration(5, valueData);
            if (valueData != null) {
                valueText = valueData.getValue();
            }
            hasValueText = valueText != null;
            if (valueTextFlags != 0L) {
                if (hasValueText) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasValueText = false;
        }
        long badgeTextFlags = dirtyFlags & 0x608L;
        int badgeVisibility;
        if (badgeTextFlags != 0L) {
            if (!hasBadgeCount) {
                badgeAboveOne = false;
            }
            if (badgeTextFlags != 0L) {
                if (badgeAboveOne) {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                }
            }
            // Example: count 5 makes the badge VISIBLE with text "5"; count 1 makes it GONE with
            // null text.
            badgeVisibility = badgeAboveOne ? View.VISIBLE : View.GONE;
        } else {
            badgeVisibility = 0;
            badgeAboveOne = false;
        }
        // Text is produced only when bit 0x400000 shows the count is above one.
        String badgeText = (dirtyFlags & 0x400000L) != 0L && badgeCount != null ? badgeCount.toString() : null;
        boolean showValue;
        // showValue ends true only for a prepaid user whose formatted number is non-null and
        // non-empty; each later check can only clear it.
        if ((dirtyFlags & 0x4000L) != 0L) {
            showValue = !TextUtils.isEmpty(valueText);
        } else {
            showValue = false;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (!hasValueText) {
                showValue = false;
            }
        } else {
            showValue = false;
        }
        // Clears the badge text when the count isn't above one or no badge update is pending.
        if ((dirtyFlags & 0x608L) != 0L) {
            if (!badgeAboveOne) {
                badgeText = null;
            }
        } else {
            badgeText = null;
        }
        long valueVisibilityFlags = dirtyFlags & 0x620L;
        int valueVisibility;
        // Example: a prepaid user with an empty string gets GONE, and a non-prepaid user gets GONE
        // whatever the number.
        if (valueVisibilityFlags != 0L) {
            if (!isPrepaid) {
                showValue = false;
            }
            if (valueVisibilityFlags != 0L) {
                if (showValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            valueVisibility = showValue ? View.VISIBLE : View.GONE;
        } else {
            valueVisibility = 0;
        }
        // Each view is written only when one of its inputs changed, which keeps unchanged views
        // untouched.
        if ((dirtyFlags & 0x601L) != 0L) {
            this.simCard.setVisibility(cardVisibility);
        }
        if ((0x684L & dirtyFlags) != 0L) {
            // The URL is null when there is no view model or LiveData; the type-based placeholder
            // id is still passed.
            BindingUtils.loadImage(this.simImage, simImageUrl, simImagePlaceholder);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            // Keeps the same listener and only switches whether the container takes clicks.
            ViewBindingAdapter.setOnClick(this.simContainer, simSelectorClickListener, simContainerClickable);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Text and visibility of simNumber change together under mask 0x608, so a hidden badge
            // also carries null text.
            TextViewBindingAdapter.setText(this.simNumber, badgeText);
            this.simNumber.setVisibility(badgeVisibility);
        }
        if ((0x502L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label, presenterTitle);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.detail, detailText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // Caption and value share one visibility, so the caption never shows without the
            // value.
            this.caption.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(this.value, valueText);
            this.value.setVisibility(valueVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read into a local so a concurrent setPresenter cannot swap it between the null test and
        // the call.
        AppViewModel presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {
            // The position and view arguments go unused; each callback toggles the current
            // presenter.
            presenter.toggle();
        }
    }
}

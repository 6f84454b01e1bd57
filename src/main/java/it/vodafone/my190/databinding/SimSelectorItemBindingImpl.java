/*
 * Binds one row of a SIM selector list. The row shows a user item's number, nickname and SIM
 * image, marks the row that holds the view model's current number, and switches into nickname
 * editing when the view model's editing number matches the row. The item, handler and view-model
 * setters and the two LiveData observers each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks they hit. Bit 0x20 means a full rebind and is in every mask that writes a view, so the
 * first pass after construction sets every view and attaches the listeners.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.generated.callback.OnLongClickListener;
import it.vodafone.my190.generated.callback.OnTextChanged;
import it.vodafone.my190.presentation.simselector.SimSelectorClickHandler;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

/**
 * Implementing the three listener interfaces lets the OnClickListener, OnTextChanged and
 * OnLongClickListener wrappers call back into this object, each tagged with the source id it was
 * built with.
 */
public class SimSelectorItemBindingImpl extends SimSelectorItemBinding implements it.vodafone.my190.generated.callback.OnClickListener.Listener, it.vodafone.my190.generated.callback.OnTextChanged.Listener, it.vodafone.my190.generated.callback.OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-work bits are 0x1 for the editing-number LiveData, 0x2 for the current-SIM-label
     * LiveData, 0x4 for the user item, 0x8 for the click handler, 0x10 for the view model and 0x20
     * for a full rebind; each method reads or writes them inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The selection marker at binding index 7 is held privately here rather than passed to the
     * base class like the other views.
     */
    private final View mSelectedIndicator;
    private final View.OnClickListener mOnClickCallback5;
    private final TextViewBindingAdapter.OnTextChanged mTextChangedCallback;
    private final View.OnLongClickListener mOnLongClickCallback;
    private final View.OnClickListener mOnClickCallback4;
    private final View.OnClickListener mOnClickCallback1;

    public SimSelectorItemBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // The layout yields ten views, indexed 0 to 9 in the bindings array. No view is looked up
        // by id alone.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds)
        );
    }

    /**
     * The views are cast by index into the inherited fields, so a layout view of another type
     * fails here with ClassCastException; the 2 is the count of observable local fields, matching
     * slots 0 and 1 used in onFieldChange.
     */
    private SimSelectorItemBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                2,
                (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3],
                (ImageView) bindings[8],
                (AppCompatEditText) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (View) bindings[9]
        );

        // Each captured view has its tag cleared now that it is held in a field.
        this.editLayout.setTag(null);
        this.mSelectedIndicator = (View) bindings[7];
        this.mSelectedIndicator.setTag(null);
        this.editNicknameButton.setTag(null);
        this.currentSimLabel.setTag(null);
        this.simIcon.setTag(null);
        this.nameEdit.setTag(null);
        this.msisdnText.setTag(null);
        this.confirmNicknameButton.setTag(null);
        this.itemContainer.setTag(null);
        this.focusView.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The second argument is the source id passed to _internalCallbackOnClick, _internalCallbackOnTextChanged and
        // _internalCallbackOnLongClick: 1 row click, 2 row long click, 3 nickname text change, 4 edit button, 5
        // confirm button.
        this.mOnClickCallback5 = new OnClickListener(this, 5);
        this.mTextChangedCallback = new OnTextChanged(this, 3);
        this.mOnLongClickCallback = new OnLongClickListener(this, 2);
        this.mOnClickCallback4 = new OnClickListener(this, 4);
        this.mOnClickCallback1 = new OnClickListener(this, 1);
        // The listener objects above must exist before this, since the full rebind it schedules
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * The base class calls this when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings (0 editing number, 1 current SIM label), a
     * true result marks the binding dirty, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelEditingNumber((MutableLiveData) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelCurrentSimLabel((LiveData) object, fieldId);
            }
        }

        return false;
    }

    /**
     * Bit 0x1 lies only in masks 0x35 and 0x37, so a new editing number reruns the edit-state
     * logic without touching image, nickname or number text.
     */
    private boolean onChangeViewModelEditingNumber(
            final MutableLiveData object,
            final int fieldId
    ) {
        // field id 0 means the whole value changed
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x2 feeds masks 0x36 and 0x37, so the current-number test and the label text are
     * recomputed.
     */
    private boolean onChangeViewModelCurrentSimLabel(
            final LiveData object,
            final int fieldId
    ) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * The flags are replaced rather than ORed, because 0x20 alone reaches every view-writing mask
     * in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the handler bit 0x8 that changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Ids 23, 6 and 60 select the item, handler and view-model setters; a value of the wrong type
     * throws ClassCastException, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(
            final int variableId,
            final Object variable
    ) {
        boolean variableSet = true;
        if (23 == variableId) {
            setUserItem((it.vodafone.my190.domain.user.UserItem) variable);
        }
        else if (6 == variableId) {
            setClickHandler((it.vodafone.my190.presentation.simselector.SimSelectorClickHandler) variable);
        }
        else if (60 == variableId) {
            setViewModel((it.vodafone.my190.presentation.simselector.SimSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        
        return variableSet;
    }

    /**
     * Item, handler and view model are read at click time, so later setter calls apply without
     * rebinding listeners; with no handler, or an unmatched source id, nothing happens. The row
     * click passes the clicked view, while the edit (4) and confirm (5) buttons pass itemContainer
     * with false and true respectively.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                final it.vodafone.my190.domain.user.UserItem item = this.mItem;
                final it.vodafone.my190.presentation.simselector.SimSelectorClickHandler clickHandler = this.mClickHandler;
                final it.vodafone.my190.presentation.simselector.SimSelectorViewModel viewModel = this.mViewModel;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onItemClick(callbackArg_0, item, viewModel);
                }
                return;
            }
            case 4: {
                final it.vodafone.my190.domain.user.UserItem item = this.mItem;
                final it.vodafone.my190.presentation.simselector.SimSelectorClickHandler clickHandler = this.mClickHandler;
                final it.vodafone.my190.presentation.simselector.SimSelectorViewModel viewModel = this.mViewModel;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onEditNicknameClick(this.itemContainer, item, viewModel, false);
                }
                return;
            }
            case 5: {
                final it.vodafone.my190.domain.user.UserItem item = this.mItem;
                final it.vodafone.my190.presentation.simselector.SimSelectorClickHandler clickHandler = this.mClickHandler;
                final it.vodafone.my190.presentation.simselector.SimSelectorViewModel viewModel = this.mViewModel;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onEditNicknameClick(this.itemContainer, item, viewModel, true);
                }
                return;
            }
        }
    }
    /**
     * The source id and the start, before and count arguments are ignored; the new text is
     * forwarded with the confirm button and the black and mid_grey colours resolved through
     * nameEdit.
     */
    @Override
    public final void _internalCallbackOnTextChanged(final int sourceId, final CharSequence callbackArg_0, final int callbackArg_1, final int callbackArg_2, final int callbackArg_3) {
        final it.vodafone.my190.presentation.simselector.SimSelectorClickHandler clickHandler = this.mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onNicknameTextChanged(this.confirmNicknameButton, callbackArg_0, ViewDataBinding.getColorFromResource(this.nameEdit, R.color.black), ViewDataBinding.getColorFromResource(this.nameEdit, R.color.mid_grey));
        }
    }
    /**
     * With no handler this returns false, so Android treats the long press as not consumed;
     * otherwise the handler's answer is returned.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(final int sourceId, final View callbackArg_0) {
        it.vodafone.my190.domain.user.UserItem item = this.mItem;

        boolean result = false;
        final it.vodafone.my190.presentation.simselector.SimSelectorClickHandler clickHandler = this.mClickHandler;
        final it.vodafone.my190.presentation.simselector.SimSelectorViewModel viewModel = this.mViewModel;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            result = clickHandler.onItemLongClick(this.itemContainer, item, viewModel);
        }
        return result;
    }
    /**
     * Each setter stores its value, ORs its bit under the lock, notifies property observers with
     * the same id setVariable uses, then requests a rebind. The item bit 0x4 sits in masks 0x34,
     * 0x35, 0x36 and 0x24, so a new item refreshes every displayed value.
     */
    public void setUserItem(final UserItem userItem) {
        this.mItem = userItem;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask of executeBindings, so this rebind changes no view; the callbacks pick
     * up the handler when events arrive.
     */
    public void setClickHandler(final SimSelectorClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reaches masks 0x34, 0x35 and 0x36, so the editing-number observer is re-registered
     * on the new view model, and the label observer too when this row is current.
     */
    public void setViewModel(final SimSelectorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits together means a setter running during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserItem item = this.mItem;
        final SimSelectorViewModel viewModel = this.mViewModel;
        String itemMsisdn;
        int simIconPlaceholder;
        // The number is needed for the current-number test under 0x36; the prepaid check is
        // limited to item, view-model or full changes by 0x34.
        if ((dirtyFlags & 0x36L) != 0L) {
            if (item != null) {
                itemMsisdn = item.getMsisdn();
            } else {
                itemMsisdn = null;
            }
            final long TEMP_0x34 = dirtyFlags & 0x34L;
            if (TEMP_0x34 != 0L) {
                boolean itemPrepaid;
                if (item != null) {
                    itemPrepaid = item.isPrepaid();
                } else {
                    itemPrepaid = false;
                }
                if (TEMP_0x34 != 0L) {
                    dirtyFlags |= itemPrepaid ? 33554432L : 16777216L;
                }
                // A prepaid line gets sim_hi_white as image placeholder and any other ic_sim_home;
                // a null item counts as not prepaid.
                simIconPlaceholder = itemPrepaid ? R.drawable.sim_hi_white : R.drawable.ic_sim_home;
            } else {
                simIconPlaceholder = 0;
            }
        } else {
            simIconPlaceholder = 0;
            itemMsisdn = null;
        }
        String simImageUrl;
        String nickname;
        String editingNumber;
        boolean editingNumberNotNull;
        boolean editingNumberNull;
        boolean isCurrentNumber;
        int nicknameTextColor;
        int selectedIndicatorVisibility;
        if ((dirtyFlags & 0x37L) != 0L) {
            // Image URL and nickname come from the view model for this item and stay null when
            // there is no view model.
            if ((dirtyFlags & 0x34L) != 0L && viewModel != null) {
                simImageUrl = viewModel.getSimImageUrl(item);
                nickname = viewModel.getNickname(item);
            } else {
                simImageUrl = null;
                nickname = null;
            }
            final long TEMP_0x35 = dirtyFlags & 0x35L;
            if (TEMP_0x35 != 0L) {
                LiveData viewModelEditingNumber;
                if (viewModel != null) {
                    viewModelEditingNumber = viewModel.getEditingNumber();
                } else {
                    viewModelEditingNumber = null;
                }
                // Registering the editing-number LiveData as slot 0 routes its later changes
                // through onFieldChange, which sets bit 0x1.
                updateLiveDataRegistration(0, viewModelEditingNumber);
                if (viewModelEditingNumber != null) {
                    editingNumber = (String) viewModelEditingNumber.getValue();
                } else {
                    editingNumber = null;
                }
                editingNumberNotNull = editingNumber != null;
                editingNumberNull = editingNumber == null;
                // extra bits mark which derived values must be computed below
                if (TEMP_0x35 != 0L) {
                    if (editingNumberNotNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0L) {
                    if (editingNumberNull) {
                        dirtyFlags |= 0x800200L;
                    } else {
                        dirtyFlags |= 0x400100L;
                    }
                }
            } else {
                editingNumberNotNull = false;
                editingNumberNull = false;
                editingNumber = null;
            }
            // The view model's current number is compared with this row's number ignoring case, so
            // "ab12" matches "AB12"; a null current number or null item number gives false.
            if ((dirtyFlags & 0x36L) != 0L) {
                String currentNumber;
                if (viewModel != null) {
                    currentNumber = viewModel.getCurrentNumber();
                } else {
                    currentNumber = null;
                }
                if (currentNumber != null) {
                    isCurrentNumber = currentNumber.equalsIgnoreCase(itemMsisdn);
                } else {
                    isCurrentNumber = false;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= isCurrentNumber ? 131200L : 65600L;
                }
                if ((dirtyFlags & 0x36L) != 0L) {
                    if (isCurrentNumber) {
                        // Bit 0x200000 is set only on the current row and gates reading the label
                        // LiveData below.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    // The indicator shows only on the
                    // current row, whose nickname is red instead of dark grey.
                    selectedIndicatorVisibility = isCurrentNumber ? View.VISIBLE : View.GONE;
                    nicknameTextColor = ViewDataBinding.getColorFromResource(this.nameEdit, isCurrentNumber ? R.color.red : R.color.darkerGrey);
                } else {
                    nicknameTextColor = 0;
                    selectedIndicatorVisibility = 0;
                }
            } else {
                nicknameTextColor = 0;
                isCurrentNumber = false;
                selectedIndicatorVisibility = 0;
            }
        } else {
            nicknameTextColor = 0;
            nickname = null;
            editingNumber = null;
            isCurrentNumber = false;
            simImageUrl = null;
            editingNumberNotNull = false;
            editingNumberNull = false;
            selectedIndicatorVisibility = 0;
        }
        boolean editingThisNumber;
        boolean editingThisNumberIgnoreCase;
        boolean editLayoutHidden;
        // Bit 0x800 enables the exact comparison and 0x400100 the case-insensitive one; both are
        // set for a non-null editing number, while a null number arrives only through 0x800 and
        // leaves both results false.
        if ((dirtyFlags & 0x400900L) != 0L) {
            if (item != null) {
                // When only the editing number changed (bit 0x1), itemMsisdn was not read above,
                // so it is read here for the comparisons.
                itemMsisdn = item.getMsisdn();
            }
            if ((dirtyFlags & 0x800L) != 0L && editingNumber != null) {
                editingThisNumber = editingNumber.equals(itemMsisdn);
            } else {
                editingThisNumber = false;
            }
            if ((dirtyFlags & 0x400100L) != 0L) {
                if (editingNumber != null) {
                    editingThisNumberIgnoreCase = editingNumber.equalsIgnoreCase(itemMsisdn);
                } else {
                    editingThisNumberIgnoreCase = false;
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    editLayoutHidden = !editingThisNumberIgnoreCase;
                } else {
                    editLayoutHidden = false;
                }
            } else {
                editingThisNumberIgnoreCase = false;
                editLayoutHidden = false;
            }
        } else {
            editingThisNumber = false;
            editingThisNumberIgnoreCase = false;
            editLayoutHidden = false;
        }
        String currentSimLabelText;
        // Only the current row reads the label and observes it as slot 1; other rows keep a null
        // label text.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData viewModelCurrentSimLabel;
            if (viewModel != null) {
                viewModelCurrentSimLabel = viewModel.getCurrentSimLabel();
            } else {
                viewModelCurrentSimLabel = null;
            }
            updateLiveDataRegistration(1, viewModelCurrentSimLabel);
            if (viewModelCurrentSimLabel != null) {
                currentSimLabelText = (String) viewModelCurrentSimLabel.getValue();
            } else {
                currentSimLabelText = null;
            }
        } else {
            currentSimLabelText = null;
        }
        final long TEMP_0x35 = dirtyFlags & 0x35L;
        float itemAlpha;
        int simIconVisibility;
        int editLayoutVisibility;
        // Traced cases: no editing number gives alpha 1.0, SIM icon visible and edit layout gone;
        // an editing number equal to this row's msisdn gives alpha 1.0, icon gone and edit layout
        // visible; any other number dims the row to 0.5 and hides the edit layout. Alpha follows
        // the case-insensitive match, the icon the exact one.
        if (TEMP_0x35 != 0L) {
            // without a number being edited every item is shown normally
            if (editingNumberNull) {
                editingThisNumberIgnoreCase = true;
            }
            if (!editingNumberNotNull) {
                editingThisNumber = false;
            }
            if (editingNumberNull) {
                editLayoutHidden = true;
            }
            if (TEMP_0x35 != 0L) {
                dirtyFlags |= editingThisNumberIgnoreCase ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x35L) != 0L) {
                dirtyFlags |= editingThisNumber ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x35L) != 0L) {
                dirtyFlags |= editLayoutHidden ? 8192L : 4096L;
            }
            itemAlpha = editingThisNumberIgnoreCase ? 1.0F : 0.5F;
            simIconVisibility = editingThisNumber ? View.GONE : View.VISIBLE;
            editLayoutVisibility = editLayoutHidden ? View.GONE : View.VISIBLE;
        } else {
            // These defaults never reach a view, as the views they feed are written only under the
            // same 0x35 mask.
            itemAlpha = 0.0F;
            simIconVisibility = 0;
            editLayoutVisibility = 0;
        }
        final long TEMP_0x36 = dirtyFlags & 0x36L;
        // Whenever the label is written under 0x36, a row that is not current receives null text.
        if (TEMP_0x36 == 0L || !isCurrentNumber) {
            currentSimLabelText = null;
        }
        if ((dirtyFlags & 0x35L) != 0L) {
            this.editLayout.setVisibility(editLayoutVisibility);
            this.simIcon.setVisibility(simIconVisibility);
            // View.setAlpha exists from API level 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.itemContainer.setAlpha(itemAlpha);
            }
        }
        // Item, view-model or full changes refresh the marker, the SIM image with its placeholder,
        // and the nickname text with its colour.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.mSelectedIndicator.setVisibility(selectedIndicatorVisibility);
            BindingUtilsKt.loadImageWithPlaceholder(this.simIcon, simImageUrl, simIconPlaceholder);
            TextViewBindingAdapter.setText(this.nameEdit, nickname);
            this.nameEdit.setTextColor(nicknameTextColor);
        }
        // Listeners are set only on a full rebind, which the constructor's invalidateAll ensures
        // for the first pass; the text watcher gets only an on-text-changed callback, the others
        // being null.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.editNicknameButton.setOnClickListener(mOnClickCallback4);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, mTextChangedCallback, null, null);
            this.confirmNicknameButton.setOnClickListener(mOnClickCallback5);
            this.itemContainer.setOnClickListener(mOnClickCallback1);
            this.itemContainer.setOnLongClickListener(mOnLongClickCallback);
        }
        if (TEMP_0x36 != 0L) {
            TextViewBindingAdapter.setText(this.currentSimLabel, currentSimLabelText);
        }
        // The number text needs only item or full changes, and itemMsisdn was already read above
        // under 0x36, which covers both.
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.msisdnText, itemMsisdn);
        }
    }
}

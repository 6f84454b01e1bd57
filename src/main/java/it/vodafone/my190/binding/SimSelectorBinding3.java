/*
 * Binds one row of the SIM selector. The SIM item supplies the number, type, name and a live
 * value; the view model supplies the user's number and LiveData for a new name, a service label, a
 * default name per type and the current SIM label. Setters and LiveData changes set low dirty
 * bits. executeBindings() takes those bits and clears them under the lock, computes each derived
 * value only when a mask holding its inputs is set, and records in higher bits which branch each
 * conditional needs before it writes every view whose mask matches. Clicks, long clicks and text
 * changes go to the listener with the item and view model read at event time.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.callback.ItemLongClickListener;
import it.vodafone.my190.callback.TextChangeListener;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.presentation.simselector.SimSelectorBindings;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneEditText;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * The class implements the three callback interfaces so each listener object made in the
 * constructor can route its event back here, tagged with its source id.
 */
public class SimSelectorBinding3 extends SimSelectorBaseBinding2 implements ItemClickListener.ItemClickCallback,ItemLongClickListener.ItemLongClickCallback,TextChangeListener.TextChangeCallback {

    /**
     * All bits set until the constructor's invalidateAll() replaces them with 0x100.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * The separator between the subtitle and the rest of the row is held only by this subclass;
     * executeBindings() shows it only when the row's number matches the user's number.
     */
    private final View simSubtitleSeparator;

    /**
     * Source ids: 2 is a long click on the row, 1 a row click, 5 the clear button, 4 the icon and
     * 3 text changes in the edit text.
     */
    private final View.OnLongClickListener rowLongClickListener;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener iconClickListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher;


    public SimSelectorBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine view slots and no id-only views, so all nine views are found through their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SimSelectorBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local field slots back the five LiveData observers that executeBindings()
        // registers. Slot 0 of bindings is the row layout and slot 7 the separator, which the base
        // type does not hold.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (MyVodafoneTextView) bindings[3]
            , (ImageView) bindings[8]
            , (MyVodafoneEditText) bindings[1]
            , (MyVodafoneTextView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.simSubtitleSeparator = (View) bindings[7];
        this.simSubtitleSeparator.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.simIcon.setTag(null);
        this.editText.setTag(null);
        this.subtitle.setTag(null);
        this.clearButton.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);

        // listeners
        rowLongClickListener=new ItemLongClickListener(this,2);
        rowClickListener=new ItemClickListener(this,1);
        clearClickListener=new ItemClickListener(this,5);
        iconClickListener=new ItemClickListener(this,4);
        textWatcher=new TextChangeListener(this,3);
        // Starting from a full rebind means the first pass attaches every listener and evaluates
        // every expression.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that guards a view write in executeBindings() contains 0x100, so a full rebind
                // reaches every view.
                dirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19, 2 and 23 map to the item, the listener and the view model; any other id returns
        // false, which tells the caller the variable is not part of this layout.
        switch(variableId) {
            case 19 :
                setSimItem((EnvironmentInfo) variable);
                return true;
            case 2 :
                setSimSelectorListener((SimSelectorBindings) variable);
                return true;
            case 23 :
                setViewModel((SimSelectorViewModel) variable);
                return true;
        }
        return false;
    }

    public void setSimItem(EnvironmentInfo simItem) {
        this.simItem = simItem;
        synchronized(this) {
            // 0x20 is in every view mask except the listener mask 0x100, so a new item refreshes
            // all derived values and texts.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setSimSelectorListener(SimSelectorBindings simSelectorListener) {
        this.simSelectorListener = simSelectorListener;
        synchronized(this) {
            // No view mask contains 0x40, so a new listener only schedules an empty pass; the
            // callbacks read this field when an event arrives.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(SimSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 sits in the same masks as 0x20 except the subtitle's 0x120, so a new view model
            // leads to its LiveData being fetched again and the observers being re-registered in
            // the next pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the indexes passed to a(index, liveData) in executeBindings(). 0 newName sets 0x1, 1
        // serviceLabel 0x2, 2 defaultName 0x4, 3 currentSimLabel 0x8 and 4 the sim item's
        // liveValue 0x10. Only fieldId 0 marks a slot dirty.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelNewName((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelServiceLabel((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultName((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentSimLabel((LiveData) object, fieldId);
            case 4 :
                return onChangeSimItemLiveValue((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method sets only its own low bit, and executeBindings() re-reads only the
     * values whose masks include that bit. For example, 0x1 reaches the newName mask 0x1a1 but not
     * the title mask 0x1a8.
     */
    private boolean onChangeViewModelNewName(androidx.lifecycle.LiveData<String> viewModelNewName, int fieldId) {
        // A true result makes ViewDataBinding schedule a rebind; any other field id is ignored and
        // returns false.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelServiceLabel(LiveData<String> viewModelServiceLabel, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDefaultName(LiveData<String> viewModelDefaultName, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCurrentSimLabel(LiveData<String> viewModelCurrentSimLabel, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 is in no view mask except the edit text's 0x1b4, so a live value change rewrites only
     * the edit text.
     */
    private boolean onChangeSimItemLiveValue(LiveData<String> simItemLiveValue, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    // Bits 0x1-0x10 track the observed LiveData, 0x20-0x80 the variables, 0x100 a full rebind;
    // the higher bits record which branch of each expression has to be evaluated.
    @Override
    protected void executeBindings() {
        // The local copy gains branch bits during this pass. The field is cleared under the lock,
        // so changes that arrive while views are written set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnvironmentInfo simItem = this.simItem;
        SimSelectorBindings simSelectorListener = this.simSelectorListener;
        SimSelectorViewModel viewModel = this.viewModel;
        String simItemValue;
        String simItemLiveValue;
        boolean simItemLiveValueIsNull;
        String simItemType;
        int simIconDrawable;

        // Item-derived values. Every mask in this block includes 0x20 and 0x100. The newName bit
        // 0x1 and the listener bit 0x40 are left out, so those changes skip the item reads here.
        if ((dirtyFlags & 0x1beL) != 0) {
            // The number also feeds the user-number test below, which is why the view model bit
            // 0x80 and the current-label bit 0x8 are in this mask.
            if ((dirtyFlags & 0x1a8L) != 0 && simItem != null) {
                // read simItem.value
                simItemValue = simItem.getValue();
            } else {
                simItemValue = null;
            }
            if ((dirtyFlags & 0x1b4L) != 0) {
                LiveData<String> liveValue = null;
                if (simItem != null) {
                    // read simItem.liveValue
                    liveValue = simItem.getLiveValue();
                }
                // Re-pointing slot 4 moves the observer to the new item's liveValue; with a null
                // item or null LiveData the slot is left without a source.
                updateLiveDataRegistration(4, liveValue);

                simItemLiveValue = null;
                if (liveValue != null) {
                    simItemLiveValue = liveValue.getValue();
                }
                simItemLiveValueIsNull = simItemLiveValue == null;
                // 0x40000 (no live value) brings in the type and default-name lookups further
                // down; 0x20000 marks the live value as the edit text.
                if((dirtyFlags & 0x1b4L) != 0) {
                    if(simItemLiveValueIsNull) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                simItemLiveValue = null;
                simItemLiveValueIsNull = false;
            }
            if ((dirtyFlags & 0x1a2L) != 0) {
                simItemType = null;
                if (simItem != null) {
                    // read simItem.type
                    simItemType = simItem.getType();
                }

                // read simItem.type.equalsIgnoreCase("sim")
                boolean itemTypeIsSim = (simItemType != null) ? simItemType.equalsIgnoreCase("sim") : false;
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(itemTypeIsSim) {
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // A null type or one other than "sim" falls back to ic_sim_home. For example,
                // "SIM" selects sim_hi_white because the test ignores case.
                simIconDrawable = itemTypeIsSim ? R.drawable.sim_hi_white : R.drawable.ic_sim_home;
            } else {
                simItemType = null;
                simIconDrawable = 0;
            }
        } else {
            simItemValue = null;
            simItemLiveValue = null;
            simItemType = null;
            simItemLiveValueIsNull = false;
            simIconDrawable = 0;
        }

        String viewModelNewName;
        boolean newNameNotNull;
        boolean newNameIsNull;
        boolean isCurrentUserSim;
        String viewModelServiceLabel;
        int editTextColor;
        int separatorVisibility;
        // View-model values: the new name, the user-number test and the service label, each gated
        // by its own mask.
        if ((dirtyFlags & 0x1abL) != 0) {
            if ((dirtyFlags & 0x1a1L) != 0) {
                androidx.lifecycle.LiveData<String> newNameLiveData = null;
                if (viewModel != null) {
                    // read viewModel.newName
                    newNameLiveData = viewModel.getNewName();
                }
                // The slot 0 observer follows whatever LiveData getNewName() returns now.
                updateLiveDataRegistration(0, newNameLiveData);

                viewModelNewName = null;
                if (newNameLiveData != null) {
                    viewModelNewName = newNameLiveData.getValue();
                }
                newNameNotNull = viewModelNewName != null;
                newNameIsNull = viewModelNewName == null;
                // 0x1000000 enables the exact equality check below, and 0x80000 with 0x80000000
                // enables the case-insensitive check; 0x100000 with 0x100000000 mark the null-name
                // defaults applied later.
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(newNameNotNull) {
                            dirtyFlags |= 0x1000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(newNameIsNull) {
                            dirtyFlags |= 0x100000L | 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L | 0x80000000L;
                    }
                }
            } else {
                viewModelNewName = null;
                newNameNotNull = false;
                newNameIsNull = false;
            }
            if ((dirtyFlags & 0x1a8L) != 0) {
                String viewModelUserMsisdn = null;
                if (viewModel != null) {
                    // read viewModel.userMsisdn
                    viewModelUserMsisdn = viewModel.getUserMsisdn();
                }

                // read viewModel.userMsisdn.equalsIgnoreCase(simItem.value)
                isCurrentUserSim = (viewModelUserMsisdn != null) ? viewModelUserMsisdn.equalsIgnoreCase(simItemValue) : false;
                // 0x1000|0x4000 and 0x800|0x2000 record the colour and separator branches, and
                // 0x40000000 is what later fetches the current SIM label. A null user number
                // counts as a different SIM.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(isCurrentUserSim) {
                            dirtyFlags |= 0x1000L | 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1a8L) != 0) {
                    if(isCurrentUserSim) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    separatorVisibility = isCurrentUserSim ? android.view.View.VISIBLE : android.view.View.GONE;
                    // getColorFromResource resolves the id against the edit text's context: red
                    // for the user's own SIM and darkerGrey for any other.
                    editTextColor = getColorFromResource(this.editText, isCurrentUserSim ? R.color.red : R.color.darkerGrey);
                } else {
                    editTextColor = 0;
                    separatorVisibility = 0;
                }
            } else {
                editTextColor = 0;
                isCurrentUserSim = false;
                separatorVisibility = 0;
            }
            if ((dirtyFlags & 0x1a2L) != 0) {
                // The service label LiveData is looked up by type, so a new type (through 0x20)
                // moves the slot 1 observer to a different source.
                LiveData<String> serviceLabelLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getServiceLabel(simItem.type)
                    serviceLabelLiveData = viewModel.getServiceLabel(simItemType);
                }
                updateLiveDataRegistration(1, serviceLabelLiveData);

                viewModelServiceLabel = null;
                if (serviceLabelLiveData != null) {
                    viewModelServiceLabel = serviceLabelLiveData.getValue();
                }
            } else {
                viewModelServiceLabel = null;
            }
        } else {
            viewModelServiceLabel = null;
            viewModelNewName = null;
            separatorVisibility = 0;
            editTextColor = 0;
            isCurrentUserSim = false;
            newNameNotNull = false;
            newNameIsNull = false;
        }

        boolean newNameEqualsIgnoreCaseValue;
        boolean containerHidden;
        boolean newNameEqualsValue;
        // Second pass for branch-only inputs. When the new name is non-null or the live value is
        // null, this block reads the values the first block may have skipped.
        if ((dirtyFlags & 0x810c0000L) != 0) {
            if ((dirtyFlags & 0x81080000L) != 0) {
                // This read is needed because simItemValue stays null when only 0x1 is dirty. For
                // example, flags 0x1 with a non-null name skip the 0x1be block, so without this
                // read every name would be compared against null.
                if (simItem != null) {
                    simItemValue = simItem.getValue();
                }
                if ((dirtyFlags & 0x80080000L) != 0) {
                    newNameEqualsIgnoreCaseValue = (viewModelNewName != null) ? viewModelNewName.equalsIgnoreCase(simItemValue) : false;
                    // The container stays visible only when the new name matches the item's
                    // number, ignoring case.
                    if ((dirtyFlags & 0x80000L) != 0) {
                        containerHidden = !newNameEqualsIgnoreCaseValue;
                    } else {
                        containerHidden = false;
                    }
                } else {
                    newNameEqualsIgnoreCaseValue = false;
                    containerHidden = false;
                }
                if ((dirtyFlags & 0x1000000L) != 0 && viewModelNewName != null) {
                    newNameEqualsValue = viewModelNewName.equals(simItemValue);
                } else {
                    newNameEqualsValue = false;
                }
            } else {
                newNameEqualsValue = false;
                newNameEqualsIgnoreCaseValue = false;
                containerHidden = false;
            }
            // The type is the key for the default name; if only 0x10 or 0x4 was dirty, the type
            // block above did not run.
            if ((dirtyFlags & 0x40000L) != 0 && simItem != null) {
                simItemType = simItem.getType();
            }
        } else {
            newNameEqualsValue = false;
            newNameEqualsIgnoreCaseValue = false;
            containerHidden = false;
        }

        String viewModelDefaultName;
        boolean defaultNameIsNull;
        String viewModelCurrentSimLabel;
        // The default name is fetched only when there is no live value (0x40000), and the current
        // SIM label only for the user's own SIM (0x40000000).
        if ((dirtyFlags & 0x40040000L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<String> defaultNameLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getDefaultName(simItem.type)
                    defaultNameLiveData = viewModel.getDefaultName(simItemType);
                }
                updateLiveDataRegistration(2, defaultNameLiveData);

                viewModelDefaultName = null;
                if (defaultNameLiveData != null) {
                    viewModelDefaultName = defaultNameLiveData.getValue();
                }
                defaultNameIsNull = viewModelDefaultName == null;
                if((dirtyFlags & 0x40000L) != 0) {
                    if(defaultNameIsNull) {
                            dirtyFlags |= 0x4000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                viewModelDefaultName = null;
                defaultNameIsNull = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                LiveData<String> currentSimLabelLiveData = null;
                if (viewModel != null) {
                    // read viewModel.currentSimLabel
                    currentSimLabelLiveData = viewModel.getCurrentSimLabel();
                }
                // Slot 3 is re-registered only when the number matches; otherwise the earlier
                // registration is left in place.
                updateLiveDataRegistration(3, currentSimLabelLiveData);

                viewModelCurrentSimLabel = null;
                if (currentSimLabelLiveData != null) {
                    viewModelCurrentSimLabel = currentSimLabelLiveData.getValue();
                }
            } else {
                viewModelCurrentSimLabel = null;
            }
        } else {
            viewModelCurrentSimLabel = null;
            viewModelDefaultName = null;
            defaultNameIsNull = false;
        }

        float rowAlpha;
        int containerVisibility;
        int simIconVisibility;
        if ((dirtyFlags & 0x1a1L) != 0) {
            // A null new name forces the defaults: container hidden, SIM icon shown and row fully
            // opaque.
            if (newNameIsNull) {
                containerHidden = true;
            }
            if (!newNameNotNull) {
                newNameEqualsValue = false;
            }
            if (newNameIsNull) {
                newNameEqualsIgnoreCaseValue = true;
            }
            if((dirtyFlags & 0x1a1L) != 0) {
                if(containerHidden) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1a1L) != 0) {
                if(newNameEqualsValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1a1L) != 0) {
                if(newNameEqualsIgnoreCaseValue) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Example with name "abc" and number "ABC": the case-insensitive test passes and
            // equals() fails, so the container and the SIM icon are both visible and alpha is 1.0.
            // With name "xyz" the container hides, the icon shows and alpha drops to 0.5.
            rowAlpha = newNameEqualsIgnoreCaseValue ? 1.0F : 0.5F;
            containerVisibility = containerHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            simIconVisibility = newNameEqualsValue ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            simIconVisibility = 0;
            containerVisibility = 0;
            rowAlpha = 0.0F;
        }

        // The title shows the current SIM label only for the user's own SIM; any other row gets
        // null.
        long titleDirty = dirtyFlags & 0x1a8L;
        if (titleDirty != 0) {
            if (!isCurrentUserSim) {
                viewModelCurrentSimLabel = null;
            }
        } else {
            viewModelCurrentSimLabel = null;
        }
        // edit text shows simItem.liveValue, else viewModel.getDefaultName(type), else simItem.name
        String editTextValue = ((dirtyFlags & 0x4000000L) != 0 && simItem != null) ? simItem.getName() : null;
        // The branch bits decide which candidates were fetched. 0x4000000 (default name null)
        // loads the name and 0x40000 keeps the default name. Without 0x40000 the value is cleared,
        // because the live value replaces it below.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!defaultNameIsNull) {
                editTextValue = viewModelDefaultName;
            }
        } else {
            editTextValue = null;
        }
        long editTextDirty = dirtyFlags & 0x1b4L;
        if (editTextDirty != 0) {
            if (!simItemLiveValueIsNull) {
                editTextValue = simItemLiveValue;
            }
        } else {
            editTextValue = null;
        }

        // Views are written only after every value is computed, each under the mask of the inputs
        // it uses.
        if ((dirtyFlags & 0x1a1L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.simIcon.setVisibility(simIconVisibility);
            // View.setAlpha exists from API 11.
            if (getBuildSdkInt() >= 11) {
                this.rowLayout.setAlpha(rowAlpha);
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.simSubtitleSeparator.setVisibility(separatorVisibility);
            this.editText.setTextColor(editTextColor);
        }
        // Listeners and the text watcher are attached once per full rebind. The watcher sets only
        // the on-change callback and leaves the before and after handlers null.
        if ((dirtyFlags & 0x100L) != 0) {
            this.icon.setOnClickListener(iconClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, textWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.clearButton.setOnClickListener(clearClickListener);
            this.rowLayout.setOnClickListener(rowClickListener);
            this.rowLayout.setOnLongClickListener(rowLongClickListener);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCurrentSimLabel);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // Passes the service label and the type-based fallback drawable to
            // BindingUtils.loadImage.
            BindingUtils.loadImage(this.simIcon, viewModelServiceLabel, simIconDrawable);
        }
        if (editTextDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, editTextValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The subtitle shows the raw number and depends only on the item and on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, simItemValue);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClick(int sourceId , View callbackArg_0) {

        EnvironmentInfo simItem = this.simItem;
        SimSelectorBindings simSelectorListener = this.simSelectorListener;
        SimSelectorViewModel viewModel = this.viewModel;

        // The listener's result is returned, so the listener decides whether the long click is
        // consumed; with no listener the event is not consumed.
        boolean simSelectorListenerNotNull = (simSelectorListener != null);
        if (simSelectorListenerNotNull) {

            return simSelectorListener.onEditClick(rowLayout, simItem, viewModel);
        }

        return false;
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        // A row click passes the clicked view. The clear button (5) and the icon (4) pass the row
        // layout to onEditFocusChanged, with true and false respectively.
        switch(sourceId) {
            case 1 :
                EnvironmentInfo simItem = this.simItem;
                SimSelectorBindings simSelectorListener = this.simSelectorListener;
                SimSelectorViewModel viewModel = this.viewModel;

                boolean simSelectorListenerNotNull = (simSelectorListener != null);
                if (simSelectorListenerNotNull) {

                    simSelectorListener.onSimClick(callbackArg_0, simItem, viewModel);
                }
                break;
            case 5 :
                simItem = this.simItem;
                simSelectorListener = this.simSelectorListener;
                viewModel = this.viewModel;

                simSelectorListenerNotNull = (simSelectorListener != null);
                if (simSelectorListenerNotNull) {

                    simSelectorListener.onEditFocusChanged(rowLayout, simItem, viewModel, true);
                }
                break;
            case 4 :
                simItem = this.simItem;
                simSelectorListener = this.simSelectorListener;
                viewModel = this.viewModel;

                simSelectorListenerNotNull = (simSelectorListener != null);
                if (simSelectorListenerNotNull) {

                    simSelectorListener.onEditFocusChanged(rowLayout, simItem, viewModel, false);
                }
                break;
        }
    }
    @Override
    public final void onTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {

        SimSelectorBindings simSelectorListener = this.simSelectorListener;

        boolean simSelectorListenerNotNull = (simSelectorListener != null);
        if (simSelectorListenerNotNull) {

            // Hands the clear button, the new text and the black and mid-grey colours to the
            // listener; the colours are resolved again on each text change.
            simSelectorListener.updateConfirmButton(clearButton, callbackArg_0, getColorFromResource(this.editText, R.color.black), getColorFromResource(this.editText, R.color.mid_grey));
        }

    }

    /**
     * Both are null: no included layouts and no id-only views, which matches the nine tagged slots
     * mapped in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}

/*
 * Binds an OtpViewModel to a screen with three text inputs, warning rows, a title and an error
 * text. Seven LiveData fields of the view model are observed, and each change sets its own bit in
 * mDirtyFlags; setViewModel sets bit 0x80 and invalidateAll sets bit 0x100. executeBindings takes
 * and clears those bits under the lock and re-reads only the values whose mask is hit. It then
 * applies them as the title text, row visibilities, input bottom-line colours and an enabled state
 * for errorText. A click on errorText comes back through onItemClick and calls submit on the view
 * model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.otp.OtpViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class OtpBindingImpl extends OtpBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id and no binding expression; each gets a fixed slot from 9 to 16
     * in the array mapBindings fills, while the lower slots belong to the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_temp_pass_error_subcontainer, 9);    //RelativeLayout
        sViewsWithIds.put(R.id.temp_pass_icon_warning, 10);             //ImageView
        sViewsWithIds.put(R.id.temp_pass_error_message, 11);            //MyVodafoneTextView
        sViewsWithIds.put(R.id.rl_first_error_subcontainer, 12);        //RelativeLayout
        sViewsWithIds.put(R.id.first_error_icon_warning, 13);           //ImageView
        sViewsWithIds.put(R.id.rl_second_error_subcontainer, 14);       //RelativeLayout
        sViewsWithIds.put(R.id.second_error_icon_warning, 15);          //ImageView
        sViewsWithIds.put(R.id.second_error_text_message, 16);          //MyVodafoneTextView
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Single click listener for errorText, built once with this binding as callback and source id
     * 1; executeBindings attaches it only on a pass where bit 0x100 is dirty.
     */
    private final View.OnClickListener mCallback;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 17 slots, 0 to 16, which the private constructor casts to the concrete
     * views.
     */
    public OtpBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17,
                sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnusedDeclaration")
    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observed LiveData fields, matching the local ids 0 to 6 that
        // onFieldChange handles and updateLiveDataRegistration uses.
        super(bindingComponent, root, 7
                , (ImageView) bindings[13]              //first_error_icon_warning
                , (MyVodafoneTextView) bindings[5]
                , (MyVodafoneTextInputLayoutMva10) bindings[3]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[12]         //rl_first_error_subcontainer
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[14]         //rl_second_error_subcontainer
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[9]          //rl_temp_pass_error_subcontainer
                , (ImageView) bindings[15]              //second_error_icon_warning
                , (MyVodafoneTextView) bindings[16]     //second_error_text_message
                , (MyVodafoneTextInputLayoutMva10) bindings[6]
                , (MyVodafoneTextView) bindings[11]     //temp_pass_error_message
                , (ImageView) bindings[10]              //temp_pass_icon_warning
                , (MyVodafoneTextInputLayoutMva10) bindings[1]
        );
        // Clearing the tags after mapping removes the binding markers from the views; setRootTag
        // then tags the root with this binding.
        this.titleText.setTag(null);
        this.firstInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        this.firstRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fifthRow.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1); //errorText
        // Replaces the initial all-ones flags with the full-invalidation bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Bits 0x01 to 0x40 follow the local field ids 0 to 6, 0x80 marks a new view model and 0x100 a
     * full invalidation. Every mask in executeBindings includes 0x100, so assigning it alone
     * redoes every expression and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, until executeBindings has taken and cleared them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 23, the id setViewModel also reports through notifyPropertyChanged; the cast
     * throws if the object is not an OtpViewModel, and any other id returns false without touching
     * state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((OtpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x80, which is in every expression mask but not in the 0x100-only listener check, so a
     * new view model re-reads all seven LiveData fields without reattaching the listener. A null
     * view model is accepted: every LiveData read then becomes null, the registrations are dropped
     * and all flags read as false.
     */
    @Override
    public void setViewModel(OtpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 errorMessage, 1 mismatchFlag,
     * 2 secondInputFilled, 3 thirdInputFilled, 4 firstInputFilled, 5 invalidPasswordFlag, 6
     * emptyFieldFlag; an unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTempPassErrorText(
                        (LiveData<String>) object
                        , fieldId);
            case 1:
                return onChangeTempPassErrorVisible(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 2:
                return onChangeFirstErrorVisible(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 3:
                return onChangeSecondErrorVisible(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 4:
                return onChangeFirstErrorState(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 5:
                return onChangeSecondErrorState(
                        (LiveData<Boolean>) object
                        , fieldId);
            case 6:
                return onChangeSubmitEnabled(
                        (LiveData<Boolean>) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) counts: it marks 0x01 and returns true so the base
     * class requests a rebind, while any other field id leaves the flags alone; the handlers below
     * follow the same rule.
     */
    private boolean onChangeTempPassErrorText(LiveData<String> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTempPassErrorVisible(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x04 lies in mask 0x19c, so a change to secondInputFilled recomputes the whole errorText
     * chain.
     */
    private boolean onChangeFirstErrorVisible(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x08 for thirdInputFilled is also in mask 0x19c, the errorText chain.
     */
    private boolean onChangeSecondErrorVisible(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 for firstInputFilled is in mask 0x19c as well, since the chain starts from this
     * value.
     */
    private boolean onChangeFirstErrorState(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondErrorState(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(LiveData<Boolean> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpViewModel viewModel = this.mViewModel;
        String tempPassErrorText;
        boolean tempPassErrorVisible;
        int secondInputColor;
        boolean firstErrorState;
        boolean secondErrorState;
        int firstRowVisibility;
        int firstInputColor;
        int thirdInputColor;
        boolean submitEnabled;
        int thirdRowVisibility;
        int fifthRowVisibility;
        // Any of the nine change bits; with none set, every value takes its default and no setter
        // below runs.
        if ((0x1ffL & dirtyFlags) != 0) {
            // 0x181 is 0x100 | 0x80 | 0x01: the title text is re-read on full invalidation, a new
            // view model, or a change to errorMessage.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelTempPassErrorText = null;
                if (viewModel != null) {
                    viewModelTempPassErrorText = viewModel.errorMessage;
                }
                // Registers field 0 on this LiveData so later changes reach onFieldChange; passing
                // null drops the registration.
                updateLiveDataRegistration(0, viewModelTempPassErrorText);
                if (viewModelTempPassErrorText != null) {
                    tempPassErrorText = viewModelTempPassErrorText.getValue();
                } else {
                    tempPassErrorText = null;
                }
            } else {
                tempPassErrorText = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelTempPassErrorVisible = null;
                if (viewModel != null) {
                    viewModelTempPassErrorVisible = viewModel.mismatchFlag;
                }
                updateLiveDataRegistration(1, viewModelTempPassErrorVisible);
                // safeUnbox turns a null LiveData or a null value into false.
                tempPassErrorVisible = ViewDataBinding.safeUnbox(viewModelTempPassErrorVisible != null ? viewModelTempPassErrorVisible.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (tempPassErrorVisible) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // mismatchFlag true shows thirdRow and paints secondInput's bottom line
                // chatbot_red; false makes the row GONE and uses darkerGrey.
                thirdRowVisibility = tempPassErrorVisible ? View.VISIBLE : View.GONE;
                secondInputColor = tempPassErrorVisible ? getColorFromResource(secondInput, R.color.chatbot_red) : getColorFromResource(secondInput, R.color.darkerGrey);
            } else {
                // These zero defaults never reach a view: each setter at the end runs only under
                // the same mask that computed its value.
                tempPassErrorVisible = false;
                secondInputColor = 0;
                thirdRowVisibility = 0;
            }
            // 0x19c is 0x100 | 0x80 | 0x10 | 0x08 | 0x04, so a change to firstInputFilled,
            // secondInputFilled or thirdInputFilled re-reads firstInputFilled here, because the
            // errorText chain starts from it.
            if ((dirtyFlags & 0x19cL) != 0) {
                LiveData<Boolean> viewModelFirstErrorState = null;
                if (viewModel != null) {
                    viewModelFirstErrorState = viewModel.firstInputFilled;
                }
                updateLiveDataRegistration(4, viewModelFirstErrorState);
                firstErrorState = ViewDataBinding.safeUnbox(viewModelFirstErrorState != null ? viewModelFirstErrorState.getValue() : null);
                // Of the two bits only 0x100000 is read later; it allows secondInputFilled to be
                // read below.
                if ((dirtyFlags & 0x19cL) != 0) {
                    if (firstErrorState) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                firstErrorState = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelSecondErrorState = null;
                if (viewModel != null) {
                    viewModelSecondErrorState = viewModel.invalidPasswordFlag;
                }
                updateLiveDataRegistration(5, viewModelSecondErrorState);
                secondErrorState = ViewDataBinding.safeUnbox(viewModelSecondErrorState != null ? viewModelSecondErrorState.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (secondErrorState) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // invalidPasswordFlag drives firstRow and firstInput's bottom line with the same
                // VISIBLE/GONE and red/grey choice.
                firstRowVisibility = secondErrorState ? View.VISIBLE : View.GONE;
                firstInputColor = secondErrorState ? getColorFromResource(firstInput, R.color.chatbot_red) : getColorFromResource(firstInput, R.color.darkerGrey);
            } else {
                secondErrorState = false;
                firstRowVisibility = 0;
                firstInputColor = 0;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.emptyFieldFlag;
                }
                updateLiveDataRegistration(6, viewModelSubmitEnabled);
                submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (submitEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // emptyFieldFlag true shows fifthRow and turns thirdInput's line red; false makes
                // the row GONE and the line grey.
                fifthRowVisibility = submitEnabled ? View.VISIBLE : View.GONE;
                thirdInputColor = submitEnabled ? getColorFromResource(thirdInput, R.color.chatbot_red) : getColorFromResource(thirdInput, R.color.darkerGrey);
            } else {
                fifthRowVisibility = 0;
                submitEnabled = false;
                thirdInputColor = 0;
            }
        } else {
            tempPassErrorText = null;
            thirdRowVisibility = 0;
            tempPassErrorVisible = false;
            fifthRowVisibility = 0;
            secondInputColor = 0;
            secondErrorState = false;
            firstRowVisibility = 0;
            firstErrorState = false;
            firstInputColor = 0;
            submitEnabled = false;
            thirdInputColor = 0;
        }

        // errorText is enabled only when firstErrorState, firstErrorVisible and secondErrorVisible
        // are all true; each value is read only if the previous ones are true
        boolean firstErrorVisible;
        // Reads secondInputFilled (field 2) only when firstInputFilled was true in this pass;
        // otherwise field 2 is neither read nor re-registered this time and firstErrorVisible
        // stays false.
        if ((dirtyFlags & 0x100000L) != 0) {
            LiveData<Boolean> viewModelFirstErrorVisible = null;
            if (viewModel != null) {
                viewModelFirstErrorVisible = viewModel.secondInputFilled;
            }
            updateLiveDataRegistration(2, viewModelFirstErrorVisible);
            firstErrorVisible = ViewDataBinding.safeUnbox(viewModelFirstErrorVisible != null ? viewModelFirstErrorVisible.getValue() : null);
        } else {
            firstErrorVisible = false;
        }

        if ((dirtyFlags & 0x19cL) != 0) {
            // Forces the AND: firstInputFilled false with secondInputFilled true still yields
            // false.
            if (!firstErrorState) {
                firstErrorVisible = false;
            }

            if ((dirtyFlags & 0x19cL) != 0) {
                // Only 0x1000 is read later; it lets thirdInputFilled be read.
                if (firstErrorVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            firstErrorVisible = false;
        }

        boolean secondErrorVisible;
        // Reads thirdInputFilled (field 3) only after the first two were both true.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<Boolean> viewModelSecondErrorVisible = null;
            if (viewModel != null) {
                viewModelSecondErrorVisible = viewModel.thirdInputFilled;
            }
            updateLiveDataRegistration(3, viewModelSecondErrorVisible);
            secondErrorVisible = ViewDataBinding.safeUnbox(viewModelSecondErrorVisible != null ? viewModelSecondErrorVisible.getValue() : null);
        } else {
            secondErrorVisible = false;
        }

        // Trace: firstInputFilled true and secondInputFilled true set 0x100000 then 0x1000;
        // thirdInputFilled false then leaves secondErrorVisible false and errorText disabled,
        // while all three true enable it.
        if ((dirtyFlags & 0x19cL) != 0) {
            if (!firstErrorVisible) {
                secondErrorVisible = false;
            }

            if ((dirtyFlags & 0x19cL) != 0) {
                if (secondErrorVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            secondErrorVisible = false;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // errorMessage, held in tempPassErrorText, is written into titleText.
            TextViewBindingAdapter.setText(this.titleText, tempPassErrorText);
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            // setBottomLine receives the colour and the same flag that chose it.
            MyVodafoneTextInputLayoutMva10.setBottomLine(this.firstInput, firstInputColor, secondErrorState);
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x19cL) != 0) {
            this.errorText.setEnabled(secondErrorVisible);
        }
        // Attached only on a full invalidation, the constructor's or a later one; view-model
        // changes do not reattach it.
        if ((dirtyFlags & 0x100L) != 0) {
            this.errorText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.thirdRow.setVisibility(thirdRowVisibility);
            MyVodafoneTextInputLayoutMva10.setBottomLine(this.secondInput, secondInputColor, tempPassErrorVisible);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.fifthRow.setVisibility(fifthRowVisibility);
            MyVodafoneTextInputLayoutMva10.setBottomLine(this.thirdInput, thirdInputColor, submitEnabled);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // sourceId is ignored because errorText's listener is the only one here, and with no view
        // model the click does nothing. submit receives the inputs in the order thirdInput,
        // firstInput, secondInput, and a change here must keep that order.
        OtpViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.submit(this.thirdInput, this.firstInput, this.secondInput);
        }
    }
}

/*
 * Binds the OTP screen's layout to an OtpViewModel. Seven LiveData fields of the view model drive
 * the title text, the visibility of three rows, the error styling of three input layouts, and the
 * enabled state of errorText, whose click submits the code. setViewModel and onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and recomputes only the views whose bits are set. Clicks on errorText go through mCallback1
 * to _internalCallbackOnClick, which hands the three input layouts to the view model's submitOtp.
 */
package it.vodafone.my190.databinding;

import android.view.View;

/**
 * Implements the callback Listener interface so that the OnClickListener built in the constructor,
 * with this instance and source id 1, can forward clicks to _internalCallbackOnClick.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding implements it.vodafone.my190.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the 17-slot bindings array so mapBindings can place those
     * views. Slots 9 to 16 are filled through this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.vodafone.my190.R.id.rl_temp_pass_error_subcontainer, 9);
        sViewsWithIds.put(it.vodafone.my190.R.id.temp_pass_icon_warning, 10);
        sViewsWithIds.put(it.vodafone.my190.R.id.temp_pass_error_message, 11);
        sViewsWithIds.put(it.vodafone.my190.R.id.rl_first_error_subcontainer, 12);
        sViewsWithIds.put(it.vodafone.my190.R.id.first_error_icon_warning, 13);
        sViewsWithIds.put(it.vodafone.my190.R.id.rl_second_error_subcontainer, 14);
        sViewsWithIds.put(it.vodafone.my190.R.id.second_error_icon_warning, 15);
        sViewsWithIds.put(it.vodafone.my190.R.id.second_error_text_message, 16);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    /**
     * The single click listener for errorText. It is created once in the constructor with source
     * id 1 and attached only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and returns an array of views indexed by slot, which the private
     * constructor casts into the typed fields.
     */
    public FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of LiveData slots (0 to 6) this binding observes. Each
        // array index cast here must hold a view of the cast type, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10) bindings[1]
            );
        // Tags are cleared on exactly the views that executeBindings updates. mapBindings has
        // already used them to locate these views.
        this.titleText.setTag(null);
        this.firstInputLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.errorText.setTag(null);
        this.firstRow.setTag(null);
        this.fifthRow.setTag(null);
        this.thirdRow.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new it.vodafone.my190.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view and attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x100 alone makes every block
                // run, because every mask tested against the field's bits (0x181, 0x184, 0x19a,
                // 0x1a0, 0x1c0, 0x100) includes it, so any pending single bits are redundant.
                mDirtyFlags = 0x100L;
        }
        // Schedules a binding pass; the views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 from invalidateAll, means a change has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is this binding's id for the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A
        // non-null object of another type under id 60 makes the cast throw ClassCastException.
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.presentation.otp.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.presentation.otp.OtpViewModel ViewModel) {
        // The view model is stored before the bit is set, so a pass triggered by the bit reads the
        // new instance. Null is accepted: the LiveData reads in executeBindings then yield null
        // text, false flags, GONE rows and the darkerGrey colour.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask (0x181, 0x184, 0x19a, 0x1a0, 0x1c0), so a new
            // view model re-reads its LiveData and re-registers the observers. The 0x100-only
            // listener step does not rerun.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 60 changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 userUseCase, 1 stateFlow, 2 feedbackScreenProvider, 3 uiState, 4 msisdn, 5
        // deepLinkExecutor, 6 taggingHelper. Each case sets bit 1 << slot, which is the bit the
        // matching block in executeBindings tests.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateFlow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTaggingHelper((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMsisdn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeepLinkExecutor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFeedbackScreenProvider((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUserUseCase((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Slot 0 handler. It returns true only for BR._all, setting 0x1, which is inside mask 0x181
     * that re-reads userUseCase. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelStateFlow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStateFlow, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler. 0x2 lies inside mask 0x19a, so a stateFlow change re-runs the msisdn,
     * stateFlow and uiState chain that sets errorText's enabled state.
     */
    private boolean onChangeViewModelUiState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUiState, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler. 0x4 lies only in mask 0x184, so the change refreshes the title text and
     * nothing else.
     */
    private boolean onChangeViewModelTaggingHelper(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaggingHelper, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler. 0x8 is also in mask 0x19a, re-running the chain that ends in uiState.
     */
    private boolean onChangeViewModelMsisdn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMsisdn, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler. 0x10 in mask 0x19a restarts the chain from msisdn.
     */
    private boolean onChangeViewModelDeepLinkExecutor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeepLinkExecutor, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler. 0x20 in mask 0x1a0 refreshes firstRow and firstInputLayout.
     */
    private boolean onChangeViewModelFeedbackScreenProvider(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeedbackScreenProvider, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler. 0x40 in mask 0x1c0 refreshes thirdRow and thirdInputLayout.
     */
    private boolean onChangeViewModelUserUseCase(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserUseCase, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // then sets a fresh bit and triggers another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single view model even if setViewModel runs
        // meanwhile.
        it.vodafone.my190.presentation.otp.OtpViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserUseCase = null;
        boolean viewModelUserUseCaseGetValue = false;
        int viewModelUserUseCaseGetValueViewVISIBLEViewGONE = 0;
        int viewModelUserUseCaseGetValueRedColorDarkerGreyColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFeedbackScreenProvider = null;
        java.lang.String viewModelFeedbackScreenProviderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMsisdn = null;
        boolean viewModelMsisdnGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeepLinkExecutor = null;
        boolean viewModelDeepLinkExecutorGetValue = false;
        int viewModelDeepLinkExecutorGetValueViewVISIBLEViewGONE = 0;
        int viewModelDeepLinkExecutorGetValueRedColorDarkerGreyColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTaggingHelper = null;
        boolean viewModelTaggingHelperGetValue = false;
        int viewModelTaggingHelperGetValueViewVISIBLEViewGONE = 0;
        int viewModelTaggingHelperGetValueRedColorDarkerGreyColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStateFlow = null;
        boolean viewModelStateFlowGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUiState = null;
        boolean viewModelUiStateGetValue = false;

        // 0x1ff covers bits 0x1 through 0x100, so this test skips every field read when none of
        // the field, view-model or full-rebind bits is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userUseCase
                        viewModelUserUseCase = viewModel.userUseCase;
                    }
                    // Registers slot 0 even when the LiveData is null, so a missing view model is
                    // reflected in the registration. safeUnbox then turns a null value into false.
                    updateLiveDataRegistration(0, viewModelUserUseCase);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userUseCase.getValue())
                    viewModelUserUseCaseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserUseCase != null ? viewModelUserUseCase.getValue() : null);
                // Bits above 0x1ff record which side of the conditional was taken. These two are
                // not tested again in this method.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelUserUseCaseGetValue) {
                            dirtyFlags |= 0x1040000L;
                    }
                    else {
                            dirtyFlags |= 0x820000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userUseCase.getValue()) ? View.VISIBLE : View.GONE
                    viewModelUserUseCaseGetValueViewVISIBLEViewGONE = ((viewModelUserUseCaseGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userUseCase.getValue()) ? @color/red : @color/darkerGrey
                    viewModelUserUseCaseGetValueRedColorDarkerGreyColor = viewModelUserUseCaseGetValue ? getColorFromResource(secondInputLayout, it.vodafone.my190.R.color.red) : getColorFromResource(secondInputLayout, it.vodafone.my190.R.color.darkerGrey);
            }
            // feedbackScreenProvider (slot 2) is a String LiveData. With no view model or no
            // LiveData the title text is set to null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedbackScreenProvider
                        viewModelFeedbackScreenProvider = viewModel.feedbackScreenProvider;
                    }
                    updateLiveDataRegistration(2, viewModelFeedbackScreenProvider);


                    if (viewModelFeedbackScreenProvider != null) {
                        // read viewModel.feedbackScreenProvider.getValue()
                        viewModelFeedbackScreenProviderGetValue = viewModelFeedbackScreenProvider.getValue();
                    }
            }
            // msisdn (slot 4) heads a chain: its value decides whether stateFlow is read at all,
            // and the two together decide whether uiState is read.
            if ((dirtyFlags & 0x19aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msisdn
                        viewModelMsisdn = viewModel.msisdn;
                    }
                    updateLiveDataRegistration(4, viewModelMsisdn);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.msisdn.getValue())
                    viewModelMsisdnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMsisdn != null ? viewModelMsisdn.getValue() : null);
                if((dirtyFlags & 0x19aL) != 0) {
                    // 0x100000 is the branch bit tested later. It gates the stateFlow read, so
                    // stateFlow is read and registered only when msisdn is true.
                    if(viewModelMsisdnGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // deepLinkExecutor (slot 5): true shows firstRow and colours firstInputLayout red;
            // false or null hides the row with GONE and uses darkerGrey. The colour is resolved
            // through firstInputLayout's resources.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deepLinkExecutor
                        viewModelDeepLinkExecutor = viewModel.deepLinkExecutor;
                    }
                    updateLiveDataRegistration(5, viewModelDeepLinkExecutor);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deepLinkExecutor.getValue())
                    viewModelDeepLinkExecutorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeepLinkExecutor != null ? viewModelDeepLinkExecutor.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelDeepLinkExecutorGetValue) {
                            dirtyFlags |= 0x10400L;
                    }
                    else {
                            dirtyFlags |= 0x8200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deepLinkExecutor.getValue()) ? View.VISIBLE : View.GONE
                    viewModelDeepLinkExecutorGetValueViewVISIBLEViewGONE = ((viewModelDeepLinkExecutorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deepLinkExecutor.getValue()) ? @color/red : @color/darkerGrey
                    viewModelDeepLinkExecutorGetValueRedColorDarkerGreyColor = viewModelDeepLinkExecutorGetValue ? getColorFromResource(firstInputLayout, it.vodafone.my190.R.color.red) : getColorFromResource(firstInputLayout, it.vodafone.my190.R.color.darkerGrey);
            }
            // taggingHelper (slot 6) drives thirdRow and thirdInputLayout the same way, resolving
            // its colour through thirdInputLayout.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taggingHelper
                        viewModelTaggingHelper = viewModel.taggingHelper;
                    }
                    updateLiveDataRegistration(6, viewModelTaggingHelper);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taggingHelper.getValue())
                    viewModelTaggingHelperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaggingHelper != null ? viewModelTaggingHelper.getValue() : null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelTaggingHelperGetValue) {
                            dirtyFlags |= 0x4400000L;
                    }
                    else {
                            dirtyFlags |= 0x2200000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taggingHelper.getValue()) ? View.VISIBLE : View.GONE
                    viewModelTaggingHelperGetValueViewVISIBLEViewGONE = ((viewModelTaggingHelperGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taggingHelper.getValue()) ? @color/red : @color/darkerGrey
                    viewModelTaggingHelperGetValueRedColorDarkerGreyColor = viewModelTaggingHelperGetValue ? getColorFromResource(thirdInputLayout, it.vodafone.my190.R.color.red) : getColorFromResource(thirdInputLayout, it.vodafone.my190.R.color.darkerGrey);
            }
        }
        // Reached only when this pass saw msisdn true. Otherwise slot 1's registration is left as
        // it was, and the stateFlow value stays false.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateFlow
                    viewModelStateFlow = viewModel.stateFlow;
                }
                updateLiveDataRegistration(1, viewModelStateFlow);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateFlow.getValue())
                viewModelStateFlowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateFlow != null ? viewModelStateFlow.getValue() : null);
        }
        // Folds the chain so the result is msisdn && stateFlow, with stateFlow counted as false
        // when it was not read.
        if ((dirtyFlags & 0x19aL) != 0) {

                // read viewModel.msisdn.getValue() ? viewModel.stateFlow.getValue() : false
                viewModelStateFlowGetValue = ((viewModelMsisdnGetValue) ? (viewModelStateFlowGetValue) : (false));
            if((dirtyFlags & 0x19aL) != 0) {
                // 0x4000, meaning msisdn and stateFlow are both true, gates the uiState read in
                // the next block.
                if(viewModelStateFlowGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // uiState (slot 3) is read and registered only when both earlier flags were true in this
        // pass.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.uiState;
                }
                updateLiveDataRegistration(3, viewModelUiState);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiState.getValue())
                viewModelUiStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiState != null ? viewModelUiState.getValue() : null);
        }
        // The final value is msisdn && stateFlow && uiState. Example: msisdn true, stateFlow true
        // and uiState false set 0x100000 and 0x4000, read uiState as false, and disable errorText.
        // msisdn false skips both reads and also disables it.
        if ((dirtyFlags & 0x19aL) != 0) {

                // read viewModel.msisdn.getValue() && viewModel.stateFlow.getValue() ? viewModel.uiState.getValue() : false
                viewModelUiStateGetValue = ((viewModelStateFlowGetValue) ? (viewModelUiStateGetValue) : (false));
            if((dirtyFlags & 0x19aL) != 0) {
                // 0x1000 and 0x800 only record the branch; they are not read again here.
                if(viewModelUiStateGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Each apply block below uses the same mask as the block that computed its values. A view
        // is therefore touched only when one of its inputs, the view model, or a full rebind is
        // dirty.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFeedbackScreenProviderGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10.setErrorState(this.firstInputLayout, viewModelDeepLinkExecutorGetValueRedColorDarkerGreyColor, viewModelDeepLinkExecutorGetValue);
            this.firstRow.setVisibility(viewModelDeepLinkExecutorGetValueViewVISIBLEViewGONE);
        }
        // errorText is enabled only when all three chained flags are true.
        if ((dirtyFlags & 0x19aL) != 0) {

            this.errorText.setEnabled(viewModelUiStateGetValue);
        }
        // Runs only on invalidateAll's 0x100. The listener is attached on the first pass and after
        // each full rebind, but not when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.errorText.setOnClickListener(mCallback1);
        }
        // userUseCase supplies one boolean for both fifthRow's visibility and secondInputLayout's
        // error state and colour.
        if ((dirtyFlags & 0x181L) != 0) {

            this.fifthRow.setVisibility(viewModelUserUseCaseGetValueViewVISIBLEViewGONE);
            it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10.setErrorState(this.secondInputLayout, viewModelUserUseCaseGetValueRedColorDarkerGreyColor, viewModelUserUseCaseGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.thirdRow.setVisibility(viewModelTaggingHelperGetValueViewVISIBLEViewGONE);
            it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10.setErrorState(this.thirdInputLayout, viewModelTaggingHelperGetValueRedColorDarkerGreyColor, viewModelTaggingHelperGetValue);
        }
    }

    /**
     * sourceId is not checked, since mCallback1 with id 1 is the only callback this binding
     * creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so the view model currently set handles the click.
        it.vodafone.my190.presentation.otp.OtpViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {



            // The layouts are passed in the order third, first, second. submitOtp takes them by
            // position, so reordering changes which input it treats as which.
            viewModel.submitOtp(thirdInputLayout, firstInputLayout, secondInputLayout);
        }
    }
    // bits 0x1-0x40: observed live data, 0x80: view model, 0x100: full rebind; higher bits mark evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

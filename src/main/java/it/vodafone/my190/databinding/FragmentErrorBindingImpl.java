/*
 * Binds an ErrorViewModel to the error screen: four LiveData fields of the model (message,
 * closeEnabled, buttonLabel, buttonAction) drive the message text, the action text and its
 * visibility, and the top padding of the root scroll view. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and recomputes just the parts whose bits are set. A tap on the action text goes
 * through a click listener into _internalCallbackOnClick, which hands the current buttonAction
 * value to the model's dispatchAction.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class FragmentErrorBindingImpl extends FragmentErrorBinding implements it.vodafone.my190.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image has an id but no binding expression, so it is located by id and stored in slot
        // 3, which the constructor casts to errorImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mActionTextClickListener;

    /**
     * Maps the layout's four views into an array indexed by slot and passes it to the private
     * constructor.
     */
    public FragmentErrorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root scroll view, 1 message text, 2 action text, 3 image; the 4 passed
        // to super is the number of LiveData ids, 0 to 3, observed later.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.actionText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mActionTextClickListener = new it.vodafone.my190.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the click listener must already exist at this point
        // because the 0x20 bit makes executeBindings attach it.
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask tested in executeBindings, so this replaces any pending bits with
     * one that runs every branch, including attaching the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own bits; it is true from construction until the first
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 60 is the id that setViewModel also announces. Any other id returns false so the caller
     * knows the variable is not bound here; an object of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.presentation.error.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x10 is set under the lock, so the next executeBindings sees
     * the new model. Because 0x10 lies in masks 0x31, 0x32 and 0x3c, every LiveData is re-read and
     * re-registered. A null model is accepted and leaves every read value null or false.
     */
    public void setViewModel(@Nullable it.vodafone.my190.presentation.error.ErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration calls: 0 message, 1 closeEnabled, 2 buttonLabel,
        // 3 buttonAction.
        switch (localFieldId) {
            // Ids 0 to 3 are the registrations made in executeBindings.
            case 0 :
                return onChangeViewModelHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    /**
     * Called for id 0, which holds the message LiveData; any change (_all) sets bit 0x1 and
     * returns true so that a rebind is requested, while other field ids are ignored.
     */
    private boolean onChangeViewModelHeading(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeading, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for id 1, which holds closeEnabled; bit 0x2 makes the next pass recompute the top
     * padding.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for id 2, which holds buttonLabel; bit 0x4 makes the next pass recompute the action
     * text and its visibility.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for id 3, which holds buttonAction; bit 0x8 is in mask 0x3c, so a change re-runs the
     * label check that decides whether the action value is read at all.
     */
    private boolean onChangeViewModelAction(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAction, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during the bind
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadingGetValue = null;
        boolean viewModelVisibleGetValue = false;
        float margin = 0f;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelActionGetValue = null;
        java.lang.Boolean viewModelVisibleValue = null;
        it.vodafone.my190.presentation.error.ErrorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        boolean isEmpty_viewModelSubtitleGetValue = false;
        boolean isEmpty_viewModelActionGetValue = false;
        int actionTextVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAction = null;

        // 0x3f covers bits 0 to 5, the direct triggers; the derived bits 0x40 and above are only
        // set inside this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is message (0x1), model (0x10) or full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelHeading = viewModel.message;
                }
                // Registration under id 0 is renewed on each run so that a new model's message
                // LiveData is the one observed; with a null model it gets null.
                updateLiveDataRegistration(0, viewModelHeading);

                if (viewModelHeading != null) {
                    // read viewModel.message.getValue()
                    viewModelHeadingGetValue = viewModelHeading.getValue();
                }
            }
            // 0x32 is closeEnabled, model or full refresh. A null value unboxes to false, so the
            // padding falls back to error_margin_top_full; true selects error_margin_top_short.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.closeEnabled
                    viewModelVisible = viewModel.closeEnabled;
                }
                updateLiveDataRegistration(1, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.closeEnabled.getValue()
                    viewModelVisibleValue = viewModelVisible.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.closeEnabled.getValue())
                viewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
            // Records the branch taken in bit 0x200 (true) or 0x100 (false).
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read ViewDataBinding.safeUnbox(viewModel.closeEnabled.getValue()) ? @dimen/error_margin_top_short : @dimen/error_margin_top_full
                margin = viewModelVisibleGetValue ? mboundView0.getResources().getDimension(R.dimen.error_margin_top_short) : mboundView0.getResources().getDimension(R.dimen.error_margin_top_full);
            }
            // 0x3c is buttonLabel, buttonAction, model or full refresh. A change to the action
            // alone must reach this block because whether the action is read depends on the label.
            if ((dirtyFlags & 0x3cL) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.buttonLabel
                    viewModelSubtitle = viewModel.buttonLabel;
                }
                // Id 2 holds buttonLabel, although the local variable is named viewModelSubtitle.
                updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.buttonLabel.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }


                // read TextUtils.isEmpty(viewModel.buttonLabel.getValue())
                isEmpty_viewModelSubtitleGetValue = android.text.TextUtils.isEmpty(viewModelSubtitleGetValue);
            // An empty or null label sets 0x800, the only derived bit tested later, and that bit
            // causes the action value to be read below.
            if((dirtyFlags & 0x3cL) != 0) {
                if(isEmpty_viewModelSubtitleGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
        }
        // buttonAction is fetched and observed only when the label is empty; with a non-empty
        // label the visibility expression yields false regardless of the action.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel != null
            if (viewModel != null) {
                // read viewModel.buttonAction
                viewModelAction = viewModel.buttonAction;
            }
            updateLiveDataRegistration(3, viewModelAction);


            if (viewModelAction != null) {
                // read viewModel.buttonAction.getValue()
                viewModelActionGetValue = viewModelAction.getValue();
            }

            // read TextUtils.isEmpty(viewModel.buttonAction.getValue())
            isEmpty_viewModelActionGetValue = android.text.TextUtils.isEmpty(viewModelActionGetValue);
        }
        // Example: label "" and action "" give true, so GONE; label "" and action "x" give false,
        // so VISIBLE; label "Retry" gives false without reading the action, so VISIBLE.
        if ((dirtyFlags & 0x3cL) != 0) {

            // the action text is hidden only when both subtitle and action are empty
            isEmpty_viewModelActionGetValue = isEmpty_viewModelSubtitleGetValue ? isEmpty_viewModelActionGetValue : false;
        if((dirtyFlags & 0x3cL) != 0) {
            if(isEmpty_viewModelActionGetValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            actionTextVisibility = isEmpty_viewModelActionGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Applies the margin computed above as the root scroll view's top padding, only when
        // closeEnabled, the model or a full refresh changed.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, margin);
        }
        // The listener is set only on a full refresh (bit 0x20), not on each model change, because
        // it reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionText.setOnClickListener(mActionTextClickListener);
        }
        // 0x34 leaves out 0x8, so a change to buttonAction alone does not reset the label text.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelSubtitleGetValue);
        }
        // Uses the same mask as the computation above, so visibility is only written when it was
        // recomputed.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.actionText.setVisibility(actionTextVisibility);
        }
        // The message value feeds messageText.
        if ((dirtyFlags & 0x31L) != 0) {

            // The message text changes only with message, model or full refresh (0x31).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelHeadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model current at tap time, not at bind time; sourceId is not checked because
        // only listener id 1 is created.
        it.vodafone.my190.presentation.error.ErrorViewModel viewModel = mViewModel;
        // viewModel.dispatchAction(viewModel.buttonAction.getValue())
        androidx.lifecycle.LiveData<java.lang.String> viewModelActionGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        java.lang.String viewModelActionJavaLangObjectNull = null;



        // With no model, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelActionGetValue = viewModel.buttonAction;

            // dispatchAction runs only when both the model and its action LiveData exist. The value
            // passed in may still be null.
            if (viewModelActionGetValue != null) {

                viewModelActionJavaLangObjectNull = viewModelActionGetValue.getValue();

                viewModel.dispatchAction(viewModelActionJavaLangObjectNull);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.closeEnabled
        flag 2 (0x4L): viewModel.buttonLabel
        flag 3 (0x8L): viewModel.buttonAction
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): (TextUtils.isEmpty(viewModel.buttonLabel.getValue()) ? TextUtils.isEmpty(viewModel.buttonAction.getValue()) : false) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (TextUtils.isEmpty(viewModel.buttonLabel.getValue()) ? TextUtils.isEmpty(viewModel.buttonAction.getValue()) : false) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.closeEnabled.getValue() ? @dimen/error_margin_top_short : @dimen/error_margin_top_full
        flag 9 (0x200L): viewModel.closeEnabled.getValue() ? @dimen/error_margin_top_short : @dimen/error_margin_top_full
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.buttonLabel.getValue()) ? TextUtils.isEmpty(viewModel.buttonAction.getValue()) : false
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.buttonLabel.getValue()) ? TextUtils.isEmpty(viewModel.buttonAction.getValue()) : false
    flag mapping end*/
}

/*
 * Binds an ErrorViewModel to an error screen whose root is a NestedScrollView. Four LiveData are
 * observed: closeEnabled picks the root's top padding, message fills errorText, buttonLabel fills
 * errorTitle, and buttonLabel together with buttonAction decide whether errorTitle is shown. The
 * setter and the LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, derives extra bits (0x800 for an empty label) that decide
 * which values to read, and updates only views whose inputs changed. A click on errorTitle reaches
 * onItemClick, which sends the current buttonAction value to the view model.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class ErrorContentBinding extends ErrorBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only appCompatImageView is mapped by id, into slot 3, which becomes errorIcon.
        sViewsWithIds.put(R.id.appCompatImageView, 3);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    // 0x1-0x8: view model live data changed, 0x10: view model set, 0x20: invalidate all
    private long mDirtyFlags = -1L;

    public ErrorContentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root scroll view, 1 errorText, 2 errorTitle, 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, in slot order closeEnabled, buttonLabel, message and buttonAction.
        super(bindingComponent, root, 4
            , (MyVodafoneTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (MyVodafoneTextView) bindings[1]
            );
        this.errorTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // ItemClickListener gets this binding as its callback and the number 1; onItemClick
        // ignores both of its arguments. It is created before invalidateAll so that the first pass
        // can attach it.
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask below and is the only bit that attaches the click
                // listener, so that happens on construction and on any later invalidateAll, not on
                // ordinary data changes.
                mDirtyFlags = 0x20L;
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
        // 23 is the viewModel variable id; other ids return false.
        if (23 == variableId) {
            setViewModel((it.vodafone.my190.presentation.error.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.presentation.error.ErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 sits in every data mask (0x31, 0x3a, 0x34), so a new model re-reads all its
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 to 3 in the order
        // of the cases.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCloseEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonLabel((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonAction((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCloseEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelCloseEnabled, int fieldId) {
        // Only BR._all counts; returning true makes the base class schedule a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonLabel(androidx.lifecycle.LiveData<String> ViewModelButtonLabel, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonAction(androidx.lifecycle.LiveData<String> ViewModelButtonAction, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so changes made during binding trigger a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModel viewModel = mViewModel;
        float errorPaddingTop = 0f;
        int buttonVisibility = 0;
        boolean viewModelCloseEnabledGetValue = false;
        java.lang.String viewModelButtonActionGetValue = null;
        androidx.lifecycle.LiveData<Boolean> viewModelCloseEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonLabel = null;
        java.lang.String viewModelButtonLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonAction = null;
        boolean viewModelButtonLabelIsEmpty = false;
        boolean viewModelButtonActionIsEmpty = false;

        // 0x3f is any of the four LiveData bits, 0x10 or 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31: closeEnabled changed, a new model was set, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                viewModelCloseEnabled = viewModel != null ? viewModel.closeEnabled : null;
                updateLiveDataRegistration(0, viewModelCloseEnabled);
                viewModelCloseEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCloseEnabled != null ? viewModelCloseEnabled.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= viewModelCloseEnabledGetValue ? 0x200L : 0x100L;
                }
                // True picks error_margin_top_short; false or a null value picks
                // error_margin_top_full. getDimension returns the size in pixels as a float.
                errorPaddingTop = this.mboundView0.getResources().getDimension(viewModelCloseEnabledGetValue ? R.dimen.error_margin_top_short : R.dimen.error_margin_top_full);
            }
            // 0x3a includes 0x8 because visibility also depends on the action, so an action change
            // alone re-reads the label too.
            if ((dirtyFlags & 0x3aL) != 0) {
                viewModelButtonLabel = viewModel != null ? viewModel.buttonLabel : null;
                updateLiveDataRegistration(1, viewModelButtonLabel);
                viewModelButtonLabelGetValue = viewModelButtonLabel != null ? viewModelButtonLabel.getValue() : null;
                viewModelButtonLabelIsEmpty = android.text.TextUtils.isEmpty(viewModelButtonLabelGetValue);
                if((dirtyFlags & 0x3aL) != 0) {
                    // 0x800 marks an empty or null label and is the bit that gates reading
                    // buttonAction below.
                    dirtyFlags |= viewModelButtonLabelIsEmpty ? 0x800L : 0x400L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                viewModelMessage = viewModel != null ? viewModel.message : null;
                updateLiveDataRegistration(2, viewModelMessage);
                viewModelMessageGetValue = viewModelMessage != null ? viewModelMessage.getValue() : null;
            }
        }
        // the action is only looked at when the label is empty
        if ((dirtyFlags & 0x800L) != 0) {
            // Slot 3 is re-registered only here, so it is updated only in passes where the label
            // is empty.
            viewModelButtonAction = viewModel != null ? viewModel.buttonAction : null;
            updateLiveDataRegistration(3, viewModelButtonAction);
            viewModelButtonActionGetValue = viewModelButtonAction != null ? viewModelButtonAction.getValue() : null;
            viewModelButtonActionIsEmpty = android.text.TextUtils.isEmpty(viewModelButtonActionGetValue);
        }
        // Worked cases: label "Retry" gives VISIBLE whatever the action, since
        // viewModelButtonActionIsEmpty stays false; an empty label with action "x" gives VISIBLE;
        // a null label and a null action give GONE.
        if ((dirtyFlags & 0x3aL) != 0) {
            // the button is hidden only when both its label and its action are empty
            boolean buttonHidden = viewModelButtonLabelIsEmpty ? viewModelButtonActionIsEmpty : false;
            if((dirtyFlags & 0x3aL) != 0) {
                dirtyFlags |= buttonHidden ? 0x80L : 0x40L;
            }
                buttonVisibility = buttonHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.errorTitle.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32 leaves out 0x8, so an action change alone does not rewrite the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, viewModelButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.errorTitle.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The dimension becomes the scroll view's top padding, while its other paddings stay
            // as they are.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, errorPaddingTop);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelMessageGetValue);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads the model at click time; with no model or no buttonAction LiveData nothing
        // happens, otherwise the current value, possibly null, is dispatched.
        ErrorViewModel viewModel = mViewModel;
        if (viewModel != null) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelButtonAction = viewModel.buttonAction;
            if (viewModelButtonAction != null) {
                viewModel.dispatchAction(viewModelButtonAction.getValue());
            }
        }
    }
}

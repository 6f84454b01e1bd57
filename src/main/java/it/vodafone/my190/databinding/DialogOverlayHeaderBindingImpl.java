/*
 * Implements the overlay header binding: it shows a title and two icons from an OverlayViewModel
 * and routes icon taps to an OverlayDialogInterface. Setters and LiveData callbacks mark bits in
 * dirtyFlags and request a rebind, and executeBindings later clears the bits and updates only the
 * affected views. The action icon's visibility, the close icon's visibility and the title text
 * each come from a separate LiveData on the model, observed through local fields 0, 1 and 2. Both
 * icons share one callback method, which picks the interface call by callback id.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel;

public class DialogOverlayHeaderBindingImpl extends DialogOverlayHeaderBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener closeClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header image is found by id, in slot 4; slots 0 to 3 are the root layout, close
        // icon, title and action icon, located as tagged views.
        sViewsWithIds.put(R.id.image, 4);
    }
    public DialogOverlayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOverlayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per LiveData read in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags used to locate these views; the header image, found by id, is not among
        // them.
        this.closeIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        // Callback ids 1 and 2 let _internalCallbackOnClick tell the close icon from the action icon.
        actionClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it triggers all view updates,
                // including attaching both click listeners.
                dirtyFlags = 0x20l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Unlike the overlay binding, only this binding's own flags are checked, as it
            // includes no other layout.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 45 and 60 match the ones the overlay binding uses for its interface and model; any
        // other id returns false.
        if (45 == variableId) {
            setDialogInterface((it.vodafone.my190.overlay.OverlayDialogInterface) variable);
        }
        else if (60 == variableId) {
            setViewModel((it.vodafone.my190.overlay.viewmodels.OverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogInterface(it.vodafone.my190.overlay.OverlayDialogInterface DialogInterface) {
        this.dialogInterface = DialogInterface;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new interface changes no view; the
            // click handlers read the field when tapped.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(it.vodafone.my190.overlay.viewmodels.OverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 refreshes all three model-derived values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration order in executeBindings: 0 is the action-icon
        // visibility LiveData, 1 the close-icon visibility LiveData and 2 the title; whatever the
        // handler names say, each just sets its slot's bit.
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visibility, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and requests nothing.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, android.view.View callbackArg_0) {
        // Id 1 comes from the close icon and calls onCloseClick; id 2 comes from the action icon
        // and calls dismiss(true). A null interface makes either tap a no-op.
        switch(_internalCallbackId) {
            case 1: {
                // localize variables for thread safety
                // dialogInterface != null
                boolean dialogInterfaceJavaLangObjectNull = false;
                // dialogInterface
                it.vodafone.my190.overlay.OverlayDialogInterface dialogInterface = this.dialogInterface;

                dialogInterfaceJavaLangObjectNull = (dialogInterface) != (null);
                if (dialogInterfaceJavaLangObjectNull) {

                    dialogInterface.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialogInterface != null
                boolean dialogInterfaceJavaLangObjectNull = false;
                // dialogInterface
                it.vodafone.my190.overlay.OverlayDialogInterface dialogInterface = this.dialogInterface;

                dialogInterfaceJavaLangObjectNull = (dialogInterface) != (null);
                if (dialogInterfaceJavaLangObjectNull) {

                    dialogInterface.dismiss(true);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters that run during the pass
            // mark work for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverlayViewModel viewModel = this.viewModel;
        int actionIconVisibility = 0;
        int closeIconVisibility = 0;
        String title = null;

        if ((dirtyFlags & 0x37l) != 0) {

            if ((dirtyFlags & 0x31l) != 0) {
                LiveData<Boolean> actionIconVisible = viewModel != null ? viewModel.getActionIconVisible() : null;
                // Re-targets observation slot 0 at the current model's LiveData, or at nothing
                // when the model is null.
                updateLiveDataRegistration(0, actionIconVisible);
                // A missing model, LiveData or value unboxes to false, so the action icon is GONE.
                boolean actionIconShown = ViewDataBinding.safeUnbox(actionIconVisible != null ? actionIconVisible.getValue() : null);
                if((dirtyFlags & 0x31l) != 0) {
                    if(actionIconShown) {
                            dirtyFlags |= 0x80l;
                    }
                    else {
                            dirtyFlags |= 0x40l;
                    }
                }
                actionIconVisibility = actionIconShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x32l) != 0) {
                LiveData<Boolean> closeIconVisible = viewModel != null ? viewModel.getCloseIconVisible() : null;
                updateLiveDataRegistration(1, closeIconVisible);
                // Same rule for the close icon: it is VISIBLE only when the value is true.
                boolean closeIconShown = ViewDataBinding.safeUnbox(closeIconVisible != null ? closeIconVisible.getValue() : null);
                if((dirtyFlags & 0x32l) != 0) {
                    if(closeIconShown) {
                            dirtyFlags |= 0x200l;
                    }
                    else {
                            dirtyFlags |= 0x100l;
                    }
                }
                closeIconVisibility = closeIconShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x34l) != 0) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(2, viewModelTitle);
                // title stays null when the model or its LiveData is null, and is passed on as
                // null.
                if (viewModelTitle != null) {
                    title = viewModelTitle.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind, which the constructor triggers, since the
        // listener objects never change.
        if ((dirtyFlags & 0x20l) != 0) {

            this.closeIcon.setOnClickListener(closeClickListener);
            this.actionIcon.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x32l) != 0) {

            this.closeIcon.setVisibility(closeIconVisibility);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if ((dirtyFlags & 0x34l) != 0) {

            // Runs whenever the title LiveData, the model or a full rebind is flagged (mask 0x34).
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}

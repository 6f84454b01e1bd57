/*
 * Binds a dialog overlay layout to an OverlayViewModel and an OverlayDialogInterface, and drives
 * an included header binding with the same two objects. Setters and LiveData change callbacks only
 * set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The logo image follows the model's
 * overlay-image LiveData, while the header and the close button follow its status LiveData. The
 * close button calls dismiss(true) on the interface, and the header's own pending work is flushed
 * at the end of each pass.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.overlay.OverlayDialogInterface;
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel;

public class DialogOverlayBindingImpl extends DialogOverlayBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener closeClickListener;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    static {
        // There are five bound views. Index 0 is the root, 1 the close button, 2 the logo
        // image, 3 the included header and 4 the body, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_overlay_header"},
            new int[] {3},
            new int[] {R.layout.dialog_overlay_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 4);
    }
    public DialogOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into five slots using the include and id tables built in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (it.vodafone.my190.databinding.DialogOverlayHeaderBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.logoImage.setTag(null);
        // Links the header binding to this one as its container.
        setContainedBinding(this.headerBinding);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        // Marks everything for binding so the first pass sets the visibilities, passes both
        // variables to the header and attaches the click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask tested in executeBindings, so
                // this bit alone makes every view update run.
                dirtyFlags = 0x20l;
        }
        // Also invalidates the header, so a full rebind refreshes it too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers use the same lifecycle owner as this
        // binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 45 and 60 select the dialog interface and the view model; any other id
        // leaves state untouched and returns false, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (45 == variableId) {
            setOverlayDialogInterface((it.vodafone.my190.overlay.OverlayDialogInterface) variable);
        }
        else if (60 == variableId) {
            setOverlayViewModel((it.vodafone.my190.overlay.viewmodels.OverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayDialogInterface(it.vodafone.my190.overlay.OverlayDialogInterface OverlayDialogInterface) {
        this.overlayDialogInterface = OverlayDialogInterface;
        synchronized(this) {
            // Bit 0x8 only feeds the header's dialog interface, through mask 0x28.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOverlayViewModel(it.vodafone.my190.overlay.viewmodels.OverlayViewModel OverlayViewModel) {
        this.overlayViewModel = OverlayViewModel;
        synchronized(this) {
            // Bit 0x10 feeds every model-derived output: logo visibility, header visibility, close
            // button visibility and the header's model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings, 0
        // for overlay-image visibility and 2 for status, while 1 is the header binding.
        switch (localFieldId) {
            case 0 :
                return onModelDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeaderBindingChanged((it.vodafone.my190.databinding.DialogOverlayHeaderBinding) object, fieldId);
            case 2 :
                return onStatusDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onModelDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelData, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true tells the caller a
        // rebind is needed, and any other field id returns false.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderBindingChanged(it.vodafone.my190.databinding.DialogOverlayHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> StatusData, int fieldId) {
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
        // localize variables for thread safety
        // overlayDialogInterface
        it.vodafone.my190.overlay.OverlayDialogInterface overlayDialogInterface = this.overlayDialogInterface;
        // overlayDialogInterface != null
        boolean overlayDialogInterfaceJavaLangObjectNull = false;

        // With no interface set, a tap does nothing; otherwise the dialog is dismissed with true.
        overlayDialogInterfaceJavaLangObjectNull = (overlayDialogInterface) != (null);
        if (overlayDialogInterfaceJavaLangObjectNull) {

            overlayDialogInterface.dismiss(true);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverlayDialogInterface overlayDialogInterface = this.overlayDialogInterface;
        OverlayViewModel model = this.overlayViewModel;
        int overlayImageVisibility = 0;
        int closeButtonVisibility = 0;
        int headerVisibility = 0;
        boolean statusIs64 = false;
        boolean statusIs2 = false;

        if ((dirtyFlags & 0x35l) != 0) {

            if ((dirtyFlags & 0x31l) != 0) {
                LiveData<Boolean> overlayImageVisible = model != null ? model.getOverlayImageVisible() : null;
                // Re-points observation slot 0 at the current model's LiveData, so swapping or
                // clearing the model changes what triggers onFieldChange with local id 0.
                updateLiveDataRegistration(0, overlayImageVisible);
                // safeUnbox turns a null LiveData or null value into false, so with no model the
                // logo is GONE.
                boolean overlayImageShown = ViewDataBinding.safeUnbox(overlayImageVisible != null ? overlayImageVisible.getValue() : null);
                if((dirtyFlags & 0x31l) != 0) {
                    if(overlayImageShown) {
                            dirtyFlags |= 0x2000l;
                    }
                    else {
                            dirtyFlags |= 0x1000l;
                    }
                }
                overlayImageVisibility = overlayImageShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x34l) != 0) {
                LiveData<Integer> status = model != null ? model.getStatus() : null;
                updateLiveDataRegistration(2, status);
                // A null status becomes 0 through safeUnbox. Example: 64 shows the close button
                // and hides the header; 2 hides both; 0 or any other value hides the close button
                // and shows the header.
                int statusValue = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
                statusIs64 = statusValue == 64;
                statusIs2 = statusValue == 2;
                if((dirtyFlags & 0x34l) != 0) {
                    if(statusIs64) {
                            dirtyFlags |= 0x80l;
                    }
                    else {
                            dirtyFlags |= 0x40l;
                    }
                }
                if((dirtyFlags & 0x34l) != 0) {
                    if(statusIs2) {
                            dirtyFlags |= 0x800l;
                    }
                    else {
                            dirtyFlags |= 0x400l;
                    }
                }
                closeButtonVisibility = statusIs64 ? View.VISIBLE : View.GONE;
            }
        }

        // statusIs64 and statusIs2 are already computed whenever this block runs, because mask
        // 0x34 lies inside 0x35, so the block above ran too.
        if ((dirtyFlags & 0x34l) != 0) {
            // the header is hidden for status 64 and status 2
            boolean headerHidden = statusIs64 || statusIs2;
            if((dirtyFlags & 0x34l) != 0) {
                if(headerHidden) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            headerVisibility = headerHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x31l) != 0) {

            this.logoImage.setVisibility(overlayImageVisibility);
        }
        if ((dirtyFlags & 0x34l) != 0) {

            // Header visibility is applied to the included layout's root view.
            this.headerBinding.getRoot().setVisibility(headerVisibility);
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x28l) != 0) {

            // Hands the same interface to the header, whose icons call it on click.
            this.headerBinding.setDialogInterface(overlayDialogInterface);
        }
        if ((dirtyFlags & 0x30l) != 0) {

            this.headerBinding.setViewModel(model);
        }
        if ((dirtyFlags & 0x20l) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
        }
        // Runs the header's pending bindings now, after its variables were set above, so header
        // and overlay update in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}

/*
 * Binds an overlay footer layout to a Boolean show flag and an OverlayDialogPresenter.
 * setFooterModel sets bit 0x1, setShowFooter 0x2 and invalidateAll() 0x4, each requesting a
 * rebind; executeBindings() takes and clears the flags, sets the container, Lottie progress and
 * content group visibilities when 0x2 or 0x4 is set, and attaches the close listener only on a 0x4
 * pass. A close click dismisses whichever presenter is set when it happens.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.dialog.OverlayDialogPresenter;

public class OverlayFooterBinding extends OverlayFooterBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.overlay_bottom_container is looked up by id into slot 5, the footerContainer
        // argument in the constructor.
        sViewsWithIds.put(R.id.overlay_bottom_container, 5);
    }

    // bit set of pending binding updates
    private long dirtyFlags = -1L;

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener clickListener;

    public OverlayFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: the root layout in slot 0 and the five footer views in 1 to
        // 5.
        this( bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OverlayFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: neither variable is registered for change events, so onFieldChange
        // has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
        );
        this.container.setTag(null);
        this.lottieProgress.setTag(null);
        this.contentGroup.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Runs after the listener exists, because the 0x4 set here is what attaches it to the
        // close button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks executeBindings() tests (0x6 and 0x4), so the next pass sets
            // all three visibilities and the close listener.
            this.dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 1 selects the footer model and 16 the show flag, matching the ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setFooterModel((OverlayDialogPresenter) variable);
        }
        else if (16 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooterModel(OverlayDialogPresenter FooterModel) {
        this.footerModel = FooterModel;
        synchronized(this) {
            // 0x1 is in no mask executeBindings() tests, so a new model rebinds nothing. onItemClick reads
            // footerModel when the click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(Boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so a new value re-applies the three visibilities but does not
            // re-attach the click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverlayDialogPresenter FooterModel = this.footerModel;
        Boolean ShowFooter = this.showFooter;
        // showFooter ? 0 : INVISIBLE
        int contentVisibility = 0;
        // showFooter ? INVISIBLE : 0
        int progressVisibility;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null ShowFooter unboxes to false, so an unset flag shows the progress and hides
            // the content group.
            boolean showFooterValue = ViewDataBinding.safeUnbox(ShowFooter);
            if((dirtyFlags & 0x6L) != 0) {
                if(showFooterValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // showFooter true makes container and progress INVISIBLE and content VISIBLE, and false
            // gives the reverse. INVISIBLE keeps the hidden views' space in the layout.
            progressVisibility = (showFooterValue ? View.INVISIBLE : View.VISIBLE);
            if (!showFooterValue) {
                contentVisibility = View.INVISIBLE;
            }
        }
        else {
            // Not applied: the visibility writes below use the same 0x6 mask.
            progressVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Container takes the progress visibility, so the two are always shown or hidden
            // together.
            this.container.setVisibility(progressVisibility);
            this.lottieProgress.setVisibility(progressVisibility);
            this.contentGroup.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        // Read at click time, so a model set after binding is used and a null model makes the
        // click do nothing.
        OverlayDialogPresenter FooterModel = this.footerModel;
        boolean exists = (FooterModel != null);
        if (exists) {

            FooterModel.dismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.dialog.OverlayDialogPresenter;

/**
 * Switches the footer between progress and content from showFooter. A click on the close button
 * dismisses through OverlayDialogPresenter.
 */
public class OverlayFooterBinding extends OverlayFooterBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.overlay_bottom_container, 5);
    }

    // bit set of pending binding updates
    private long dirtyFlags = -1L;

    // views

    private final android.support.constraint.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener clickListener;

    public OverlayFooterBinding(android.databinding.e bindingComponent, View root) {
        // Six slots: 0 is the root, 1 to 4 are the tagged views, and 5 is the footer frame found
        // by id.
        this( bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OverlayFooterBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.support.constraint.Group) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
        );
        this.container.setTag(null);
        this.lottieProgress.setTag(null);
        this.contentGroup.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It is part of the 0x6 mask and is the only bit that
            // attaches the click listener.
            this.dirtyFlags = 0x4L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 1 and 16.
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
            // 0x1 is in no mask f() tests, so a new model rebinds nothing. onItemClick reads
            // footerModel when the click happens.
            dirtyFlags |= 0x1L;
        }
        a(1);
        super.j();
    }
    @Override
    public void setShowFooter(Boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(16);
        super.j();
    }

    @Override
    protected void f() {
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
            boolean showFooterValue = ViewDataBinding.a(ShowFooter);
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
            // Worked: showFooter true gives container and progress 4 and content 0, and false
            // gives the reverse. INVISIBLE keeps the hidden views' space in the layout.
            progressVisibility = (showFooterValue ? 4 : 0);
            if (!showFooterValue) {
                contentVisibility = 4;
            }
        }
        else {
            progressVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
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
        OverlayDialogPresenter FooterModel = this.footerModel;
        boolean exists = (FooterModel != null);
        if (exists) {

            FooterModel.dismiss();
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a NativeStickyModel to a dialog layout. setModel sets bit 0x1 and asks for a rebind.
 * executeBindings then reads all the model getters together, derives button and icon visibility,
 * text alignment and the body top margin, and writes every view. The full-refresh bit 0x2 also
 * attaches the two click listeners. Clicks come back through _internalCallbackOnClick, which
 * re-reads the model and calls the primary or dismiss callback with the clicked view and a JS
 * action.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.mva10.framework.utils.BindingAdapters;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.nativeSticky.models.DismissAction;
import it.vodafone.my190.nativeSticky.models.NativeStickyModel;
import it.vodafone.my190.nativeSticky.models.PrimaryCta;
import it.vodafone.my190.utils.BindingUtilsKt;

import kotlin.jvm.functions.Function2;

public class NativeStickyDialogLayoutBindingImpl extends NativeStickyDialogLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public NativeStickyDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped, indices 0 to 5, with index 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, mIncludes, sViewsWithIds));
    }
    private NativeStickyDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // just returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dismissButton.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x2, which attaches the listeners and, through mask 0x3, also writes all
        // model-driven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 23 is the only variable id handled. Any other id returns false.
        if (23 == variableId) {
            setModel((NativeStickyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(NativeStickyModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NativeStickyModel model = mModel;
        // Either a model change (0x1) or a full refresh (0x2) triggers a full recompute, since
        // every view depends only on the model.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        String modelGetDismissCtaLabel = null;
        int dismissButtonVisibility = 0;
        String modelGetTitle;
        String modelGetDescription;
        float bodyTextMargin;
        String modelGetIcon;
        String modelGetPrimaryCtaLabel;
        int iconAndTitleVisibility;
        int textAlignment;
        int primaryButtonVisibility;
        if (modelDirtyFlags != 0) {
            Boolean modelGetTextCenter;
            PrimaryCta modelGetPrimaryCta;
            // Example: with a null model every getter value is null. The text is start-aligned,
            // both buttons are GONE, and the icon and title are GONE with a 2dp body margin.
            if (model != null) {
                modelGetTextCenter = model.getTextCenter();
                modelGetTitle = model.getTitle();
                modelGetDescription = model.getDescription();
                modelGetDismissCtaLabel = model.getDismissCtaLabel();
                modelGetPrimaryCta = model.getPrimaryCta();
                modelGetIcon = model.getIcon();
            } else {
                modelGetIcon = null;
                modelGetTextCenter = null;
                modelGetTitle = null;
                modelGetDescription = null;
                modelGetDismissCtaLabel = null;
                modelGetPrimaryCta = null;
            }
            // safeUnbox maps a null textCenter to false, which gives start alignment.
            boolean modelTextCenter = safeUnbox(modelGetTextCenter);
            boolean modelHasDismissCtaLabel = modelGetDismissCtaLabel != null;
            boolean modelHasPrimaryCta = modelGetPrimaryCta != null;
            boolean modelIconMissing = modelGetIcon == null;
            if (modelDirtyFlags != 0) {
                dirtyFlags |= modelTextCenter ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelHasDismissCtaLabel ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelHasPrimaryCta ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIconMissing ? 0x28L : 0x14L;
            }
            modelGetPrimaryCtaLabel = modelGetPrimaryCta != null ? modelGetPrimaryCta.getLabel() : null;
            textAlignment = modelTextCenter ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_VIEW_START;
            // Visibility follows the presence of the label or the CTA object, not the label text.
            // A primary CTA with a null label shows an empty button.
            dismissButtonVisibility = modelHasDismissCtaLabel ? View.VISIBLE : View.GONE;
            primaryButtonVisibility = modelHasPrimaryCta ? View.VISIBLE : View.GONE;
            // icon and title are hidden together when there is no icon
            iconAndTitleVisibility = modelIconMissing ? View.GONE : View.VISIBLE;
            // getDimension returns pixels. Example: a non-null icon shows the icon and title and
            // gives a 16dp body margin, while a null icon gives 2dp.
            bodyTextMargin = modelIconMissing ? bodyText.getResources().getDimension(R.dimen.margin_2dp)
                    : bodyText.getResources().getDimension(R.dimen.margin_16dp);
        } else {
            // These defaults are never written to views, because the writes below use the same 0x3
            // mask.
            bodyTextMargin = 0.0f;
            modelGetPrimaryCtaLabel = null;
            modelGetIcon = null;
            modelGetTitle = null;
            modelGetDescription = null;
            primaryButtonVisibility = 0;
            iconAndTitleVisibility = 0;
            textAlignment = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissButton.setOnClickListener(mCallback2);
            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dismissButton, modelGetDismissCtaLabel);
            this.dismissButton.setVisibility(dismissButtonVisibility);
            TextViewBindingAdapter.setText(this.primaryButton, modelGetPrimaryCtaLabel);
            this.primaryButton.setVisibility(primaryButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, modelGetTitle);
            this.titleText.setVisibility(iconAndTitleVisibility);
            this.iconImage.setVisibility(iconAndTitleVisibility);
            BindingUtilsKt.loadImage(this.iconImage, modelGetIcon);
            BindingAdapters.setTopMargin(this.bodyText, bodyTextMargin);
            TextViewBindingAdapter.setText(this.bodyText, modelGetDescription);
            // setTextAlignment exists from API 17. Below that, alignment is left as the layout
            // sets it.
            if (getBuildSdkInt() >= 17) {
                this.titleText.setTextAlignment(textAlignment);
                this.bodyText.setTextAlignment(textAlignment);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from mCallback1 on the primary button, and 2 from mCallback2 on the
        // dismiss button. Each link in the chain is null-checked, so any missing piece turns the
        // click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                NativeStickyModel model = mModel;
                if (model != null) {
                    // read model.getPrimaryCta()
                    PrimaryCta modelGetPrimaryCta = model.getPrimaryCta();
                    if (modelGetPrimaryCta != null) {
                        // read model.getPrimaryCta().getCtaCallback()
                        Function2 modelGetPrimaryCtaGetCtaCallback = modelGetPrimaryCta.getCtaCallback();
                        if (modelGetPrimaryCtaGetCtaCallback != null) {
                            modelGetPrimaryCtaGetCtaCallback.invoke(callbackArg_0, modelGetPrimaryCta.getJsAction());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                NativeStickyModel model = mModel;
                if (model != null) {
                    // read model.getDismissCtaCallback()
                    Function2 modelDismissCtaCallback = model.getDismissCtaCallback();
                    if (modelDismissCtaCallback != null) {
                        // read model.getDismissAction()
                        DismissAction modelDismissAction = model.getDismissAction();
                        // The dismiss callback runs only if a dismiss action also exists. A
                        // callback without an action is never invoked.
                        if (modelDismissAction != null) {
                            modelDismissCtaCallback.invoke(callbackArg_0, modelDismissAction.getJsAction());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

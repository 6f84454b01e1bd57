/*
 * Fills the deactivation thank-you dialog from a ProductDeactivationDialogResult: title, message,
 * footer and the two button labels are copied as text, the icon comes from a resource id, and each
 * view's visibility is derived from the result. setResult sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits, recomputes every text and visibility when bit 0x1
 * or 0x2 is set, and attaches the two click listeners only on the full-rebind pass. Clicks are
 * forwarded to callbacks that are read from the result at click time.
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

import com.lorrania.foundation.utils.BindingAdapters;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeactivationDialogThankYouBindingImpl extends DeactivationDialogThankYouBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by id rather than by binding tag; the separator goes into
        // slot 7 and, unlike the tagged views, is not given setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
    }

    // 0x1: result changed, 0x2: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DeactivationDialogThankYouBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 icon, 2 title, 3 message, 4 footer, 5 cancel button, 6 confirm
        // button, 7 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeactivationDialogThankYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (AppCompatButton) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[7]
        );
        this.confirmButton.setTag(null);
        this.iconImage.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once here and attached by the first full-rebind pass.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is what attaches the click listeners; it also falls within the 0x3 mask, so
            // a full rebind refreshes all texts and visibilities as well.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 48 routes to setResult here; any other id is rejected with false.
        if (48 == variableId) {
            setResult((ProductDeactivationDialogResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(ProductDeactivationDialogResult Result) {
        this.mResult = Result;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setResult made during this pass set a new bit and
            // cause another pass.
            this.dirtyFlags = 0;
        }
        ProductDeactivationDialogResult Result = mResult;
        String ResultTitle = null;
        String ResultConfirmLabel = null;
        String ResultMessage = null;
        Boolean ResultShowConfirmButton = null;
        Integer ResultIcon = null;
        String ResultCancelLabel = null;
        String ResultFooter = null;
        int confirmButtonVisibility = 0;
        int iconVisibility = 0;
        int titleVisibility = 0;
        int messageVisibility = 0;
        int footerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null result leaves every value null: title, message and footer then stay visible
            // with no text, while the confirm button and the icon are hidden.
            if (Result != null) {
                ResultTitle = Result.getDescription();
                ResultConfirmLabel = Result.getOnUpgradeButtonLabel();
                ResultMessage = Result.getSubDescription();
                ResultShowConfirmButton = Result.getShowOnUpgradeButton();
                ResultIcon = Result.getIcon();
                ResultCancelLabel = Result.getOnActionButtonLabel();
                ResultFooter = Result.getSubSection();
            }

            // Only a non-null, zero-length string counts as empty; a null title is treated as
            // present, so the view stays VISIBLE showing nothing, whereas a zero-length title
            // gives GONE.
            boolean titleEmpty = false;
            if (ResultTitle != null) {
                titleEmpty = ResultTitle.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= titleEmpty ? 0x800L : 0x400L;
            }

            boolean messageEmpty = false;
            if (ResultMessage != null) {
                messageEmpty = ResultMessage.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= messageEmpty ? 0x8L : 0x4L;
            }

            // safeUnbox turns a null flag into false, so the confirm button is shown only when the
            // result returns true.
            boolean showConfirmButton = ViewDataBinding.safeUnbox(ResultShowConfirmButton);
            // The icon view is shown whenever a resource id is present, whatever its value.
            boolean hasIcon = ResultIcon != null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showConfirmButton ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasIcon ? 0x200L : 0x100L;
            }

            boolean footerEmpty = false;
            if (ResultFooter != null) {
                footerEmpty = ResultFooter.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= footerEmpty ? 0x80L : 0x40L;
            }

            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            messageVisibility = messageEmpty ? View.GONE : View.VISIBLE;
            confirmButtonVisibility = showConfirmButton ? View.VISIBLE : View.GONE;
            iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
            footerVisibility = footerEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The click handler reads mResult when clicked, so a new result needs no
            // re-attachment.
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with showOnUpgradeButton true and an icon id set, the confirm button and
            // the icon are VISIBLE; with showOnUpgradeButton null, the label is still set but the
            // button is GONE.
            TextViewBindingAdapter.setText(this.confirmButton, ResultConfirmLabel);

            this.confirmButton.setVisibility(confirmButtonVisibility);

            this.iconImage.setVisibility(iconVisibility);

            // The resource id is passed even when null; in that case the view has already been
            // hidden just above.
            BindingAdapters.setImageFromResource(this.iconImage, ResultIcon);

            TextViewBindingAdapter.setText(this.cancelButton, ResultCancelLabel);

            TextViewBindingAdapter.setText(this.titleText, ResultTitle);

            this.titleText.setVisibility(titleVisibility);

            TextViewBindingAdapter.setText(this.messageText, ResultMessage);

            this.messageText.setVisibility(messageVisibility);

            TextViewBindingAdapter.setText(this.footerText, ResultFooter);

            this.footerText.setVisibility(footerVisibility);
        }
    }

    // callback 1 belongs to the cancel button, callback 2 to the confirm button
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Both branches read mResult at click time and ignore the click when the result or its
        // action is null.
        if (callbackId == 1) {
            ProductDeactivationDialogResult Result = mResult;
            if (Result != null) {
                Function1<View, Unit> ResultCancelAction = Result.getOnActionButtonClick();
                if (ResultCancelAction != null) {
                    ResultCancelAction.invoke(callbackArg_0);
                }
            }
        } else if (callbackId == 2) {
            ProductDeactivationDialogResult Result = mResult;
            if (Result != null) {
                Function1<View, Unit> ResultConfirmAction = Result.getOnUpgradeButtonClicked();
                if (ResultConfirmAction != null) {
                    ResultConfirmAction.invoke(callbackArg_0);
                }
            }
        }
    }

}

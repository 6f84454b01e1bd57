/*
 * Binds one ProductDetailCard to a card layout. The card's texts, icon resource and discount list
 * are pushed into the views, and each view's visibility follows the card's flags or whether its
 * text is empty. Two click listeners route taps back into functions held by the card. Setters
 * store a variable, raise a dirty bit and request a rebind; executeBindings later reads and clears
 * those bits under the instance lock and updates only what they select. The deactivation request
 * is never pushed to a view: it is read only when the action button is tapped and is handed to the
 * card's upgrade function.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.foundation.utils.BindingAdapters;

import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard;
import it.vodafone.my190.iservices.activeoffersdetails.bindingadapters.ActiveOffersDetailsBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ItemProductDetailCardBindingImpl extends ItemProductDetailCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    /**
     * Attached to subtitleText. Its source id 2 selects the branch in _internalCallbackOnClick
     * that calls the card's single-argument action-click function.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Attached to actionButton. Its source id 1 selects the branch that calls the card's upgrade
     * function together with the current deactivation request.
     */
    private final View.OnClickListener mCallback4;
    // bit 0: productDetail, bit 1: deactivationRequest, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Both are null, so mapBindings finds each of the eight views by its binding tag alone,
        // and no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemProductDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an eight-slot array indexed by each
        // view's tag number, with slot 0 holding the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ComposeView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatButton) bindings[6]
                );
        // The tags were needed only to locate the views, so each is reset to null once the
        // reference is held.
        this.composeView.setTag(null);
        this.priceText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // This sets the full-rebind bit, so the first executeBindings fills every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed. Bit 2 alone satisfies both the 0x5 content
            // check and the 0x4 listener check in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. That includes bit 1 from a deactivation-request change, which
            // executeBindings never turns into a view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each numeric variable id routes to its typed setter. An unknown id returns false, so the
        // caller can tell that this layout has no such variable. A non-null value of the wrong
        // type fails the cast with ClassCastException.
        if (50 == variableId) {
            setProductDetail((ProductDetailCard) variable);
        } else if (49 == variableId) {
            setDeactivationRequest((ProductDeactivationRequestInterface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is registered
        // and there is never a change to report.
        return false;
    }

    @Override
    public void setDeactivationRequest(ProductDeactivationRequestInterface DeactivationRequest) {
        // Only bit 1 is raised here, and executeBindings does not act on it. The new value takes
        // effect on the next tap of actionButton, where the field is read directly.
        this.mDeactivationRequest = DeactivationRequest;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setProductDetail(ProductDetailCard ProductDetail) {
        // Raising bit 0 makes the next executeBindings recompute every text and visibility from
        // this card. A null card blanks the texts and hides the title, disclaimer, icon, subtitle
        // and button, but leaves the compose view visible.
        this.mProductDetail = ProductDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and reset under the lock. A setter that runs while the
            // views are being updated therefore raises a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailCard productDetail = mProductDetail;
        List productDetailDiscounts = null;
        // This starts at 0, which is View.VISIBLE; only an empty non-null discount list switches
        // it to GONE below.
        int productDetailDiscountsEmptyViewGONEViewVISIBLE = 0;
        String productDetailTitle;
        String productDetailDescription;
        Integer productDetailIcon;
        int productDetailShowActionDetailsViewVISIBLEViewGONE;
        String productDetailDisclaimer;
        int productDetailShowButtonViewVISIBLEViewGONE;
        int productDetailDisclaimerEmptyViewGONEViewVISIBLE;
        String productDetailButtonLabel;
        String productDetailActionDetailsLabel;
        int productDetailTitleEmptyViewGONEViewVISIBLE;
        int productDetailIconInt0View2GONEInt0;

        // This block runs when the card changed (bit 0) or on a full rebind (bit 2). A change to
        // the deactivation request alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            Boolean productDetailShowActionDetails;
            Boolean productDetailShowButton;
            // With a null card every value stays null, and the null values then resolve to hidden
            // views through safeUnbox and TextUtils.isEmpty.
            if (productDetail != null) {
                productDetailDiscounts = productDetail.getDiscounts();
                productDetailShowActionDetails = productDetail.getShowActionDetails();
                productDetailTitle = productDetail.getTitle();
                productDetailButtonLabel = productDetail.getButtonLabel();
                productDetailActionDetailsLabel = productDetail.getActionDetailsLabel();
                productDetailDescription = productDetail.getDescription();
                productDetailDisclaimer = productDetail.getDisclaimer();
                productDetailShowButton = productDetail.getShowButton();
                productDetailIcon = productDetail.getIcon();
            } else {
                productDetailIcon = null;
                productDetailShowActionDetails = null;
                productDetailTitle = null;
                productDetailButtonLabel = null;
                productDetailActionDetailsLabel = null;
                productDetailDescription = null;
                productDetailDisclaimer = null;
                productDetailShowButton = null;
            }

            boolean productDetailDiscountsEmpty = false;
            // A null list counts as not empty, so the compose view stays visible and receives
            // null; only a non-null empty list hides it.
            if (productDetailDiscounts != null) {
                productDetailDiscountsEmpty = productDetailDiscounts.isEmpty();
            }
            // safeUnbox maps a null Boolean to false, so a card that leaves showActionDetails or
            // showButton unset hides the subtitle or the button.
            boolean productDetailShowActionDetailsUnboxed = safeUnbox(productDetailShowActionDetails);
            boolean productDetailTitleEmpty = TextUtils.isEmpty(productDetailTitle);
            boolean productDetailDisclaimerEmpty = TextUtils.isEmpty(productDetailDisclaimer);
            boolean productDetailShowButtonUnboxed = safeUnbox(productDetailShowButton);
            // Any non-null resource id shows the icon, including 0; only a missing value hides it.
            boolean productDetailHasIcon = productDetailIcon != null;

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= productDetailShowActionDetailsUnboxed ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= productDetailTitleEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= productDetailDisclaimerEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= productDetailShowButtonUnboxed ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= productDetailHasIcon ? 0x400L : 0x200L;
            }

            productDetailShowActionDetailsViewVISIBLEViewGONE = productDetailShowActionDetailsUnboxed ? View.VISIBLE : View.GONE;
            productDetailTitleEmptyViewGONEViewVISIBLE = productDetailTitleEmpty ? View.GONE : View.VISIBLE;
            productDetailDisclaimerEmptyViewGONEViewVISIBLE = productDetailDisclaimerEmpty ? View.GONE : View.VISIBLE;
            productDetailShowButtonViewVISIBLEViewGONE = productDetailShowButtonUnboxed ? View.VISIBLE : View.GONE;
            productDetailIconInt0View2GONEInt0 = productDetailHasIcon ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= !productDetailDiscountsEmpty ? 0x1000L : 0x800L;
            }
            if (productDetailDiscountsEmpty) {
                productDetailDiscountsEmptyViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            // This branch only gives the locals definite values. None of them reach a view,
            // because the write block below checks the same 0x5 mask.
            productDetailDisclaimer = null;
            productDetailIcon = null;
            productDetailTitle = null;
            productDetailDescription = null;
            productDetailButtonLabel = null;
            productDetailActionDetailsLabel = null;
            productDetailDisclaimerEmptyViewGONEViewVISIBLE = 0;
            productDetailIconInt0View2GONEInt0 = 0;
            productDetailTitleEmptyViewGONEViewVISIBLE = 0;
            productDetailShowActionDetailsViewVISIBLEViewGONE = 0;
            productDetailShowButtonViewVISIBLEViewGONE = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.composeView.setVisibility(productDetailDiscountsEmptyViewGONEViewVISIBLE);
            // The list is handed to the adapter even when the visibility set just above has hidden
            // the view.
            ActiveOffersDetailsBindingAdaptersKt.setDetailBulletPoints(this.composeView, productDetailDiscounts, 16.0F);
            // The disclaimer fills priceText, and priceText is hidden whenever that disclaimer is
            // null or empty.
            TextViewBindingAdapter.setText(this.priceText, productDetailDisclaimer);
            this.priceText.setVisibility(productDetailDisclaimerEmptyViewGONEViewVISIBLE);
            this.iconView.setVisibility(productDetailIconInt0View2GONEInt0);
            BindingAdapters.setImageFromResource(this.iconView, productDetailIcon);
            TextViewBindingAdapter.setText(this.titleText, productDetailTitle);
            this.titleText.setVisibility(productDetailTitleEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.descriptionText, productDetailDescription);
            // subtitleText carries the action-details label and is the view that fires mCallback5.
            // It is hidden unless showActionDetails is true.
            TextViewBindingAdapter.setText(this.subtitleText, productDetailActionDetailsLabel);
            this.subtitleText.setVisibility(productDetailShowActionDetailsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.actionButton, productDetailButtonLabel);
            this.actionButton.setVisibility(productDetailShowButtonViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind. A card change alone keeps the listeners
        // already set, and both click branches read the current fields at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleText.setOnClickListener(mCallback5);
            this.actionButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for
        // actionButton and 2 for subtitleText.
        switch (sourceId) {
            case 1: {
                ProductDetailCard productDetail = mProductDetail;
                ProductDeactivationRequestInterface deactivationRequest = mDeactivationRequest;
                boolean productDetailJavaLangObjectNull = false;

                // A null card makes the tap do nothing. Otherwise the card's two-argument upgrade
                // function receives the tapped view and whatever deactivation request is stored at
                // that moment, and its result is discarded.
                productDetailJavaLangObjectNull = (productDetail) != (null);
                if (productDetailJavaLangObjectNull) {
                    if (productDetail != null) {
                        Function2 productDetailOnUpgradeButtonClicked = productDetail.getOnUpgradeButtonClicked();

                        if (productDetailOnUpgradeButtonClicked != null) {
                            Unit productDetailOnUpgradeButtonClickedInvokeDeactivationRequest = (Unit) productDetailOnUpgradeButtonClicked.invoke(callbackArg_0, deactivationRequest);
                        }
                    }
                }
                break;
            }
            case 2: {
                Unit productDetailOnActionButtonClickInvoke = null;
                boolean productDetailOnActionButtonClickJavaLangObjectNull = false;
                ProductDetailCard productDetail = mProductDetail;
                boolean productDetailJavaLangObjectNull = false;
                Function1 productDetailOnActionButtonClick = null;

                // A missing card or a missing action function ends the tap with no effect.
                // Otherwise the function receives the tapped view.
                productDetailJavaLangObjectNull = (productDetail) != (null);
                if (productDetailJavaLangObjectNull) {
                    if (productDetail != null) {
                        productDetailOnActionButtonClick = productDetail.getOnActionButtonClick();
                    }

                    productDetailOnActionButtonClickJavaLangObjectNull = (productDetailOnActionButtonClick) != (null);
                    if (productDetailOnActionButtonClickJavaLangObjectNull) {
                        productDetailOnActionButtonClickInvoke = (Unit) productDetailOnActionButtonClick.invoke(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}

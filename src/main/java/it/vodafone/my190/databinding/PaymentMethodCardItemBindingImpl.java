/*
 * Binds a payment card to a card-item layout. It shows the brand, the expiration date, the last
 * four digits behind a "****" prefix and the owner's name, with a fixed grey tint on the icon.
 * Setters record which input changed in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those flags, derives the strings, and writes only the views whose inputs are
 * marked. Bits above 0x4 are set only in the local copy during one pass, to record which branch of
 * the owner check ran.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.utils.BindingUtilsKt;

public class PaymentMethodCardItemBindingImpl extends PaymentMethodCardItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Resource ids of views that carry no bound values, mapped to their slots in the array filled
     * by mapBindings; slots 0 to 5 hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pmCardNumbCardLabelId, 6);
        sViewsWithIds.put(R.id.pmCardExpirationDateLabelId, 7);
        sViewsWithIds.put(R.id.pmCardOwnerLabelId, 8);
        sViewsWithIds.put(R.id.middleGuideline, 9);
    }

    public PaymentMethodCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: six bound views plus the four id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private PaymentMethodCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Clears the tags mapBindings used to locate the bound views, so no binding markers stay
        // on them after construction.
        this.cardView.setTag(null);
        this.infoText.setTag(null);
        this.noteText.setTag(null);
        this.iconImage.setTag(null);
        this.detailsText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass tints the icon and writes every text
        // even before a card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending card bit is dropped; 0x4 alone still
                // passes the 0x5 mask, so every text is rewritten anyway.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the one setCard reports through notifyPropertyChanged; ids other than 3 and 60
        // return false, and a value of the wrong type for a known id fails the cast.
        if (3 == variableId) {
            setCard((it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard) variable);
        }
        else if (60 == variableId) {
            setViewModel((it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // writes below sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CardExpirationDate = null;
        java.lang.String CardBrandName = null;
        java.lang.String CardOwner = null;
        java.lang.String CardNumber = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardNumber = null;
        boolean CardOwnerIsEmpty = false;
        boolean CardOwnerIsEmpty1;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardOwnerEmptyJavaLangStringDashCardOwner = null;
        it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard card = this.mCard;

        // 0x5 means card changed or full rebind; with neither, the card is not read and no text
        // view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card all four strings stay null.
                if (card != null) {
                    // read card.getBrand()
                    CardBrandName = card.getBrand();
                    // read card.getLastFourDigit()
                    CardNumber = card.getLastFourDigit();
                    // read card.getExpirationDate()
                    CardExpirationDate = card.getExpirationDate();
                    // read card.getNameOnCard()
                    CardOwner = card.getNameOnCard();
                }


                // Example: last four digits "1234" give "****1234"; a null value gives "****null"
                // by Java string concatenation.
                androidxDatabindingViewDataBindingSafeUnboxCardNumber = ("****") + (CardNumber);
                // read card.getNameOnCard() == null
                CardOwnerIsEmpty = (CardOwner) == (null);
            // 0x40 marks a null owner and 0x20 a non-null one; only 0x20 is read afterwards, to
            // allow the isEmpty() call.
            if((dirtyFlags & 0x5L) != 0) {
                if(CardOwnerIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // read card.getNameOnCard().isEmpty()
        CardOwnerIsEmpty1 = (dirtyFlags & 0x20L) != 0 && CardOwner != null ? CardOwner.isEmpty() : false;
        // A null owner forces the empty case. Example: owner null sets 0x40, isEmpty is skipped,
        // and this branch makes it true, giving "-"; owner "" sets 0x20, isEmpty is true, giving
        // "-"; any other name stays false and is shown unchanged.
        if((dirtyFlags & 0x5L) != 0) {
            if (CardOwnerIsEmpty) {
                CardOwnerIsEmpty1 = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= CardOwnerIsEmpty1 ? 0x10L : 0x8L;
            }
        }
        else {
            // Without the card or full-rebind bit this value is never used, because the setText
            // block below is skipped as well.
            CardOwnerIsEmpty1 = false;
        }
        // a missing or empty owner is shown as "-"
        if((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCardOwnerEmptyJavaLangStringDashCardOwner = CardOwnerIsEmpty1 ? "-" : CardOwner;
        }
        if((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.infoText, CardBrandName);
                TextViewBindingAdapter.setText(this.noteText, CardExpirationDate);
                TextViewBindingAdapter.setText(this.detailsText, androidxDatabindingViewDataBindingSafeUnboxCardOwnerEmptyJavaLangStringDashCardOwner);
                TextViewBindingAdapter.setText(this.valueText, androidxDatabindingViewDataBindingSafeUnboxCardNumber);
        }
        // The tint comes from a constant colour resource, so it is applied only on a full rebind
        // and not when the card changes.
        if((dirtyFlags & 0x4L) != 0) {
                BindingUtilsKt.setImageTint(this.iconImage, ViewDataBinding.getColorFromResource(this.iconImage, R.color.darkerGrey));
        }
    }

    // dirty flag: 0x1 card changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the credit-account item layout from a PaymentMethodCreditAccount. The masked IBAN is
 * written as given, the owner is written or replaced by "-" when null or empty, and the icon gets
 * a fixed grey tint. setCreditAccount sets bit 0x2 and requests a rebind, and invalidateAll resets
 * the flags to 0x4. executeBindings takes and clears the flags and touches the texts only when 0x2
 * or 0x4 is present. Bits 0x8 to 0x40 exist only in the local copy during one pass.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.utils.BindingUtilsKt;

public class PaymentMethodCreditAccountItemBindingImpl extends PaymentMethodCreditAccountItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views found by resource id and the array slots they take; unlike slots 0 to 3, they carry no
     * bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pmCreditAccountBrandTextId, 4);
        sViewsWithIds.put(R.id.pmCreditAccountNumberLabelId, 5);
        sViewsWithIds.put(R.id.pmCreditAccountOwnerLabelId, 6);
    }

    public PaymentMethodCreditAccountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: four bound views plus the three id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private PaymentMethodCreditAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.ibanText.setTag(null);
        this.ownerText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass tints the icon and writes both texts,
        // even with no account set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the one setCreditAccount reports; id 60 only stores the view model. Other ids
        // return false.
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel) variable);
        }
        else if (8 == variableId) {
            setCreditAccount((it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreditAccount(it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount CreditAccount) {
        this.creditAccount = CreditAccount;
        synchronized(this) {
            // Only this setter marks a bit; setViewModel neither marks one nor requests a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs while the views below are being written sets new bits after this
            // clear and so triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CreditAccountIbanMask = null;
        java.lang.String CreditAccountOwner = null;
        boolean CreditAccountOwnerIsEmpty = false;
        boolean ownerMissing = true;
        boolean useEmptyValue = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCreditAccountOwnerEmptyJavaLangStringDashCreditAccountOwner = null;
        it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount creditAccount = this.creditAccount;

        // 0x6 means account changed or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null account leaves both strings null, so the IBAN text gets null and the
                // owner becomes "-".
                if (creditAccount != null) {
                    // read creditAccount.getOwner()
                    CreditAccountOwner = creditAccount.getOwner();
                    // read creditAccount.getMaskedIban()
                    CreditAccountIbanMask = creditAccount.getMaskedIban();
                }

                // read creditAccount.getOwner() == null
                CreditAccountOwnerIsEmpty = (CreditAccountOwner) == (null);
            // 0x10 marks a null owner and 0x8 a non-null one; the 0x8 bit is what lets the next
            // line call isEmpty().
            if((dirtyFlags & 0x6L) != 0) {
                if(CreditAccountOwnerIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // read creditAccount.getOwner().isEmpty()
        boolean CreditAccountOwnerIsEmpty1 = (dirtyFlags & 0x8L) != 0 && CreditAccountOwner != null ? CreditAccountOwner.isEmpty() : false;
        if((dirtyFlags & 0x6L) != 0) {
            // ownerMissing starts true, so a null owner keeps it; otherwise it copies isEmpty().
            // Example: owner "" sets 0x8, isEmpty is true, ownerMissing is true and the text is
            // "-"; a non-empty name gives false and is shown unchanged.
            if (!CreditAccountOwnerIsEmpty) {
                ownerMissing = CreditAccountOwnerIsEmpty1;
            }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x40 and 0x20 go into the local copy only and are not read again in this pass.
                dirtyFlags |= ownerMissing ? 0x40L : 0x20L;
            }
            useEmptyValue = ownerMissing;
        }
        // a missing or empty owner is shown as "-"
        if((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCreditAccountOwnerEmptyJavaLangStringDashCreditAccountOwner = useEmptyValue ? "-" : CreditAccountOwner;
        }
        if((dirtyFlags & 0x4L) != 0) {
                // The tint colour is a constant resource, so only a full rebind applies it.
                BindingUtilsKt.setImageTint(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.ibanText, CreditAccountIbanMask);
                TextViewBindingAdapter.setText(this.ownerText, androidxDatabindingViewDataBindingSafeUnboxCreditAccountOwnerEmptyJavaLangStringDashCreditAccountOwner);
        }
    }

    // dirty flag: 0x2 credit account changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one IServiceCard to a card layout: texts, icon URL, counter list, discount bullet points,
 * visibility rules and two clickable views. setCard raises dirty bit 0x1 and invalidateAll raises
 * 0x2. When either bit is set, executeBindings reads every card field, derives visibilities from
 * the card and from IServiceCardExtensionsKt, and pushes the results into the views. Click
 * listeners are attached only on a full rebind, and both end in the card's getOnCardActionClicked
 * function.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.extensions.IServiceCardExtensionsKt;
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard;
import it.vodafone.my190.user.item.data.repository.model.offer.DiscountInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemIservicesCardBindingImpl extends ItemIservicesCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title container and divider take slots 14 and 15, which the constructor passes on as
        // titleContainer and divider; executeBindings touches neither.
        sViewsWithIds.put(R.id.offerTitleContainer, 14);
        sViewsWithIds.put(R.id.divider1, 15);
    }
    private final CardView rootCard;
    /**
     * Both listeners are built once in the constructor with source ids 2 and 1, the values
     * _internalCallbackOnClick switches on; 2 serves actionView and 1 actionButton.
     */
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener actionClickListener;
    /**
     * Bit 0x1 marks a new card and 0x2 a full rebind; -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemIservicesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 is the root CardView, 1 to 13 are the views whose tags the constructor
        // clears, and 14 and 15 are the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemIservicesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        this.composeView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.recyclerView.setTag(null);
        this.detailLabel.setTag(null);
        this.detailValue.setTag(null);
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        this.actionView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        detailsClickListener = new OnClickListener(this, 2);
        actionClickListener = new OnClickListener(this, 1);
        // The first pass, with bit 0x2, binds all views and attaches both listeners; with no card
        // yet it shows actionView, hides actionButton and hides the discount texts and detail
        // label.
        invalidateAll();
    }

    /**
     * Replacing all bits with 0x2 rebinds every view, and this is the only path that reaches the
     * listener block at the end of executeBindings.
     */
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

    /**
     * Only id 16, the id setCard notifies, is accepted; a value that isn't an IServiceCard throws
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCard((it.vodafone.my190.iservices.activeoffers.models.IServiceCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the card before raising bit 0x1. That bit alone refreshes texts and visibilities but
     * leaves the listeners in place, which suffices because they read this.card at click time.
     */
    @Override
    public void setCard(IServiceCard Card) {
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Always false: with 0 local fields nothing inside the card is observed, so changes to its
     * properties show only after setCard or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setCard during the pass raises a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IServiceCard card = this.card;
        String cardIconUrl = null;
        String cardSecondaryDescription = null;
        String cardTitle = null;
        String cardDescription = null;
        String cardFrequency = null;
        String cardPrice = null;
        List cardCounterItems = null;
        String cardExpirationDateText = null;
        String cardDiscountInfoDescription = null;
        List cardDiscountInfoDiscounts = null;
        String cardDiscountInfoDisclaimer = null;
        int cardIsDeactivableViewVISIBLEViewGONE = 0;
        int cardIsDeactivableViewGONEViewVISIBLE = 0;
        int cardIsPPUViewVISIBLEViewINVISIBLE = 0;
        int cardIsRecurringOfferViewVISIBLEViewINVISIBLE = 0;
        int cardHasExpirationDateViewVISIBLEViewGONE = 0;
        int cardSecondaryDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        int cardDiscountInfoDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        int cardDiscountInfoDisclaimerIsEmptyViewGONEViewVISIBLE = 0;

        // Bit 0x1 or 0x2 triggers reading the card; with a null card the locals keep null or
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            DiscountInfo cardDiscountInfo = null;
            boolean cardIsDeactivable = false;

            if (card != null) {
                // read card.iconUrl
                cardIconUrl = card.getIcon();
                // read card.secondaryDescription
                cardSecondaryDescription = card.getSecondaryDescription();
                // read card.title
                cardTitle = card.getTitle();
                // read card.description
                cardDescription = card.getDescription();
                // read card.frequency
                cardFrequency = card.getFrequency();
                // read card.price
                cardPrice = card.getPrice();
                // read card.discountInfo
                cardDiscountInfo = card.getDiscountInfo();
                // read card.isDeactivable
                cardIsDeactivable = card.isDeactivable();
                // read card.counterItems
                cardCounterItems = card.getCounterItems();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardIsDeactivable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // These four extension calls receive the card even when it is null. cardIsPPU is
                // the negation of isNotPpuPlan, and the expiration text is computed here while its
                // visibility comes from isPurchasable.
                boolean cardIsPPU = !IServiceCardExtensionsKt.isNotPpuPlan(card);
                cardExpirationDateText = IServiceCardExtensionsKt.getExpirationDateText(card);
                boolean cardIsRecurringOffer = IServiceCardExtensionsKt.isRecurringNonPpu(card);
                boolean cardHasExpirationDate = IServiceCardExtensionsKt.isPurchasable(card);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardIsPPU) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardIsRecurringOffer) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardHasExpirationDate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read android.text.TextUtils.isEmpty(card.secondaryDescription)
                boolean cardSecondaryDescriptionIsEmpty = TextUtils.isEmpty(cardSecondaryDescription);
                // read card.isDeactivable ? View.VISIBLE : View.GONE
                cardIsDeactivableViewVISIBLEViewGONE = (cardIsDeactivable) ? (View.VISIBLE) : (View.GONE);
                // read card.isRecurringOffer ? View.VISIBLE : View.INVISIBLE
                cardIsRecurringOfferViewVISIBLEViewINVISIBLE = (cardIsRecurringOffer) ? (View.VISIBLE) : (View.INVISIBLE);
                // read card.isPPU ? View.VISIBLE : View.INVISIBLE
                cardIsPPUViewVISIBLEViewINVISIBLE = (cardIsPPU) ? (View.VISIBLE) : (View.INVISIBLE);
                // read card.hasExpirationDate ? View.VISIBLE : View.GONE
                cardHasExpirationDateViewVISIBLEViewGONE = (cardHasExpirationDate) ? (View.VISIBLE) : (View.GONE);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardSecondaryDescriptionIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardIsDeactivable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // A null discountInfo leaves description, disclaimer and discounts null, so title and
            // subtitle become GONE below and setBulletPoints receives null; TextUtils.isEmpty
            // treats null and an empty string alike.
            if (cardDiscountInfo != null) {
                // read card.discountInfo.description
                cardDiscountInfoDescription = cardDiscountInfo.getDescription();
                // read card.discountInfo.discounts
                cardDiscountInfoDiscounts = cardDiscountInfo.getDiscounts();
                // read card.discountInfo.disclaimer
                cardDiscountInfoDisclaimer = cardDiscountInfo.getDisclaimer();
            }

                // read android.text.TextUtils.isEmpty(card.secondaryDescription) ? View.GONE : View.VISIBLE
                cardSecondaryDescriptionIsEmptyViewGONEViewVISIBLE = (cardSecondaryDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE);
                // read !card.isDeactivable ? View.VISIBLE : View.GONE
                cardIsDeactivableViewGONEViewVISIBLE = (!cardIsDeactivable) ? (View.VISIBLE) : (View.GONE);

                // read android.text.TextUtils.isEmpty(card.discountInfo.description)
                boolean cardDiscountInfoDescriptionIsEmpty = TextUtils.isEmpty(cardDiscountInfoDescription);
                // read android.text.TextUtils.isEmpty(card.discountInfo.disclaimer)
                boolean cardDiscountInfoDisclaimerIsEmpty = TextUtils.isEmpty(cardDiscountInfoDisclaimer);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardDiscountInfoDescriptionIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardDiscountInfoDisclaimerIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read android.text.TextUtils.isEmpty(card.discountInfo.description) ? View.GONE : View.VISIBLE
                cardDiscountInfoDescriptionIsEmptyViewGONEViewVISIBLE = (cardDiscountInfoDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE);
                // read android.text.TextUtils.isEmpty(card.discountInfo.disclaimer) ? View.GONE : View.VISIBLE
                cardDiscountInfoDisclaimerIsEmptyViewGONEViewVISIBLE = (cardDiscountInfoDisclaimerIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Discount description and disclaimer go to title and subtitle, secondaryDescription to
        // detailLabel, expiration text to detailValue, description to footerText, card title to
        // footerLabel, price to statusText and frequency to summaryText.
        if((dirtyFlags & 0x3L) != 0) {
            ActiveOffersBindingAdaptersKt.setBulletPoints(this.composeView, cardDiscountInfoDiscounts);
            TextViewBindingAdapter.setText(this.title, cardDiscountInfoDescription);
            this.title.setVisibility(cardDiscountInfoDescriptionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitle, cardDiscountInfoDisclaimer);
            this.subtitle.setVisibility(cardDiscountInfoDisclaimerIsEmptyViewGONEViewVISIBLE);
            ActiveOffersBindingAdaptersKt.setIconUrl(this.icon, cardIconUrl);
            ActiveOffersBindingAdaptersKt.setCounters(this.recyclerView, cardCounterItems);
            TextViewBindingAdapter.setText(this.detailLabel, cardSecondaryDescription);
            this.detailLabel.setVisibility(cardSecondaryDescriptionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.detailValue, cardExpirationDateText);
            this.detailValue.setVisibility(cardHasExpirationDateViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.footerText, cardDescription);
            TextViewBindingAdapter.setText(this.footerLabel, cardTitle);
            TextViewBindingAdapter.setText(this.statusText, cardPrice);
            // INVISIBLE keeps the view's space while GONE removes it, so statusText and
            // summaryText hold their place when hidden. Example: isNotPpuPlan false and
            // isRecurringNonPpu false show the price and leave the frequency INVISIBLE.
            this.statusText.setVisibility(cardIsPPUViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.summaryText, cardFrequency);
            this.summaryText.setVisibility(cardIsRecurringOfferViewVISIBLEViewINVISIBLE);
            // Exactly one of actionView and actionButton is VISIBLE: isDeactivable true shows the
            // button and hides actionView, and false does the opposite.
            this.actionView.setVisibility(cardIsDeactivableViewGONEViewVISIBLE);
            this.actionButton.setVisibility(cardIsDeactivableViewVISIBLEViewGONE);
        }
        // Only the 0x2 bit from invalidateAll attaches the listeners; the listener objects never
        // change, so setCard has no need to reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(this.detailsClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 for actionButton, 2 for actionView.
        switch(sourceId) {
            // Reads this.card once so the null checks and the call use one object; nothing happens
            // when the card or its callback is null, and the Unit result is dropped.
            case 1: {
                // localize variables for thread safety
                IServiceCard card = this.card;

                if (card != null) {
                    // read card.getOnCardActionClicked()
                    Function1 cardGetOnCardActionClicked = card.getOnCardActionClicked();
                    if (cardGetOnCardActionClicked != null) {
                        // read card.getOnCardActionClicked().invoke(callbackArg_0)
                        Unit cardGetOnCardActionClickedInvoke = (Unit) cardGetOnCardActionClicked.invoke(callbackArg_0);
                    }
                }
                break;
            }
            // actionView's clicks read the same getOnCardActionClicked function as case 1 and pass
            // it actionView, so both views reach one handler and only the view argument differs.
            case 2: {
                // localize variables for thread safety
                IServiceCard card = this.card;

                if (card != null) {
                    // read card.getOnCardActionClicked()
                    Function1 cardGetOnCardActionClicked1 = card.getOnCardActionClicked();
                    if (cardGetOnCardActionClicked1 != null) {
                        // read card.getOnCardActionClicked().invoke(callbackArg_0)
                        Unit cardGetOnCardActionClickedInvoke1 = (Unit) cardGetOnCardActionClicked1.invoke(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}

/*
 * Binds an InfoSimCard to a card item. setCard stores the card, sets its dirty bit under the lock
 * and requests a rebind. executeBindings takes and clears the bits, reads every card property in
 * one pass, and writes six texts, the icon and the details list together. The eSIM flag picks the
 * icon drawable, and the details list goes through an adapter helper for the RecyclerView. A null
 * card clears every text and the list and shows the plain SIM icon.
 */
package it.vodafone.my190.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.infosim.bindingadapters.InfoSimBindingAdaptersKt;
import it.vodafone.my190.iservices.infosim.model.InfoSimCard;

import java.util.List;

public class ItemInfoSimCardBindingImpl extends ItemInfoSimCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexMap;

    static {
        // divider1 and composeView are found by id into slots 9 and 10, so their tags are not
        // cleared below and they receive no bound values.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.divider1, 9);
        viewIndexMap.put(R.id.composeView, 10);
    }

    // dirty flags: 0x1 card, 0x2 full rebind
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;

    public ItemInfoSimCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }

    private ItemInfoSimCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with fields: 7 primaryText, 6 titleText, 8 subtitleText, 3
        // statusText, 5 detailsList, 1 cardIcon, 4 numberText and 2 labelText.
        super(bindingComponent, root, 0, (ComposeView) bindings[10], (View) bindings[9],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]
        );
        this.primaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.detailsList.setTag(null);
        this.cardIcon.setTag(null);
        this.numberText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask tested during the bind, so a full rebind writes all
            // eight bound views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is this layout's only variable id and matches the id setCard notifies.
        if (19 == variableId) {
            setCard((InfoSimCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(InfoSimCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InfoSimCard card = this.card;
        // 0x3 covers both the card bit and the full-rebind bit, and either one leads to the same
        // complete write.
        long cardDirty = dirtyFlags & 0x3L;
        // Starts as null so the branch with nothing dirty leaves it null; in the dirty branch it
        // first holds the title and is then reused for the eSIM label.
        String cardLabel = null;
        String cardSubtitle;
        String cardCaption;
        String cardNumber;
        String cardStatus;
        Drawable cardIconDrawable;
        List cardDetails;
        String cardTitle;

        if (cardDirty != 0L) {
            boolean cardIsEsim;
            String label;
            // Without a card the eSIM flag is false, so the plain SIM icon is still loaded and
            // every text is cleared.
            if (card != null) {
                cardLabel = card.getTitle();
                cardIsEsim = card.getEsimFlag();
                cardSubtitle = card.getUnlockSimDescription();
                cardCaption = card.getUnlockSimCommand();
                cardNumber = card.getMsisdn();
                label = card.getEsimFlagLabel();
                cardStatus = card.getUnlockSimDescription2();
                cardDetails = card.getInfoSimDetailsList();
            } else {
                cardIsEsim = false;
                cardDetails = null;
                cardSubtitle = null;
                cardCaption = null;
                cardNumber = null;
                label = null;
                cardStatus = null;
            }
            if (cardDirty != 0L) {
                dirtyFlags |= cardIsEsim ? 0x8L : 0x4L;
            }
            // The drawable is loaded with the icon view's own context. Example: getEsimFlag true
            // loads ic_esim_icon, while false or no card loads ic_sim_icon.
            cardIconDrawable = AppCompatResources.getDrawable(this.cardIcon.getContext(),
                    cardIsEsim ? R.drawable.ic_esim_icon : R.drawable.ic_sim_icon);
            // The names cross over here: getTitle feeds titleText, getEsimFlagLabel feeds primaryText, and
            // getUnlockSimCommand feeds labelText.
            cardTitle = cardLabel;
            cardLabel = label;
        } else {
            cardTitle = null;
            cardDetails = null;
            cardIconDrawable = null;
            cardSubtitle = null;
            cardCaption = null;
            cardNumber = null;
            cardStatus = null;
        }
        // Same test as cardDirty; with no pending bits the views keep their previous contents.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, cardLabel);
            TextViewBindingAdapter.setText(this.titleText, cardTitle);
            // The remaining texts map getUnlockSimDescription to subtitleText,
            // getUnlockSimDescription2 to statusText and getMsisdn to numberText.
            TextViewBindingAdapter.setText(this.subtitleText, cardSubtitle);
            TextViewBindingAdapter.setText(this.statusText, cardStatus);
            // The details list, null included, is handed to an adapter helper that sets up the
            // RecyclerView.
            InfoSimBindingAdaptersKt.setInfoSimCardDetailsAdapter(this.detailsList, cardDetails);
            ImageViewBindingAdapter.setImageDrawable(this.cardIcon, cardIconDrawable);
            TextViewBindingAdapter.setText(this.numberText, cardNumber);
            TextViewBindingAdapter.setText(this.labelText, cardCaption);
        }
    }
}

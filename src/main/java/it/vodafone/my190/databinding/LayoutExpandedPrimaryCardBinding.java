/*
 * Abstract binding for the expanded primary card. It holds the divider view, the offers
 * RecyclerView and the PrimaryCardModel, and leaves setPrimaryCard to a subclass that turns the
 * card into list content.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel;

public abstract class LayoutExpandedPrimaryCardBinding extends ViewDataBinding {
    public final View divider;

    public final RecyclerView offersList;

    protected PrimaryCardModel mPrimaryCard;

    protected LayoutExpandedPrimaryCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View divider, RecyclerView offersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.offersList = offersList;
    }

    public abstract void setPrimaryCard(PrimaryCardModel primaryCard);
}

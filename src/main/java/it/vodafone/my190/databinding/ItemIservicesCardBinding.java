/*
 * Declares the abstract binding for the service card layout, exposing fifteen views and one
 * protected card variable whose setter a subclass implements. The views arrive through the
 * constructor by position, and several parameters are stored under different field names. The
 * parameter order here therefore decides which view each public field holds.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard;

public abstract class ItemIservicesCardBinding extends ViewDataBinding {

        protected IServiceCard card;
    public final ComposeView composeView;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final View divider;
    public final AppCompatImageView icon;
    public final ConstraintLayout titleContainer;
    public final RecyclerView recyclerView;
    public final AppCompatTextView detailLabel;
    public final AppCompatTextView detailValue;
    public final AppCompatTextView footerText;
    public final AppCompatTextView footerLabel;
    public final AppCompatTextView statusText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView actionView;
    public final AppCompatButton actionButton;

    /**
     * Renamed on storage: divider15 becomes divider, offerTitleContainer titleContainer,
     * tvExpirationDateLabel detailLabel, tvExpirationDate detailValue, tvDetailBottom footerText,
     * tvDetailTitle footerLabel, tvDetails statusText, tvOfferDescription summaryText and
     * tvOfferPrice actionView.
     */
    protected ItemIservicesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView, AppCompatTextView title, AppCompatTextView subtitle, View divider15
        , AppCompatImageView icon, ConstraintLayout offerTitleContainer, RecyclerView recyclerView, AppCompatTextView tvExpirationDateLabel
        , AppCompatTextView tvExpirationDate, AppCompatTextView tvDetailBottom, AppCompatTextView tvDetailTitle, AppCompatTextView tvDetails
        , AppCompatTextView tvOfferDescription, AppCompatTextView tvOfferPrice, AppCompatButton actionButton) {
            super(_bindingComponent, _root, _localFieldCount);
            this.composeView = composeView;
            this.title = title;
            this.subtitle = subtitle;
            this.divider = divider15;
            this.icon = icon;
            this.titleContainer = offerTitleContainer;
            this.recyclerView = recyclerView;
            this.detailLabel = tvExpirationDateLabel;
            this.detailValue = tvExpirationDate;
            this.footerText = tvDetailBottom;
            this.footerLabel = tvDetailTitle;
            this.statusText = tvDetails;
            this.summaryText = tvOfferDescription;
            this.actionView = tvOfferPrice;
            this.actionButton = actionButton;
    }
        /**
         * The concrete binding stores the card, raises its dirty bit and schedules a rebind.
         */
        public abstract void setCard(IServiceCard Card);

        /**
         * Uses the default binding component; the four-argument form builds the binding for
         * R.layout.item_iservices_card through inflateInternal and casts it to this type.
         */
        public static ItemIservicesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemIservicesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ItemIservicesCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_iservices_card, root, attachToRoot, component);
        }
}

/*
 * Declares the views of a SIM card item (six text views, an icon, a details RecyclerView, a
 * divider view and a ComposeView) and the InfoSimCard variable that the implementation binds into
 * them.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.iservices.infosim.model.InfoSimCard;

public abstract class ItemInfoSimCardBinding extends ViewDataBinding {
    public final ComposeView composeContainer;
    public final View divider;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView statusText;
    public final RecyclerView detailsList;
    public final AppCompatImageView cardIcon;
    public final AppCompatTextView numberText;
    public final AppCompatTextView labelText;

    /**
     * Written by the subclass's setCard, which also schedules a rebind; getCard returns the last
     * value set, or null until one is set.
     */
    protected InfoSimCard card;

    public InfoSimCard getCard() {
        return card;
    }

    /**
     * Stores each view exactly as passed and forwards localFieldCount to the superclass; the
     * subclass decides which inflated view fills each parameter and passes 0 as the count.
     */
    protected ItemInfoSimCardBinding(Object bindingComponent, View root,
                                     int localFieldCount, ComposeView composeContainer, View divider,
                                     AppCompatTextView primaryText,
                                     AppCompatTextView titleText,
                                     AppCompatTextView subtitleText,
                                     AppCompatTextView statusText, RecyclerView detailsList,
                                     AppCompatImageView cardIcon,
                                     AppCompatTextView numberText,
                                     AppCompatTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.composeContainer = composeContainer;
        this.divider = divider;
        this.primaryText = primaryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailsList = detailsList;
        this.cardIcon = cardIcon;
        this.numberText = numberText;
        this.labelText = labelText;
    }
}

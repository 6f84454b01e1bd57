/*
 * Base for the menu card binding: it stores the card, groups, list, arrow, icon, text and error
 * views as final fields, plus the MenuViewModel and AnchorPresenter the binding reads.
 * MenuBinding2 implements the two abstract setters, each of which stores its variable, marks it
 * dirty and requests a rebind. The constructor forwards the root and local field count to
 * ViewDataBinding, then stores each view.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class BaseMenuBinding extends ViewDataBinding {

    public final CardView topCard;

    public final Group group;

    public final RecyclerView happyRecycler;

    public final AppCompatImageView arrow;

    public final ImageView icon;

    public final MyVodafoneTextView titleView;

    public final AppCompatImageView errorImage;

    public final Group errorGroup;

    public final ConstraintLayout container;

    public final MyVodafoneTextView subtitleView;

    public final MyVodafoneTextView valueView;

    public final TextView errorLabel;

    public final TextView errorTitle;

    protected MenuViewModel mMenuViewModel;
    protected it.vodafone.my190.presentation.anchor.AnchorPresenter mPresenter;

    /**
     * Parameter names differ from the field names: card is stored as topCard and menuList as
     * happyRecycler. Callers must therefore pass views in this parameter order, not in field
     * order.
     */
    protected BaseMenuBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView card
        , Group group
        , RecyclerView menuList
        , AppCompatImageView arrow
        , ImageView icon
        , MyVodafoneTextView titleView
        , AppCompatImageView errorImage
        , Group errorGroup
        , ConstraintLayout container
        , MyVodafoneTextView subtitleView
        , MyVodafoneTextView valueView
        , TextView errorLabel
        , TextView errorTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.topCard = card;
        this.group = group;
        this.happyRecycler = menuList;
        this.arrow = arrow;
        this.icon = icon;
        this.titleView = titleView;
        this.errorImage = errorImage;
        this.errorGroup = errorGroup;
        this.container = container;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.errorLabel = errorLabel;
        this.errorTitle = errorTitle;
    }

    /**
     * These setters are abstract so that callers holding only this base type can still set the
     * view model and presenter; each subclass decides which dirty bit a change sets.
     */
    public abstract void setMenuViewModel(MenuViewModel menuViewModel);
    public abstract void setPresenter(it.vodafone.my190.presentation.anchor.AnchorPresenter presenter);
}

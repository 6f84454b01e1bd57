/*
 * Holds the views of a card row (icon, arrow, title and container) as final fields, together with
 * the MenuItem2 item and AnchorPresenter that a concrete binding reads when it fills them. The
 * constructor forwards the root view and local field count to ViewDataBinding and then stores each
 * passed view.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatImageView arrow;

    public final MyVodafoneTextView title;

    public final ConstraintLayout container;

    /**
     * Unlike the view fields these are not final, so a subclass can change them after
     * construction.
     */
    protected it.vodafone.my190.model.net.menu.dto.MenuItem2 item;
    protected it.vodafone.my190.presentation.anchor.AnchorPresenter presenter;

    protected BaseCardBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , AppCompatImageView icon
        , AppCompatImageView arrow
        , MyVodafoneTextView title
        , ConstraintLayout container
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.container = container;
    }
}

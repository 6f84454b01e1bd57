/*
 * Abstract binding base for one SIM selector row. It keeps the view model, the SIM item and the
 * listener as protected variables for the subclass to read, and it exposes the row's eight views
 * as final public fields. The constructor passes the binding component, the root and the count of
 * observed LiveData slots to ViewDataBinding, then stores each view reference as given.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.presentation.simselector.SimSelectorBindings;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneEditText;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class SimSelectorBaseBinding2 extends ViewDataBinding {
 protected SimSelectorViewModel viewModel;
 protected EnvironmentInfo simItem;
 protected SimSelectorBindings simSelectorListener;
    /**
     * The views are assigned once, in the constructor, from the subclass's bindings array; the
     * subclass decides which slot feeds which field.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final MyVodafoneTextView title;
    public final ImageView simIcon;
    public final MyVodafoneEditText editText;
    public final MyVodafoneTextView subtitle;
    public final AppCompatImageView clearButton;
    public final ConstraintLayout rowLayout;
    protected SimSelectorBaseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
        int localFieldCount
        , ConstraintLayout container
        , AppCompatImageView icon
        , MyVodafoneTextView title
        , ImageView simIcon
        , MyVodafoneEditText editText
        , MyVodafoneTextView subtitle
        , AppCompatImageView clearButton
        , ConstraintLayout rowLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.simIcon = simIcon;
        this.editText = editText;
        this.subtitle = subtitle;
        this.clearButton = clearButton;
        this.rowLayout = rowLayout;
    }
}

/*
 * Abstract base for a SIM selector card layout. It holds final references to a barrier, the card,
 * an image, the container, an arrow and four text views, all taken once in the constructor. It
 * declares setters for the SIM item, the presenter and the menu view model. SimSelectorBinding2
 * extends it, storing those three values and pushing them into the views when it rebinds.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.AnchorItem;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Callers use the public view fields directly; because they are final, the same view instances
 * serve for the binding's whole life.
 */
public abstract class SimSelectorBaseBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final CardView simCard;
    public final ImageView simImage;
    public final ConstraintLayout simContainer;
    public final MyVodafoneTextView simNumber;
    public final AppCompatImageView simSelectorArrow;
    public final MyVodafoneTextView label;
    public final MyVodafoneTextView detail;
    public final MyVodafoneTextView caption;
    public final MyVodafoneTextView value;
    /**
     * Protected so the subclass's rebinding pass reads the latest values; each starts as null
     * until its setter runs.
     */
    protected AnchorItem simItem;
    protected AppViewModel presenter;
    protected MenuViewModel viewModel;

    /**
     * The cardView parameter is stored as simCard. The argument order must match the order in
     * which a subclass casts views out of its bindings array, or views land in the wrong fields.
     */
    protected SimSelectorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     Barrier barrier, CardView cardView, ImageView simImage, ConstraintLayout simContainer, MyVodafoneTextView simNumber, AppCompatImageView simSelectorArrow, MyVodafoneTextView label, MyVodafoneTextView detail, MyVodafoneTextView caption, MyVodafoneTextView value) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.simCard = cardView;
        this.simImage = simImage;
        this.simContainer = simContainer;
        this.simNumber = simNumber;
        this.simSelectorArrow = simSelectorArrow;
        this.label = label;
        this.detail = detail;
        this.caption = caption;
        this.value = value;
    }

    /**
     * SimSelectorBinding2 implements each setter by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setSimItem(AnchorItem simItem);

    public abstract void setPresenter(AppViewModel presenter);

    public abstract void setViewModel(MenuViewModel viewModel);
}

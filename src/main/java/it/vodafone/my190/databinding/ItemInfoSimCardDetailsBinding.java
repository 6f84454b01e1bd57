/*
 * Declares the views of a SIM card details row (a spacer, an action button, three text views, two
 * barriers and a guideline) and the InfoSimCardDetails variable for a subclass to bind.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails;

public abstract class ItemInfoSimCardDetailsBinding extends ViewDataBinding {
    public final View spacerView;
    public final AppCompatButton actionButton;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final Barrier topBarrier;
    public final Guideline midGuideline;
    public final Barrier bottomBarrier;

    /**
     * Unlike the card binding, this class has no getter for the variable, so only subclasses and
     * code in the same package can read it.
     */
    protected InfoSimCardDetails details;

    /**
     * The barriers and guideline are ConstraintLayout positioning helpers exposed next to the
     * content views; the constructor only stores each reference and forwards localFieldCount to
     * the superclass.
     */
    protected ItemInfoSimCardDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                            View spacerView, AppCompatButton actionButton,
                                            AppCompatTextView firstText,
                                            AppCompatTextView secondText,
                                            AppCompatTextView thirdText,
                                            Barrier topBarrier,
                                            Guideline midGuideline,
                                            Barrier bottomBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.spacerView = spacerView;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.topBarrier = topBarrier;
        this.midGuideline = midGuideline;
        this.bottomBarrier = bottomBarrier;
    }
}

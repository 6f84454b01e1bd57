/*
 * Declares the views of a SIM item (name text, number text and a RecyclerView of cards) and the
 * InfoSim variable that the implementation writes into them.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.iservices.infosim.model.InfoSim;

public abstract class ItemInfoSimBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final AppCompatTextView numberText;
    public final RecyclerView cardList;

    /**
     * Set through the subclass's setSim, which also schedules the rebind that reads it.
     */
    protected InfoSim sim;

    protected ItemInfoSimBinding(Object bindingComponent, View root,
                                 int localFieldCount, AppCompatTextView nameText,
                                 AppCompatTextView numberText, RecyclerView cardList) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.numberText = numberText;
        this.cardList = cardList;
    }
}

/*
 * Abstract binding for the SIM selector layout. It exposes six views (a recycler, two constraint
 * layouts, an image and two text views) and holds an event manager and a selector view model for a
 * concrete subclass. Both inflate overloads inflate the SIM selector layout through the library's
 * internal inflater; the shorter one uses the default component. The constructor only stores the
 * views it receives, and the subclass's slot mapping decides which view lands in which field.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;

public abstract class FragmentSimSelectorBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView simSelectorRecycler;
    public final ConstraintLayout simSelectorBody;
    public final androidx.appcompat.widget.AppCompatImageView selectorImage;
    public final ConstraintLayout selectorRoot;
    public final androidx.appcompat.widget.AppCompatTextView selectorSubtitle;
    public final androidx.appcompat.widget.AppCompatTextView selectorTitle;

    /**
     * Both fields are protected so the subclass can read them during rebinds and click handling.
     */
    protected LiveEventManager mEventManager;
    protected SimSelectorViewModel mSimSelectorViewModel;

    protected FragmentSimSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView simSelectorRecycler, ConstraintLayout simSelectorBody,
        androidx.appcompat.widget.AppCompatImageView selectorImage, ConstraintLayout selectorRoot,
        androidx.appcompat.widget.AppCompatTextView selectorSubtitle,
        androidx.appcompat.widget.AppCompatTextView selectorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simSelectorRecycler = simSelectorRecycler;
        this.simSelectorBody = simSelectorBody;
        this.selectorImage = selectorImage;
        this.selectorRoot = selectorRoot;
        this.selectorSubtitle = selectorSubtitle;
        this.selectorTitle = selectorTitle;
    }

    public static FragmentSimSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the inflated layout must bind to a subclass of it.
     */
    public static FragmentSimSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ((FragmentSimSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_selector,
            root, attachToRoot, component));
    }

    /**
     * In the shown implementation this setter only stores the reference; it marks nothing dirty
     * and schedules no rebind.
     */
    public abstract void setEventManager(LiveEventManager eventManager);

    /**
     * In the shown implementation this setter marks the binding dirty and requests a rebind, so
     * both texts are recomputed from the new model.
     */
    public abstract void setSimSelectorViewModel(SimSelectorViewModel simSelectorViewModel);

}

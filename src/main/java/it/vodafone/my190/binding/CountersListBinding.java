/*
 * Abstract base for the counters list screen binding. It exposes a RecyclerView, a CardView, an
 * ImageView, a TextView and a Lottie animation view, and holds a CountersListViewModel. A subclass
 * supplies the views from its constructor and implements setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel;

public abstract class CountersListBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final CardView cardView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    /**
     * Available to the subclass's binding code. It is null until setViewModel is called.
     */
    protected CountersListViewModel viewModel;

    /**
     * The view arguments come in a fixed order that a subclass must match when passing its mapped
     * views.
     */
    protected CountersListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, CardView cardView, ImageView imageView, TextView textView, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.animationView = animationView;
    }

    public abstract void setViewModel(CountersListViewModel countersListViewModel);
}

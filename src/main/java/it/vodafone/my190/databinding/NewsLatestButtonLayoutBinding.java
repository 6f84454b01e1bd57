/*
 * Abstract binding whose only exposed view is a CardView container. It carries a NewsViewModel
 * slot that subclasses fill through setViewModel.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel;

public abstract class NewsLatestButtonLayoutBinding extends ViewDataBinding {

    protected NewsViewModel mViewModel;
    public final CardView container;

    protected NewsLatestButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Implemented by the concrete binding, which only stores the value.
     */
    public abstract void setViewModel(NewsViewModel ViewModel);
}

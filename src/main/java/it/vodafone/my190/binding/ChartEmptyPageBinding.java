/*
 * Abstract base for the empty-chart page binding. It exposes action, message and title text views
 * and holds a ChartEmptyPageViewModel. A subclass receives the views from its constructor and
 * implements setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageViewModel;

public abstract class ChartEmptyPageBinding extends ViewDataBinding {
    public final AppCompatTextView actionView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView titleView;
    /**
     * Read during binding and in the click callback. It is null until setViewModel is called.
     */
    protected ChartEmptyPageViewModel viewModel;

    protected ChartEmptyPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView actionView, AppCompatTextView messageView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ChartEmptyPageViewModel chartEmptyPageViewModel);
}

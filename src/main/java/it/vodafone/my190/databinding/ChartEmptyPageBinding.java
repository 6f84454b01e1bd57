/*
 * Declares the base of the empty-chart page binding: two text views taken from the layout, a
 * ChartEmptyBindingModel variable that subclasses set, and static helpers that inflate the
 * chart_empty_page layout into this binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.ChartEmptyBindingModel;

public abstract class ChartEmptyPageBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected ChartEmptyBindingModel mModel;

    protected ChartEmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setModel(ChartEmptyBindingModel Model);

    public static ChartEmptyPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChartEmptyPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates chart_empty_page and returns its binding; the cast holds only
        // if that layout is bound by this class or a subclass.
        return (ChartEmptyPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_empty_page, root, attachToRoot, component);
    }
}

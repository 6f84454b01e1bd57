/*
 * Declares the base of the clustered view binding: two text views taken from the layout, a
 * ClusteredBindingModel variable that subclasses set, and static helpers that inflate the
 * clustered_view layout into this binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.ClusteredBindingModel;

public abstract class ClusteredViewBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected ClusteredBindingModel mModel;

    protected ClusteredViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setModel(ClusteredBindingModel Model);

    public static ClusteredViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClusteredViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates clustered_view and returns its binding; the cast holds only if
        // that layout is bound by this class or a subclass.
        return (ClusteredViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.clustered_view, root, attachToRoot, component);
    }
}

/*
 * Declares the binding for the passions_view layout: a RecyclerView and a title TextView, plus a
 * PassionsBindingModel variable that subclasses store through setModel. The static inflate methods
 * return the binding created for that layout, using either the default binding component or one
 * passed in.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.PassionsBindingModel;

public abstract class PassionsViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  protected PassionsBindingModel mModel;

  protected PassionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setModel(PassionsBindingModel model);

  public static PassionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PassionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates R.layout.passions_view into root and returns its binding, which is
    // cast to this type.
    return (PassionsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.passions_view, root, attachToRoot, component);
  }
}

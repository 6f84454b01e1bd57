/*
 * Abstract data binding base for a donut chart view: it holds the image and label views found in
 * the inflated layout and the bound chart data, and leaves the rebind logic to a subclass that
 * fills these fields.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.domain.counters.model.DonutChartData;

public abstract class DonutChartBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView label;

    protected DonutChartData donutChartData;

    protected DonutChartBinding(final DataBindingComponent _bindingComponent, final View _root, final int _localFieldCount, final ImageView image, final TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }

}

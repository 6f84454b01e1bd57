/*
 * Declares the abstract binding for the chart counter layout: an icon, a progress bar and three
 * text views, plus two protected variables, mCounterModel and mHighlighted, whose setters a
 * subclass implements and which stay null until those setters run.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;

public abstract class ItemIservicesChartCounterBinding extends ViewDataBinding {

        protected ActiveOffersCounterModel mCounterModel;
    protected Boolean mHighlighted;
    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView value;

    /**
     * Stores the views in the order the concrete binding passes them: icon, progressBar, title,
     * subtitle, value. Swapping two text parameters would silently swap the fields.
     */
    protected ItemIservicesChartCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, ProgressBar progressBar, AppCompatTextView title, AppCompatTextView subtitle
        , AppCompatTextView value) {
            super(_bindingComponent, _root, _localFieldCount);
            this.icon = icon;
            this.progressBar = progressBar;
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
    }
        public abstract void setCounterModel(ActiveOffersCounterModel CounterModel);

    public abstract void setHighlighted(Boolean Highlighted);

        /**
         * Uses the default binding component; the four-argument form builds the binding for
         * R.layout.item_iservices_chart_counter through inflateInternal and casts it to this type.
         */
        public static ItemIservicesChartCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemIservicesChartCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ItemIservicesChartCounterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_iservices_chart_counter, root, attachToRoot, component);
        }
}

/*
 * Declares the abstract binding for the dinamic counter layout, holding the icon, title and
 * subtitle views and two protected variables, model and highlighted, whose setters a subclass must
 * implement.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;

public abstract class ItemIserviceDinamicCounterBinding extends ViewDataBinding {

        protected ActiveOffersCounterModel model;
    protected Boolean highlighted;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    /**
     * Stores the views in the order the concrete binding passes them: icon, title, subtitle.
     */
    protected ItemIserviceDinamicCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
            super(_bindingComponent, _root, _localFieldCount);
            this.icon = icon;
            this.title = title;
            this.subtitle = subtitle;
    }
        public abstract void setModel(ActiveOffersCounterModel Model);

    public abstract void setHighlighted(Boolean Highlighted);

        /**
         * Uses the default binding component; the four-argument form builds the binding for
         * R.layout.item_iservice_dinamic_counter through inflateInternal and casts it to this
         * type.
         */
        public static ItemIserviceDinamicCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static ItemIserviceDinamicCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (ItemIserviceDinamicCounterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_iservice_dinamic_counter, root, attachToRoot, component);
        }
}

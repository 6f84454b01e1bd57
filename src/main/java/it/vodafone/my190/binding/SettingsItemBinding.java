/*
 * Abstract binding for one settings list row: it exposes the icon and label views and holds three
 * bound variables, a PlaceholderResolver, a PreferencesFragment.WeakClickHandler and an
 * ActionListItem, for a subclass that binds them.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.model.net.preferences.ActionListItem;
import it.vodafone.my190.presentation.impostazioni.PreferencesFragment;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    /**
     * Nothing in this class assigns these three fields; a subclass sets them.
     */
    protected PlaceholderResolver router;
    protected PreferencesFragment.WeakClickHandler presenter;
    protected ActionListItem item;

    protected SettingsItemBinding(final DataBindingComponent _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView icon, final AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}

/*
 * Holds the icon and title views of a preferences row and the three variables a subclass binds:
 * item supplies the title, placeHolderReplacer rewrites it, and clickHandler receives row clicks.
 * The constructor only stores the views it is given.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.model.net.configuration.preferences.ActionListItem;
import it.vodafone.my190.preferences.PreferencesFragment;

public abstract class PreferencesRowBinding extends ViewDataBinding {

    // variables
    protected ActionListItem item;
    protected PlaceHolderReplacer placeHolderReplacer;
    /**
     * The subclass reads this at click time rather than when binding, so a new handler takes
     * effect on the next click.
     */
    protected PreferencesFragment.PreferencesClickHandler clickHandler;
    // views
    public final AppCompatImageView rowIcon;
    public final AppCompatTextView rowTitle;

    protected PreferencesRowBinding(Object _bindingComponent, View root, int localFieldCount
        , AppCompatImageView rowIcon, AppCompatTextView rowTitle
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.rowIcon = rowIcon;
        this.rowTitle = rowTitle;
    }
}

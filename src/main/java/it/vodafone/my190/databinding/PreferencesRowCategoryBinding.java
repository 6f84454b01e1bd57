/*
 * Holds the single title view of a preferences category header and the SectionsItem a subclass
 * reads to fill it; the constructor only stores the view.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.model.net.configuration.preferences.SectionsItem;

public abstract class PreferencesRowCategoryBinding extends ViewDataBinding {

    // variables
    protected SectionsItem section;
    // views
    public final AppCompatTextView categoryTitle;

    protected PreferencesRowCategoryBinding(Object _bindingComponent, View root, int localFieldCount
        , AppCompatTextView categoryTitle
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.categoryTitle = categoryTitle;
    }
}

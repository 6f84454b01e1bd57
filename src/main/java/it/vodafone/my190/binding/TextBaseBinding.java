/*
 * Abstract binding base for a single text row; it exposes the text view as a final field and keeps
 * a sections item for the subclass to bind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import it.vodafone.my190.model.net.preferences.SectionsItem;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
 protected SectionsItem item;
    protected TextBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        int localFieldCount
        , AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}

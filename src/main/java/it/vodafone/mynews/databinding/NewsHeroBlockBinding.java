/*
 * Holds the cover image view of a hero block layout and a bindable block field, which the subclass
 * stores but does not bind to any view.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class NewsHeroBlockBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    @Bindable
    protected it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock block;

    protected NewsHeroBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

}

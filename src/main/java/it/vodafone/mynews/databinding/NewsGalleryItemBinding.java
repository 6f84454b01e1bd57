/*
 * Holds the ZoomImageView of one gallery item layout. It declares two bindable variables, the item
 * and a click callback that takes a Boolean, with getters here and setters left abstract for the
 * subclass. Static inflate methods build the binding from R.layout.news_gallery_item.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

public abstract class NewsGalleryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final it.vodafone.mynews.components.newsGallery.ZoomImageView zoomImage;
    @Bindable
    protected it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem item;
    /**
     * Takes a Boolean and returns Unit; the subclass passes it unchanged to loadImageByUrl
     * together with the item's image URL.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick;

    protected NewsGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , it.vodafone.mynews.components.newsGallery.ZoomImageView zoomImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImage = zoomImage;
    }

    public static NewsGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsGalleryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_gallery_item, root, attachToRoot, component);
    }

    /**
     * The subclass implements this to mark the item dirty and request a rebind.
     */
    public abstract void setItem(@Nullable it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem Item);

    @Nullable
    public it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem getItem() {
        return this.item;
    }

    public abstract void setOnClick(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnClick);

    @Nullable
    public kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> getOnClick() {
        return this.onClick;
    }
}

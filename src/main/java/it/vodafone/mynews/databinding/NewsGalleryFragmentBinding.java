/*
 * Holds typed views of the gallery fragment layout: a close button, a page counter, a caption, a
 * ViewPager2, a page indicator and its container. It also offers static inflate methods, which go
 * through ViewDataBinding.inflateInternal with R.layout.news_gallery_fragment and cast the
 * concrete binding for that layout to this type. The layout carries no bindable variables.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

public abstract class NewsGalleryFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeBtnImage;
    @NonNull
    public final android.widget.LinearLayout closeBtnImageContainer;
    @NonNull
    public final com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator counterPageIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView galleryFragmentCaption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView galleryFragmentCountPage;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 screenPager;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tablayoutContainer;

    /**
     * The counter indicator comes third and the count page comes before the caption. The
     * subclass's slot casts follow this order, so both must change together.
     */
    protected NewsGalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView closeBtnImage
            , android.widget.LinearLayout closeBtnImageContainer
            , com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator counterPageIndicator
            , androidx.appcompat.widget.AppCompatTextView galleryFragmentCountPage
            , androidx.appcompat.widget.AppCompatTextView galleryFragmentCaption
            , androidx.viewpager2.widget.ViewPager2 screenPager
            , androidx.appcompat.widget.LinearLayoutCompat tablayoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtnImage = closeBtnImage;
        this.closeBtnImageContainer = closeBtnImageContainer;
        this.counterPageIndicator = counterPageIndicator;
        this.galleryFragmentCountPage = galleryFragmentCountPage;
        this.galleryFragmentCaption = galleryFragmentCaption;
        this.screenPager = screenPager;
        this.tablayoutContainer = tablayoutContainer;
    }

    /**
     * Uses DataBindingUtil's default component; call the four-argument overload to supply a
     * different one.
     */
    public static NewsGalleryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsGalleryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return (NewsGalleryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_gallery_fragment, root, attachToRoot, component);
    }

}

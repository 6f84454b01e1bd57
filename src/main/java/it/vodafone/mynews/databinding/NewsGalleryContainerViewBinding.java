/*
 * Holds typed references to the views of a gallery screen layout: a close button and its
 * container, page-counter and caption text, a ViewPager2 with its TabLayout indicator and the
 * indicator's container. It also has a bindable gallery field. The concrete subclass looks the
 * views up and passes them to the constructor.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class NewsGalleryContainerViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeBtnImage;
    @NonNull
    public final android.widget.LinearLayout closeBtnImageContainer;
    @NonNull
    public final android.widget.TextView galleryFragmentCaption;
    @NonNull
    public final android.widget.TextView galleryFragmentCountPage;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 screenPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabIndicator;
    @NonNull
    public final android.widget.LinearLayout tablayoutContainer;
    /**
     * Written by the subclass's setGallery; it is protected and has no getter in this class.
     */
    @Bindable
    protected it.vodafone.mynews.components.newsGallery.model.NewsGallery gallery;

    /**
     * The parameter order here, with the count page before the caption, must match the order in
     * which the subclass casts its bindings slots; swapping them would bind each TextView to the
     * other's field.
     */
    protected NewsGalleryContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView closeBtnImage
            , android.widget.LinearLayout closeBtnImageContainer
            , android.widget.TextView galleryFragmentCountPage
            , android.widget.TextView galleryFragmentCaption
            , androidx.viewpager2.widget.ViewPager2 screenPager
            , com.google.android.material.tabs.TabLayout tabIndicator
            , android.widget.LinearLayout tablayoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtnImage = closeBtnImage;
        this.closeBtnImageContainer = closeBtnImageContainer;
        this.galleryFragmentCountPage = galleryFragmentCountPage;
        this.galleryFragmentCaption = galleryFragmentCaption;
        this.screenPager = screenPager;
        this.tabIndicator = tabIndicator;
        this.tablayoutContainer = tablayoutContainer;
    }

}

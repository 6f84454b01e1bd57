/*
 * Holds the image view and root layout of a hero image layout, with bindable block and
 * click-callback variables exposed through getters and abstract setters. Static inflate methods
 * create it from R.layout.news_hero_image via ViewDataBinding.inflateInternal.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

public abstract class NewsHeroImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    /**
     * This is also the layout's root view; the subclass takes it from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Bindable
    protected it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock block;
    @Bindable
    protected kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick;

    protected NewsHeroImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView image
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
    }

    public static NewsHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsHeroImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_hero_image, root, attachToRoot, component);
    }

    /**
     * The subclass implements this to flag the block as dirty, so the image URL is reloaded on the
     * next pass.
     */
    public abstract void setBlock(@Nullable it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock Block);

    @Nullable
    public it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock getBlock() {
        return this.block;
    }

    /**
     * The subclass forwards this callback to loadImageByUrl together with the block's URL.
     */
    public abstract void setOnClick(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnClick);

    @Nullable
    public kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> getOnClick() {
        return this.onClick;
    }
}

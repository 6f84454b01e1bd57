/*
 * Holds the views of an inline image layout (root, image, card and text), plus bindable image and
 * click-callback variables with getters and abstract setters. Static inflate methods build it from
 * R.layout.news_inline_image through ViewDataBinding.inflateInternal and cast the result to this
 * type. If the binding built for that layout is not a subclass of this type, the cast throws
 * ClassCastException.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

public abstract class NewsInlineImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @Bindable
    protected it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline image;
    @Bindable
    protected kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick;

    /**
     * A subclass passes the views in this order: root layout, image, card, text.
     */
    protected NewsInlineImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView imageView
            , androidx.cardview.widget.CardView card
            , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.card = card;
        this.textView = textView;
    }

    public static NewsInlineImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsInlineImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return (NewsInlineImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_inline_image, root, attachToRoot, component);
    }

    /**
     * Declared abstract; the concrete binding decides how the image variable is stored and marked
     * for rebinding.
     */
    public abstract void setImage(@Nullable it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline Image);

    @Nullable
    public it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline getImage() {
        return this.image;
    }

    /**
     * Declared abstract; the concrete binding decides how the callback is stored and which view
     * receives it.
     */
    public abstract void setOnClick(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnClick);

    @Nullable
    public kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> getOnClick() {
        return this.onClick;
    }
}

/*
 * Abstract binding for the products-and-services error layout. It exposes four views (root, error
 * image, title and message) as public final fields. It also holds three variables: a retry
 * listener, message text and title text. Their setters are abstract, so a subclass decides how the
 * stored values reach the views, and the getters return the stored fields.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutProductsServicesErrorBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView errorImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView messageView;

    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener mRetryListener;
    @androidx.annotation.Nullable
    protected java.lang.String mMessageText;
    @androidx.annotation.Nullable
    protected java.lang.String mTitleText;

    protected LayoutProductsServicesErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView errorImage
        , android.widget.TextView titleView
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.errorImage = errorImage;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    /**
     * Each getter returns its protected field, which is null until a subclass stores a value.
     */
    public abstract void setRetryListener(@androidx.annotation.Nullable android.view.View.OnClickListener RetryListener);

    public android.view.View.OnClickListener getRetryListener() {
        return mRetryListener;
    }
    public abstract void setMessageText(@androidx.annotation.Nullable java.lang.String MessageText);

    public java.lang.String getMessageText() {
        return mMessageText;
    }
    public abstract void setTitleText(@androidx.annotation.Nullable java.lang.String TitleText);

    public java.lang.String getTitleText() {
        return mTitleText;
    }
}

/*
 * Declares the views and variables for a stories-circle item: four public view references assigned
 * once in the constructor, and circle, position and click-handler fields that a subclass sets and
 * reads.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.model.StoriesCircle;

public abstract class StoriesCircleItemBinding extends ViewDataBinding {
    /**
     * Refers to the view passed in as storiesCircleBackground; _root is handed to the base class
     * on its own.
     */
    public final View mRoot;


    public final AppCompatImageView mBackgroundImage;

    public final AppCompatTextView mTitleText;

    public final AppCompatTextView mBadge;

    protected StoriesCircle mStoriesCircle;
    protected Integer mPosition;
    protected StoriesCircleClickHandler mClickHandler;

    protected StoriesCircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View storiesCircleBackground, AppCompatImageView mBackgroundImage, AppCompatTextView storiesCircle, AppCompatTextView storiesCircleBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = storiesCircleBackground;
        this.mBackgroundImage = mBackgroundImage;
        this.mTitleText = storiesCircle;
        this.mBadge = storiesCircleBadge;
    }
}

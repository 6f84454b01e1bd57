/*
 * Holds the four text views of the news_title_block layout and the block they show, and builds
 * instances by inflating that layout. Callers inflate, then pass a NewsTitleBlock to setBlock, and
 * the subclass writes its fields into the views.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

/**
 * View fields of news_title_block (title, subtitle, publish date, reading time) plus the bindable block.
 */
public abstract class NewsTitleBlockBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView publishDateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readingTimeText;
    @Bindable
    protected it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock block;

    /**
     * The four views arrive already located by the subclass, in the order title, subtitle, publish
     * date, reading time.
     */
    protected NewsTitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView publishDateText
            , androidx.appcompat.widget.AppCompatTextView readingTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.publishDateText = publishDateText;
        this.readingTimeText = readingTimeText;
    }

    public static NewsTitleBlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set through DataBindingUtil, or null when
        // none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsTitleBlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns whatever binding is registered for the layout, so the cast
        // relies on news_title_block being bound to a NewsTitleBlockBinding subtype.
        return (NewsTitleBlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_title_block, root, attachToRoot, component);
    }

    /**
     * The subclass stores the block and schedules a rebind.
     */
    public abstract void setBlock(@Nullable it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock Block);

    @Nullable
    public it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock getBlock() {
        return this.block;
    }
}

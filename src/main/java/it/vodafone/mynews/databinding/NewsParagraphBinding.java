/*
 * Holds the two text views of the news_paragraph layout and the paragraph they show, and builds
 * instances by inflating that layout. Callers inflate, then hand a paragraph to setParagraph, and
 * the subclass turns that into view updates.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

/**
 * View fields of news_paragraph (a title and a rich text) plus the bindable paragraph.
 */
public abstract class NewsParagraphBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView spannableTextView;
    @Bindable
    protected it.vodafone.mynews.components.newsParagraph.model.NewsParagraph paragraph;

    /**
     * The subclass passes in views it has already located, so this constructor only stores them
     * after the base class has been set up.
     */
    protected NewsParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView textView
            , androidx.appcompat.widget.AppCompatTextView spannableTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.spannableTextView = spannableTextView;
    }

    public static NewsParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns whatever binding is registered for the layout, so the cast holds
        // only while news_paragraph is bound to a NewsParagraphBinding subtype.
        return (NewsParagraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_paragraph, root, attachToRoot, component);
    }

    /**
     * The subclass stores the paragraph and schedules a rebind.
     */
    public abstract void setParagraph(@Nullable it.vodafone.mynews.components.newsParagraph.model.NewsParagraph Paragraph);

    @Nullable
    public it.vodafone.mynews.components.newsParagraph.model.NewsParagraph getParagraph() {
        return this.paragraph;
    }
}

/*
 * Declares the base of the sticky-feed button binding: the one TextView the layout binds as
 * button, plus the action and view model that the implementing class stores and reads.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;

public abstract class ButtonStickyfeedBinding extends ViewDataBinding {
    public final TextView button;
    protected StickyFeedResponse.StickyFeed.StickyFeedAction mAction;
    protected StickyFeedViewModel mViewModel;

    protected ButtonStickyfeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}

/*
 * Exposes the player view of the news_video_story_fragment layout and builds instances by
 * inflating that layout. There are no bindable values, so callers use the binding only to reach
 * playerView.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;

/**
 * View fields of news_video_story_fragment: the player view. The layout declares no variables.
 */
public abstract class NewsVideoStoryFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;

    protected NewsVideoStoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.exoplayer2.ui.StyledPlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public static NewsVideoStoryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsVideoStoryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as news_video_story_fragment is bound to this type, because
        // inflateInternal returns the binding registered for the layout.
        return (NewsVideoStoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_video_story_fragment, root, attachToRoot, component);
    }
}

/*
 * Declares the binding for one bottom bar item, exposing its label, icon and subtitle views and
 * four variables. During its own rebind, the bar binding calls the four setters: every item gets
 * the same event manager, presenter and anchor click handler, and each item gets its own tab entry
 * through setData.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public abstract class BottomNavigationViewItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;

    protected LiveEventManager mEventManager;

    /**
     * Raw LiveData holding the item's menu entry. The bar passes the presenter's tab LiveData
     * object itself, or null when there is no presenter, rather than its current value.
     */
    protected LiveData mData;

    protected AnchorClickHandler mAnchorClickHandler;

    protected MainPresenter mPresenter;

    protected BottomNavigationViewItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView labelText, AppCompatImageView iconImage,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    public abstract void setEventManager(@Nullable LiveEventManager eventManager);

    public abstract void setData(@Nullable LiveData data);

    public abstract void setAnchorClickHandler(@Nullable AnchorClickHandler anchorClickHandler);

    public abstract void setPresenter(@Nullable MainPresenter presenter);
}

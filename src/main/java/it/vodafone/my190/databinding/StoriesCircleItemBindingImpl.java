/*
 * Shows a stories circle in its item views: the circle's image, its hp label as the title, and an
 * indicator and badge used only when the circle's name is empty. The circle, position and
 * click-handler setters each OR a bit into mDirtyFlags and request a rebind; executeBindings
 * clears the bits under the lock and updates views only for circle (0x1) or full (0x8) changes.
 * The root layout's single click callback reads circle, position and handler at the moment of the
 * click, so changes to those two need no view work.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.model.StoriesCircle;
import it.vodafone.my190.utils.BindingUtilsKt;

public class StoriesCircleItemBindingImpl extends StoriesCircleItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id storiesCircleBackground is found by that id and kept at index 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.storiesCircleBackground, 5);
    }

    /**
     * Bits mean 0x1 circle, 0x2 position, 0x4 click handler and 0x8 full rebind; methods touch
     * them only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;
    private final AppCompatImageView mIndicator;
    private final View.OnClickListener mRootClickListener;

    public StoriesCircleItemBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds)
        );
    }

    private StoriesCircleItemBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Indices 5, 1, 2 and 3 go to the base class, and index 0 (the root layout that takes
        // clicks) and index 4 (the indicator) are kept privately.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]
        );

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIndicator = (AppCompatImageView) bindings[4];
        this.mIndicator.setTag(null);
        this.mBackgroundImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mBadge.setTag(null);

        setRootTag(root);
        this.mRootClickListener = new OnClickListener(this, 1);
        // Setting the full-rebind bit ensures the first pass attaches mRootClickListener, created
        // on the line before.
        invalidateAll();
    }

    /**
     * No local fields are observed, since the count given to the base class is 0, so this has
     * nothing to handle.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId
    ) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variable ids 23, 47 and 6 route to the circle, position and handler setters; any other id is
     * refused with false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(
            final int variableId, final Object variable
    ) {
        boolean variableSet = true;
        if (23 == variableId) {
            setStoriesCircle((it.vodafone.my190.news.storiescircles.model.StoriesCircle) variable);
        } else if (47 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (6 == variableId) {
            setClickHandler((it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only one callback exists, so sourceId is not checked; a missing handler drops the click, and
     * an unset position reaches the handler as null.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final it.vodafone.my190.news.storiescircles.model.StoriesCircle circle = this.mStoriesCircle;
        final java.lang.Integer position = this.mPosition;
        final it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler clickHandler = this.mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(circle, position);
        }
    }

    /**
     * No mask in executeBindings contains 0x4, so the rebind requested here updates no view.
     */
    public void setClickHandler(final StoriesCircleClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setStoriesCircle(final StoriesCircle circle) {
        this.mStoriesCircle = circle;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is also outside every view mask; only the click callback reads the position.
     */
    public void setPosition(final Integer position) {
        this.mPosition = position;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int badgeVisibility = 0;
        java.lang.String viewImageUrl = null;
        int imageVisibility = 0;
        java.lang.String viewName = null;
        java.lang.String viewHpLabel = null;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final it.vodafone.my190.news.storiescircles.model.StoriesCircle circle = this.mStoriesCircle;
        final long TEMP_0x8L = dirtyFlags & 0x8L;

        // With a null circle all three strings stay null and the name counts as not empty, so the
        // image shows, indicator and badge are gone and the title is cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            if (circle != null) {
                viewImageUrl = circle.getImageUrl();
                viewName = circle.getName();
                viewHpLabel = circle.getHpLabel();
            }
            final boolean viewNameIsEmpty = (viewName != null) ? viewName.isEmpty() : false;
            // an empty name hides the image and shows the indicator and badge instead
            imageVisibility = (viewNameIsEmpty) ? (int)8/*View.GONE*/ : (int)0;
            badgeVisibility = (viewNameIsEmpty) ? (int)0 : (int)8/*View.GONE*/;
        }
        if (TEMP_0x8L != 0) {
            mRootLayout.setOnClickListener(mRootClickListener);
        }
        // The indicator and badge use one shared visibility that is always the reverse of the
        // image's.
        if ((dirtyFlags & 0x9L) != 0) {
            mIndicator.setVisibility(badgeVisibility);
            mBackgroundImage.setVisibility(imageVisibility);
            BindingUtilsKt.loadImage(
                    mBackgroundImage,
                    viewImageUrl
            );
            TextViewBindingAdapter.setText(
                    mTitleText,
                    viewHpLabel
            );
            mBadge.setVisibility(badgeVisibility);
        }
    }
}

/*
 * Binds an OverlayHeaderBindingModel to the eight views of an overlay header layout. Twelve
 * observable fields of the model set text, text style, visibility, backgrounds and images on those
 * views. A 64-bit dirty mask records what needs refreshing. Field listeners and setHeaderModel set
 * bits in it under the object lock and then request a rebind. executeBindings later takes and
 * clears the mask, re-reads only the affected fields, re-registers their listeners and applies the
 * values to the views. A new model or invalidateAll marks every field for recomputation.
 */
package it.vodafone.my190.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.bindingadapter.BannerBindingAdaptersKt;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class OverlayHeaderViewBindingImpl extends OverlayHeaderViewBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra views mapped only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bits 0-11: observed model fields, bit 12: headerModel, bit 13: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Collects the eight bound views from the root views into an array, then passes that array to
     * the private constructor.
     */
    public OverlayHeaderViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private OverlayHeaderViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 12 is the number of observable slots. It matches the local field ids 0 to 11 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, roots[0], 12
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[0]
            , (View) bindings[5]
            , (Guideline) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (Guideline) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each bound view, so the layout markers do
        // not stay on the views.
        this.headerText.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.divider.setTag(null);
        this.startGuideline.setTag(null);
        this.subheaderText.setTag(null);
        this.endGuideline.setTag(null);
        this.captionText.setTag(null);
        // Attaches this binding to the root views so it can be looked up from them later.
        setRootTag(roots);
        // Ensures the first executeBindings fills every view, because no field has been read yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. Bit 13 alone (0x2000) is enough,
                // because every field block in executeBindings tests 0x3000 plus its own bit.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a field, the model or a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id is the first argument given to updateRegistration. For example, slot 4 holds
        // the field returned by getGifUrl. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHeadlineChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onCloseVisibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onIconVisibleChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onLinkTextChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onActionTextChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onBannerVisibleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onDescriptionTextChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onFooterTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. Slot n sets bit 1 << n (here 0x1), but only when
     * fieldId is BR._all, which ObservableField and ObservableBoolean report when their value is
     * set. It then returns true so the base class schedules a rebind. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onIconChanged(ObservableField<String> Icon, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeadlineChanged(ObservableField<String> Headline, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCloseVisibleChanged(ObservableBoolean CloseVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconVisibleChanged(ObservableBoolean IconVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLinkTextChanged(ObservableField<String> LinkText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionTextChanged(ObservableField<String> ActionText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerVisibleChanged(ObservableBoolean BannerVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionTextChanged(ObservableField<String> DescriptionText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(ObservableField<String> SecondaryText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterTextChanged(ObservableField<String> FooterText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id this binding uses for the header model, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows this binding does
        // not own that variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setHeaderModel((OverlayHeaderBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderModel(OverlayHeaderBindingModel HeaderModel) {
        // The reference is stored outside the lock, but executeBindings reads it only after taking
        // the mask, and requestRebind follows.
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            // 0x1000 is part of every field block's mask, so a new model, or null, recomputes all
            // twelve fields.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask atomically. A field change that arrives during this pass sets
        // fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy makes the whole pass use one model, even if setHeaderModel runs
        // meanwhile.
        OverlayHeaderBindingModel headerModel = mHeaderModel;
        String iconGetValue = null;
        String titleGetValue = null;
        String headlineGetValue = null;
        Drawable closeVisibleAlertDrawable = null;
        String subtitleGetValue = null;
        int iconVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
        String linkTextGetValue = null;
        String actionTextGetValue = null;
        int bannerVisibleGetValueViewVISIBLEViewGONE = 0;
        String descriptionTextGetValue = null;
        String secondaryTextGetValue = null;
        String footerTextGetValue = null;

        // 0x3fff covers bits 0 to 13: the twelve field slots, the model bit and the full-rebind
        // bit.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Example: if only the field in slot 0 fired, the mask is 0x1. This block and the
            // block for slot 0 in the apply phase run, and the other eleven are skipped. After
            // setHeaderModel the mask is 0x1000 and every block runs.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> icon = null;
                if (headerModel != null) {
                    icon = headerModel.getButtonText();
                }
                // With a null field this removes the listener from whatever slot 0 held before.
                // With a field it attaches the listener there, so swapping models moves the
                // listeners to the new model's fields.
                updateRegistration(0, icon);
                if (icon != null) {
                    iconGetValue = icon.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> title = null;
                if (headerModel != null) {
                    title = headerModel.getStaticUrl();
                }
                updateRegistration(1, title);
                if (title != null) {
                    titleGetValue = title.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<String> headline = null;
                if (headerModel != null) {
                    headline = headerModel.getMessageField();
                }
                updateRegistration(2, headline);
                if (headline != null) {
                    headlineGetValue = headline.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean closeVisible = null;
                boolean closeVisibleGetValue = false;
                if (headerModel != null) {
                    closeVisible = headerModel.getPlaceholderVisible();
                }
                updateRegistration(3, closeVisible);
                if (closeVisible != null) {
                    closeVisibleGetValue = closeVisible.get();
                }
                if (closeVisibleGetValue) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                // A true value chooses between two alert drawables based on the isTablet boolean
                // resource. A false value yields null, which later clears the endIcon background.
                closeVisibleAlertDrawable = closeVisibleGetValue ? AppCompatResources.getDrawable(endIcon.getContext(), endIcon.getResources().getBoolean(R.bool.isTablet) ? R.drawable.alert_tablet : R.drawable.alert_phone) : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> subtitle = null;
                if (headerModel != null) {
                    subtitle = headerModel.getGifUrl();
                }
                updateRegistration(4, subtitle);
                if (subtitle != null) {
                    subtitleGetValue = subtitle.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean iconVisible = null;
                boolean iconVisibleGetValue = false;
                if (headerModel != null) {
                    iconVisible = headerModel.getVisible();
                }
                updateRegistration(5, iconVisible);
                if (iconVisible != null) {
                    iconVisibleGetValue = iconVisible.get();
                }
                if (iconVisibleGetValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // INVISIBLE hides headerText but keeps its space in the layout, unlike the GONE
                // used for bannerVisible below.
                iconVisibleGetValueViewVISIBLEViewINVISIBLE = iconVisibleGetValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> linkText = null;
                if (headerModel != null) {
                    linkText = headerModel.getMessage();
                }
                updateRegistration(6, linkText);
                if (linkText != null) {
                    linkTextGetValue = linkText.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> actionText = null;
                if (headerModel != null) {
                    actionText = headerModel.getImageUrl();
                }
                updateRegistration(7, actionText);
                if (actionText != null) {
                    actionTextGetValue = actionText.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableBoolean bannerVisible = null;
                boolean bannerVisibleGetValue = false;
                if (headerModel != null) {
                    bannerVisible = headerModel.isGif();
                }
                updateRegistration(8, bannerVisible);
                if (bannerVisible != null) {
                    bannerVisibleGetValue = bannerVisible.get();
                }
                if (bannerVisibleGetValue) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                // GONE removes startIcon from the layout entirely when the value is false or the
                // model is null.
                bannerVisibleGetValueViewVISIBLEViewGONE = bannerVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<String> descriptionText = null;
                if (headerModel != null) {
                    descriptionText = headerModel.getActionTitle();
                }
                updateRegistration(9, descriptionText);
                if (descriptionText != null) {
                    descriptionTextGetValue = descriptionText.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> secondaryText = null;
                if (headerModel != null) {
                    secondaryText = headerModel.getTitleField();
                }
                updateRegistration(10, secondaryText);
                if (secondaryText != null) {
                    secondaryTextGetValue = secondaryText.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> footerText = null;
                if (headerModel != null) {
                    footerText = headerModel.getTitle();
                }
                updateRegistration(11, footerText);
                if (footerText != null) {
                    footerTextGetValue = footerText.get();
                }
            }
        }
        // The apply phase uses the same bit tests as the read phase, so a view is touched only
        // when its input was just recomputed. Values for skipped slots stay null or 0 and are
        // never applied.
        if ((dirtyFlags & 0x3400L) != 0) {
            // headerText receives four separate bindings: text from slot 10, visibility from slot
            // 5, appearance from slot 9 and text style from slot 2.
            TextViewBindingAdapter.setText(this.headerText, secondaryTextGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.headerText.setVisibility(iconVisibleGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            BindingUtilsKt.setCtaAppearance(this.headerText, null, descriptionTextGetValue, null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            BindingUtilsKt.bindTextStyle(this.headerText, headlineGetValue, null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.startIcon.setVisibility(bannerVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The model is passed along with the URL string, so the image adapter also receives
            // the whole model, or null.
            BannerBindingAdaptersKt.bindBannerImage(this.startIcon, subtitleGetValue, headerModel);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // A null drawable clears any background set by an earlier pass.
            ViewBindingAdapter.setBackground(this.endIcon, closeVisibleAlertDrawable);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // endIcon gets both a background from slot 3 and an image from slot 1, each refreshed
            // independently.
            BannerBindingAdaptersKt.bindBannerImage(this.endIcon, titleGetValue, headerModel);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.subheaderText, actionTextGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // subheaderText and captionText each get text from one slot and style from another,
            // applied in that order.
            BindingUtilsKt.bindTextStyle(this.subheaderText, iconGetValue, null);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, footerTextGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            BindingUtilsKt.bindTextStyle(this.captionText, linkTextGetValue, null);
        }
    }
}

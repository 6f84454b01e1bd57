/*
 * Binds the discover card layout to a banner binding model made of observable fields. The setter
 * and four Observable change callbacks set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears them and reapplies only what changed. The alert icon gets its
 * image URL and visibility from the model, and the click icon gets its image URL plus a background
 * chosen from the placeholder flag and the tablet resource. Image loading is handed to
 * bindBannerImage with the URL and the model.
 */
package it.vodafone.my190.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.bindingadapter.BannerBindingAdaptersKt;
import it.vodafone.my190.banner.bindingmodel.BannerBindingModel;

public class DiscoverCardViewBindingImpl extends DiscoverCardViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id in slots 3 to 6; slots 0 to 2, the card, click icon and alert
        // icon, are tagged views.
        sViewsWithIds.put(R.id.alertElementContainer, 3);
        sViewsWithIds.put(R.id.clickView, 4);
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.right_guideline, 6);
    }
    /**
     * The layout is mapped from an array of top-level views into seven slots.
     */
    public DiscoverCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root and 4 is the count of observed fields; the
        // ConstraintLayout with id alertElementContainer fills rootLayout while the CardView in
        // slot 0 fills alertContainer.
        super(bindingComponent, roots[0], 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.alertIcon.setTag(null);
        this.clickIcon.setTag(null);
        this.alertContainer.setTag(null);
        // Tags every root view in the array with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings, so the first pass sets
                // every value.
                dirtyFlags = 0x20l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the binding model; any other id returns false without changing state.
        if (2 == variableId) {
            setBindingModel((it.vodafone.my190.banner.bottomcard.discover.DiscoverCardBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingModel(it.vodafone.my190.banner.bottomcard.discover.DiscoverCardBindingModel BindingModel) {
        this.bindingModel = BindingModel;
        synchronized(this) {
            // 0x10 is in all four value masks, so a new model refreshes every derived value.
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order in executeBindings: 0 gifUrl, 1 isGif, 2 staticUrl,
        // 3 placeholderVisible; whatever the handler names say, each just sets its slot's bit on
        // BR._all.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAlertChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean Visibility, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onAlertChanged(androidx.databinding.ObservableBoolean Alert, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bindingModel
        BannerBindingModel bindingModel = this.bindingModel;
        Drawable clickIconBackground = null;
        String alertIconSource = null;
        String clickIconSource = null;
        int alertIconVisibility = 0;

        if ((dirtyFlags & 0x3fl) != 0) {

            if ((dirtyFlags & 0x31l) != 0) {
                ObservableField<String> bindingModelAlertIcon = null;
                if (bindingModel != null) {
                    bindingModelAlertIcon = bindingModel.getGifUrl();
                }
                // Swaps the object observed in slot 0 for this model's field, so later changes to
                // it mark bit 0x1.
                updateRegistration(0, bindingModelAlertIcon);
                if (bindingModelAlertIcon != null) {
                    alertIconSource = bindingModelAlertIcon.get();
                }
            }

            if ((dirtyFlags & 0x32l) != 0) {
                ObservableBoolean bindingModelAlertIconVisible = null;
                if (bindingModel != null) {
                    bindingModelAlertIconVisible = bindingModel.isGif();
                }
                updateRegistration(1, bindingModelAlertIconVisible);
                // A missing model or flag counts as false, so the alert icon is GONE.
                boolean alertIconShown = false;
                if (bindingModelAlertIconVisible != null) {
                    alertIconShown = bindingModelAlertIconVisible.get();
                }
                if((dirtyFlags & 0x32l) != 0) {
                    if(alertIconShown) {
                            dirtyFlags |= 0x800l;
                    }
                    else {
                            dirtyFlags |= 0x400l;
                    }
                }
                alertIconVisibility = alertIconShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x34l) != 0) {
                ObservableField<String> bindingModelClickIcon = null;
                if (bindingModel != null) {
                    bindingModelClickIcon = bindingModel.getStaticUrl();
                }
                updateRegistration(2, bindingModelClickIcon);
                if (bindingModelClickIcon != null) {
                    clickIconSource = bindingModelClickIcon.get();
                }
            }

            if ((dirtyFlags & 0x38l) != 0) {
                ObservableBoolean bindingModelAlert = null;
                if (bindingModel != null) {
                    bindingModelAlert = bindingModel.getPlaceholderVisible();
                }
                updateRegistration(3, bindingModelAlert);
                boolean alert = false;
                if (bindingModelAlert != null) {
                    alert = bindingModelAlert.get();
                }
                if((dirtyFlags & 0x38l) != 0) {
                    if(alert) {
                            dirtyFlags |= 0x200l;
                    }
                    else {
                            dirtyFlags |= 0x100l;
                    }
                }
                // Example: where R.bool.isTablet is true, a true placeholder flag loads
                // alert_tablet, otherwise alert_phone; a false flag leaves the background null.
                if (alert) {
                    // the alert background depends on the device form factor
                    Context context;
                    int backgroundRes;
                    if (clickIcon.getResources().getBoolean(R.bool.isTablet)) {
                        context = clickIcon.getContext();
                        backgroundRes = R.drawable.alert_tablet;
                    } else {
                        context = clickIcon.getContext();
                        backgroundRes = R.drawable.alert_phone;
                    }
                    clickIconBackground = AppCompatResources.getDrawable(context, backgroundRes);
                }
            }
        }
        if ((dirtyFlags & 0x32l) != 0) {

            this.alertIcon.setVisibility(alertIconVisibility);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            // The adapter receives the URL, null when the model or field is missing, together with
            // the model itself.
            BannerBindingAdaptersKt.bindBannerImage(this.alertIcon, alertIconSource, bindingModel);
        }
        if ((dirtyFlags & 0x38l) != 0) {

            // A null drawable here clears the click icon's background, so turning the placeholder
            // flag off removes the alert background.
            ViewBindingAdapter.setBackground(this.clickIcon, clickIconBackground);
        }
        if ((dirtyFlags & 0x34l) != 0) {

            // Same adapter for the click icon, fed from staticUrl under mask 0x34.
            BannerBindingAdaptersKt.bindBannerImage(this.clickIcon, clickIconSource, bindingModel);
        }
    }
}

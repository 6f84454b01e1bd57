/*
 * Binds a sticky feed view model to its views by observing six LiveData fields: severity, message,
 * subtitle, loading, errorVisible and title. The change callbacks and setViewModel only OR bits
 * into a shared dirty mask under the instance lock. executeBindings later takes and clears that
 * mask, rereads only the LiveData whose masks are hit, re-registers each observer, and writes
 * views under the same masks. The severity value and its visibility go to subtitleText, message to
 * its text color, subtitle to the icon URL, errorVisible to the icon placeholder and tint, loading
 * to icon versus animation visibility, and title to titleText.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class StickyFeedBindingImpl extends StickyFeedBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the instance counts as dirty until the constructor's invalidateAll() call narrows
     * the flags to the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    /**
     * Root ConstraintLayout taken from slot 0; the constructor only uses it to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    private StickyFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions must match the layout: 0 root, 1 icon, 2 subtitle, 3 title, 4 animation,
        // 5 recycler. The 6 is the count of observed LiveData slots used in executeBindings(), 0 to 5.
        super(bindingComponent, root, 6, (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[4], (MyVodafoneTextView) bindings[3], (MyVodafoneTextView) bindings[2]);
        // Tags the layout placed on these views for lookup are cleared once the views are held in
        // fields.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    static {
        // Only the button RecyclerView is located by id, into binding slot 5; the other slots come
        // from the tagged views.
        sViewsWithIds.put(R.id.buttons_rv, 5);
    }

    public StickyFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the view tree into a six-slot array and hands it to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than ORing into it: pending field bits can be dropped because
        // bit 7 already covers them.
        synchronized (this) {
            // 128 is bit 7, and every mask in executeBindings() includes it, so the next pass recomputes and
            // writes every view.
            this.dirtyFlags = 128;
        }
        // Only asks for a rebind; the view writes happen later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, whether from a field change, a new view model or a full
        // invalidate.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is handled; any other id returns false to report that the variable
        // was not set.
        if (23 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if an object of another type is passed under id 23.
        setViewModel((StickyFeedViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(StickyFeedViewModel viewModel) {
        // Bit 6, set next, is in every section mask, so the next pass rereads everything from the
        // new model and moves every observer onto its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Notifies property listeners of variable 23 before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots registered in executeBindings(). Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeSeverity((LiveData) object, fieldId);
            case 1:
                return onChangeMessage((LiveData) object, fieldId);
            case 2:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 3:
                return onChangeLoading((LiveData) object, fieldId);
            case 4:
                return onChangeErrorVisible((LiveData) object, fieldId);
            case 5:
                return onChangeTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSeverity(LiveData<String> liveData, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and reported as
        // unhandled. The five sibling handlers follow the same rule.
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 is only in mask 193, so a severity change rewrites subtitleText's text and
            // visibility and leaves the message, icon, loading and title views untouched.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessage(LiveData<String> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns only the message section and the subtitle text color call (mask 194).
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reruns the icon section, but only the image load (mask 212) is rewritten,
            // because the tint mask 208 excludes it.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 3 toggles icon and animation visibility (mask 200).
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeErrorVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is in both mask 208 and mask 212, so an errorVisible change reapplies both the
            // tint and the image.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 5 rewrites title text and visibility (mask 224).
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // written set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once. A null model makes every LiveData below null, so strings become null and
        // Booleans unbox to false.
        StickyFeedViewModel viewmodel = this.viewModel;
        String subtitleValue;
        boolean subtitleMissing;
        String iconUrl;
        int iconId;
        int tintColor;
        int animationVisibility;
        int iconVisibility;
        String titleValue;
        String messageValue;
        boolean titleMissing;
        int subtitleVisibility;
        int titleVisibility;
        // Bits 0-5 mark changed LiveData fields, bit 6 a new view model and bit 7 a full rebind.
        if ((dirtyFlags & 255) != 0) {
            // 193 is bits 0, 6 and 7: the severity LiveData itself, a new model or a full rebind.
            long severityDirty = dirtyFlags & 193;
            if (severityDirty != 0) {
                LiveData<String> severity;
                if (viewmodel != null) {
                    severity = viewmodel.severity;
                } else {
                    severity = null;
                }
                // Re-registration moves the slot 0 observer to the current LiveData, or drops it
                // when null, so changes on an old model's LiveData stop reaching this binding.
                updateLiveDataRegistration(0, severity);
                if (severity != null) {
                    subtitleValue = (String) severity.getValue();
                } else {
                    subtitleValue = null;
                }
                subtitleMissing = subtitleValue == null;
                boolean hasSubtitle = subtitleValue != null;
                if (severityDirty != 0) {
                    if (subtitleMissing) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                if ((dirtyFlags & 193) != 0) {
                    if (hasSubtitle) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                // A null severity value hides the subtitle view.
                if (hasSubtitle) {
                    subtitleVisibility = View.VISIBLE;
                } else {
                    subtitleVisibility = View.GONE;
                }
            } else {
                // When a section is skipped its locals keep defaults; the view writes below test
                // the same mask, so those views keep their current content.
                subtitleValue = null;
                subtitleVisibility = 0;
                subtitleMissing = false;
            }
            // 194 is bits 1, 6 and 7. The message value is used only by the text color call at the
            // end.
            if ((dirtyFlags & 194) != 0) {
                LiveData<String> message;
                if (viewmodel != null) {
                    message = viewmodel.message;
                } else {
                    message = null;
                }
                updateLiveDataRegistration(1, message);
                if (message != null) {
                    messageValue = (String) message.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            // 212 is bits 2, 4, 6 and 7. Subtitle and errorVisible are read together because the
            // image load needs both the URL and the placeholder.
            long iconDirty = dirtyFlags & 212;
            if (iconDirty != 0) {
                LiveData<String> subtitle;
                LiveData<Boolean> errorVisible;
                if (viewmodel != null) {
                    subtitle = viewmodel.subtitle;
                    errorVisible = viewmodel.errorVisible;
                } else {
                    subtitle = null;
                    errorVisible = null;
                }
                // Slots 2 and 4 are registered in the same block, so both observers are refreshed
                // whenever either one changes.
                updateLiveDataRegistration(2, subtitle);
                updateLiveDataRegistration(4, errorVisible);
                if (subtitle != null) {
                    iconUrl = (String) subtitle.getValue();
                } else {
                    iconUrl = null;
                }
                // safeUnbox turns a null LiveData or a null value into false.
                boolean showError = ViewDataBinding.safeUnbox(errorVisible != null ? errorVisible.getValue() : null);
                if (iconDirty != 0) {
                    if (showError) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                if ((dirtyFlags & 208) != 0) {
                    if (showError) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                // For example, errorVisible true gives the alert drawable as placeholder and,
                // below, the sun_yellow tint; false gives placeholder 0 and tint 0.
                if (showError) {
                    iconId = R.drawable.ic_alert;
                } else {
                    iconId = 0;
                }
                // The tint is resolved only when bit 4, 6 or 7 is set. A pass with only bit 2
                // leaves tintColor at 0 but also skips setTint below, so the current tint stays.
                if ((dirtyFlags & 208) != 0) {
                    if (showError) {
                        // Resolves the color through the icon view's resources.
                        tintColor = getColorFromResource(this.iconImage, R.color.sun_yellow);
                    } else {
                        tintColor = 0;
                    }
                } else {
                    tintColor = 0;
                }
            } else {
                iconUrl = null;
                iconId = 0;
                tintColor = 0;
            }
            // 200 is bits 3, 6 and 7; a null loading LiveData or value reads as false.
            long loadingDirty = dirtyFlags & 200;
            if (loadingDirty != 0) {
                LiveData<Boolean> loading;
                if (viewmodel != null) {
                    loading = viewmodel.loading;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(3, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingDirty != 0) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags | 32768 | 524288;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 262144;
                    }
                }
                // The two views swap: loading true shows the animation and hides the icon, false
                // does the reverse, and both are written in the same pass.
                if (isLoading) {
                    animationVisibility = View.VISIBLE;
                } else {
                    animationVisibility = View.GONE;
                }
                if (isLoading) {
                    iconVisibility = View.GONE;
                } else {
                    iconVisibility = View.VISIBLE;
                }
            } else {
                iconVisibility = 0;
                animationVisibility = 0;
            }
            // 224 is bits 5, 6 and 7.
            long titleDirty = dirtyFlags & 224;
            if (titleDirty != 0) {
                LiveData<String> title;
                if (viewmodel != null) {
                    title = viewmodel.title;
                } else {
                    title = null;
                }
                updateLiveDataRegistration(5, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                } else {
                    titleValue = null;
                }
                boolean hasTitle = titleValue != null;
                titleMissing = titleValue == null;
                if (titleDirty != 0) {
                    if (hasTitle) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 224) != 0) {
                    if (titleMissing) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // A null title hides titleText, the same rule the severity value applies to
                // subtitleText.
                if (hasTitle) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
            } else {
                titleValue = null;
                titleMissing = false;
                titleVisibility = 0;
            }
        } else {
            // With no bit from 0 to 7 set, every mask below is clear, so no view is written.
            titleValue = null;
            iconUrl = null;
            messageValue = null;
            subtitleValue = null;
            titleVisibility = 0;
            subtitleVisibility = 0;
            iconVisibility = 0;
            animationVisibility = 0;
            iconId = 0;
            tintColor = 0;
            subtitleMissing = false;
            titleMissing = false;
        }
        // The text and visibility writes are gated by these recomputed masks, which match the ones
        // used to read the values above.
        long subtitleDirty = dirtyFlags & 193;
        if (subtitleDirty != 0) {
            if (subtitleMissing) {
                subtitleValue = null;
            }
        } else {
            subtitleValue = null;
        }
        long titleDirty = dirtyFlags & 224;
        if (titleDirty != 0) {
            if (titleMissing) {
                titleValue = null;
            }
        } else {
            titleValue = null;
        }
        if ((dirtyFlags & 200) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 208) != 0) {
            // BindingUtils.setTint receives 0 whenever no error is shown.
            BindingUtils.setTint(this.iconImage, tintColor);
        }
        if ((dirtyFlags & 212) != 0) {
            // Loads iconUrl into the icon with iconId as placeholder; iconId is 0 when no error is
            // shown.
            BindingUtils.loadImageWithPlaceholder(this.iconImage, iconUrl, iconId);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        if (subtitleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            // The message value is passed to BindingUtils.setTextColor for subtitleText, with null
            // as the third argument.
            BindingUtils.setTextColor(this.subtitleText, messageValue, null);
        }
    }
}

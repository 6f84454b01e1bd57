package it.vodafone.my190.binding;

import android.arch.lifecycle.n;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Binds StickyFeedViewModel to the header. Each dirtyFlags bit matches a local field: 0 severity,
 * 1 message, 2 subtitle, 3 loading, 4 errorVisible, 5 title.
 */
public class StickyFeedBindingImpl extends StickyFeedBinding {
    private static final b_2 sIncludes = null;
    /**
     * Only the recycler is located by id. It lands at index 5 of the bindings array that the
     * private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the instance counts as dirty until the constructor's g() call narrows
     * the flags to the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    private StickyFeedBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // Array positions must match the layout: 0 root, 1 icon, 2 subtitle, 3 title, 4 animation,
        // 5 recycler. The 6 is the count of observed LiveData slots used in f(), 0 to 5.
        super(bindingComponent, root, 6, (RecyclerView) bindings[5], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[4], (MyVodafoneTextView) bindings[3], (MyVodafoneTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        a(root);
        // Must run after every view field is assigned, because it flags a rebind of all of them.
        g();
    }

    static {
        sViewsWithIds.put(R.id.buttons_rv, 5);
    }

    public StickyFeedBindingImpl(android.databinding.e bindingComponent, View root) {
        // The count 6 matches the highest index, 5, that the private constructor reads from the
        // array.
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void g() {
        synchronized (this) {
            // 128 is bit 7, and every mask in f() includes it, so the next pass recomputes and
            // writes every view.
            this.dirtyFlags = 128;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // Only id 23 is accepted. The value is cast unchecked, so any other type passed with id 23
        // throws ClassCastException.
        if (23 != variableId) {
            return false;
        }
        setViewModel((StickyFeedViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(StickyFeedViewModel viewModel) {
        // Bit 6 is in every mask, so all six LiveData fields are read again from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        a(23);
        super.j();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots registered in f(). Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLabel((n) object, fieldId);
            case 1:
                return onChangeSubtitle((n) object, fieldId);
            case 2:
                return onChangeDetail((n) object, fieldId);
            case 3:
                return onChangeVisible((n) object, fieldId);
            case 4:
                return onChangeEnabled((n) object, fieldId);
            case 5:
                return onChangeMessage((n) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler reacts only to fieldId 0 and sets the bit 1 << localFieldId. Any other fieldId
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeLabel(n<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(n<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDetail(n<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeVisible(n<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeEnabled(n<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeMessage(n<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void f() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next one rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            // 193 = 128|64|1: a full rebind, a new model, or a severity change.
            long severityDirty = dirtyFlags & 193;
            if (severityDirty != 0) {
                n<String> severity;
                if (viewmodel != null) {
                    severity = viewmodel.severity;
                } else {
                    severity = null;
                }
                a(0, severity);
                if (severity != null) {
                    subtitleValue = (String) severity.a();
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
                // 0 is View.VISIBLE and 8 is View.GONE. A null severity value hides the subtitle
                // view.
                if (hasSubtitle) {
                    subtitleVisibility = 0;
                } else {
                    subtitleVisibility = 8;
                }
            } else {
                // These are placeholders only. The subtitle view is written under the same 193
                // mask, so they never reach it.
                subtitleValue = null;
                subtitleVisibility = 0;
                subtitleMissing = false;
            }
            if ((dirtyFlags & 194) != 0) {
                n<String> message;
                if (viewmodel != null) {
                    message = viewmodel.message;
                } else {
                    message = null;
                }
                a(1, message);
                if (message != null) {
                    messageValue = (String) message.a();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            // 212 = 128|64|16|4. The image load depends on both subtitle, which gives the URL, and
            // errorVisible, which gives the placeholder.
            long iconDirty = dirtyFlags & 212;
            if (iconDirty != 0) {
                n<String> subtitle;
                n<Boolean> errorVisible;
                if (viewmodel != null) {
                    subtitle = viewmodel.subtitle;
                    errorVisible = viewmodel.errorVisible;
                } else {
                    subtitle = null;
                    errorVisible = null;
                }
                a(2, subtitle);
                a(4, errorVisible);
                if (subtitle != null) {
                    iconUrl = (String) subtitle.a();
                } else {
                    iconUrl = null;
                }
                boolean showError = ViewDataBinding.a(errorVisible != null ? errorVisible.a() : null);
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
                // Without an error the placeholder id is 0.
                if (showError) {
                    iconId = R.drawable.ic_alert;
                } else {
                    iconId = 0;
                }
                // The tint is only computed under 208 = 128|64|16. On a subtitle-only change the 0
                // here is never applied, since setTint uses the same mask.
                if ((dirtyFlags & 208) != 0) {
                    if (showError) {
                        tintColor = a(this.iconImage, R.color.sun_yellow);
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
            // 200 = 128|64|8: only loading drives the icon and animation visibilities.
            long loadingDirty = dirtyFlags & 200;
            if (loadingDirty != 0) {
                n<Boolean> loading;
                if (viewmodel != null) {
                    loading = viewmodel.loading;
                } else {
                    loading = null;
                }
                a(3, loading);
                boolean isLoading = ViewDataBinding.a(loading != null ? loading.a() : null);
                if (loadingDirty != 0) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags | 32768 | 524288;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 262144;
                    }
                }
                // Loading shows the animation and hides the icon. In this branch the two
                // visibilities are always opposite.
                if (isLoading) {
                    animationVisibility = 0;
                } else {
                    animationVisibility = 8;
                }
                if (isLoading) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                // These are placeholders. Both views are written only under mask 200.
                iconVisibility = 0;
                animationVisibility = 0;
            }
            // 224 = 128|64|32: a full rebind, a new model, or a title change.
            long titleDirty = dirtyFlags & 224;
            if (titleDirty != 0) {
                n<String> title;
                if (viewmodel != null) {
                    title = viewmodel.title;
                } else {
                    title = null;
                }
                a(5, title);
                if (title != null) {
                    titleValue = (String) title.a();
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
                if (hasTitle) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
            } else {
                // These are placeholders. The title view is written only under mask 224.
                titleValue = null;
                titleMissing = false;
                titleVisibility = 0;
            }
        } else {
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
        // Recomputed with the same mask used above. When it is not set, the text is never written,
        // so nulling it has no visible effect.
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
        // Icon and animation visibility change only with loading, not with subtitle or
        // errorVisible.
        if ((dirtyFlags & 200) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 208) != 0) {
            BindingUtils.setTint(this.iconImage, tintColor);
        }
        if ((dirtyFlags & 212) != 0) {
            BindingUtils.loadImageWithPlaceholder(this.iconImage, iconUrl, iconId);
        }
        if (titleDirty != 0) {
            // Text and visibility are written together, so a null title both clears and hides the
            // view.
            android.databinding.a.e.a(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        if (subtitleDirty != 0) {
            android.databinding.a.e.a(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            // message goes to setTextColor for the subtitle view on its own mask 194. A message
            // change therefore never rewrites the subtitle's text, which comes from severity.
            BindingUtils.setTextColor(this.subtitleText, messageValue, null);
        }
    }
}

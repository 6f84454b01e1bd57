/*
 * Binds an alert card layout to a DiscoverCardElementViewModel whose fifteen LiveData fields drive
 * a web view, badge and icon images, a gradient background and an animation view. Each LiveData is
 * observed under a fixed local slot 0-14, and a change sets the matching bit in mDirtyFlags;
 * setViewModel and invalidateAll set the higher bits. executeBindings takes and clears the flags,
 * then re-registers and reads only the LiveData groups whose bits are set. It pushes the results
 * into the views through static helpers on the fragment classes. Card clicks come back through
 * onItemClick and are forwarded to the view model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.alerts.AlertElementFragment;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;
import it.vodafone.my190.presentation.alerts.DiscoverCardElementViewModel;
import it.vodafone.my190.presentation.alerts.DiscoverCardFragment;
import it.vodafone.my190.presentation.view.GestureWebView;

/**
 * Implements ItemClickCallback so that the single click listener built in the constructor routes
 * card taps back into this binding.
 */
public class AlertCardBinding extends DiscoverCardBinding
		implements ItemClickListener.ItemClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the ids of the container and the two guidelines to slots 7, 8 and 9 of the bindings
	 * array; the other slots hold the views cast in the private constructor.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.alertElementContainer, 7);
		sViewsWithIds.put(R.id.left_guideline, 8);
		sViewsWithIds.put(R.id.right_guideline, 9);
	}
	/**
	 * Root FrameLayout taken from slot 0 of the bindings array.
	 */
	private final FrameLayout rootLayout2;
	/**
	 * Created once in the constructor, but attached to cardView only during a full rebind.
	 */
	private final View.OnClickListener clickCallback;
	// bits 0-14 mark the observed view model fields, bit 16 the view model itself, bit 17 a full rebind
	private long mDirtyFlags = -1;

	public AlertCardBinding(DataBindingComponent bindingComponent, View root) {
		// Collects the layout's views into a ten-slot array that the private constructor then
		// unpacks by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private AlertCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 15 passed up is the number of local observer slots, matching cases 0-14 in
		// onFieldChange.
		super(bindingComponent, root, 15
				, (ConstraintLayout) bindings[7]
				, (GestureWebView) bindings[5]
				, (AppCompatImageView) bindings[2]
				, (AppCompatImageView) bindings[3]
				, (AppCompatImageView) bindings[4]
				, (CardView) bindings[1]
				, (Guideline) bindings[8]
				, (LottieAnimationView) bindings[6]
				, (Guideline) bindings[9]);
		this.webView.setTag(null);
		this.iconView.setTag(null);
		this.cardIcon.setTag(null);
		this.badgeIcon.setTag(null);
		this.cardView.setTag(null);
		this.lottieView.setTag(null);
		this.rootLayout2 = (FrameLayout) bindings[0];
		this.rootLayout2.setTag(null);
		setRootTag(root);
		// listeners
		this.clickCallback = new ItemClickListener(this, 1);
		// Marks a full rebind so that the first executeBindings sets every view and wires the
		// click listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning rather than OR-ing drops any pending field bits. That is harmless because
			// 0x20000 is part of every mask tested in executeBindings, so every group is
			// recomputed anyway.
			mDirtyFlags = 0x20000L;
		}
		// Schedules executeBindings instead of running it inline.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any bit counts, including the initial -1 that stands until the constructor calls
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only ids 10 and 23 are accepted; any other id returns false to tell the caller the
		// variable does not belong to this layout. A value of the wrong type fails at the cast
		// with ClassCastException.
		if (10 == variableId) {
			setCardData((AppViewModel) variable);
		} else if (23 == variableId) {
			setViewModel((DiscoverCardElementViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCardData(AppViewModel CardData) {
		// Only stores the reference: it sets no dirty bit and requests no rebind, and
		// executeBindings does not read cardData.
		this.cardData = CardData;
	}

	@Override
	public void setViewModel(DiscoverCardElementViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 16 is in every group mask, so a new view model makes each LiveData group
			// re-register against the new instance and re-read its value.
			mDirtyFlags |= 0x10000L;
		}
		// Observers of this binding's own property 23 are notified before the rebind that applies
		// the new view model is scheduled.
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
		// each handler sets bit 1 << slot. For example, slot 5 (gradient orientation) sets 0x20.
		// Unknown slots return false.
		switch (localFieldId) {
			case 0:
				return onField0Changed((LiveData<String>) object, fieldId);
			case 1:
				return onField1Changed((LiveData<Float>) object, fieldId);
			case 2:
				return onField2Changed((LiveData<Boolean>) object, fieldId);
			case 3:
				return onField3Changed((LiveData<String>) object, fieldId);
			case 4:
				return onField4Changed((LiveData<Boolean>) object, fieldId);
			case 5:
				return onField5Changed((LiveData<GradientDrawable.Orientation>) object, fieldId);
			case 6:
				return onField6Changed((LiveData<Boolean>) object, fieldId);
			case 7:
				return onField7Changed((LiveData<Float>) object, fieldId);
			case 8:
				return onField8Changed((LiveData<Boolean>) object, fieldId);
			case 9:
				return onField9Changed((LiveData<Boolean>) object, fieldId);
			case 10:
				return onField10Changed((LiveData<Boolean>) object, fieldId);
			case 11:
				return onField11Changed((LiveData<String>) object, fieldId);
			case 12:
				return onField12Changed((LiveData<String>) object, fieldId);
			case 13:
				return onField13Changed((LiveData<String>) object, fieldId);
			case 14:
				return onField14Changed((LiveData<Integer>) object, fieldId);
		}
		return false;
	}

	/**
	 * Returning true tells the caller that a rebind is needed; a change reported under any field
	 * id other than BR._all is ignored. Every handler below follows this pattern with its own bit.
	 */
	private boolean onField0Changed(LiveData<String> Field0, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onField1Changed(LiveData<Float> Field1, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onField2Changed(LiveData<Boolean> Field2, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onField3Changed(LiveData<String> Field3, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onField4Changed(LiveData<Boolean> Field4, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onField5Changed(LiveData<GradientDrawable.Orientation> Field5, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onField6Changed(LiveData<Boolean> Field6, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onField7Changed(LiveData<Float> Field7, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onField8Changed(LiveData<Boolean> Field8, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onField9Changed(LiveData<Boolean> Field9, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onField10Changed(LiveData<Boolean> Field10, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onField11Changed(LiveData<String> Field11, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onField12Changed(LiveData<String> Field12, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onField13Changed(LiveData<String> Field13, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 14 gives 0x4000, the highest field bit, below the view model's 0x10000.
	 */
	private boolean onField14Changed(LiveData<Integer> Field14, int fieldId) {
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshotting and clearing under the lock means a change that arrives while views are
		// being updated sets a fresh bit and schedules another pass instead of being erased.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Read once into a local so that every group in this pass works against the same view
		// model, even if setViewModel runs meanwhile.
		DiscoverCardElementViewModel viewModel = this.viewModel;
		GradientDrawable.Orientation gradientOrientationValue;
		int webViewVisibility;
		int lottieVisibility;
		String webViewUrlValue;
		int iconResourceValue;
		int badgeVisibility;
		float gradientStartPositionValue;
		String lottieUrlValue;
		Drawable badgeIconDrawable;
		boolean lottieAutoplayValue;
		String badgeImageUrlValue;
		String gradientStartColorValue;
		String gradientEndColorValue;
		float gradientEndPositionValue;
		boolean spinnerHiddenValue;
		// 0x37fff covers bits 0-14, 16 and 17; when none are set, all values keep their defaults
		// and no view is touched below.
		if ((dirtyFlags & 0x37fffL) != 0L) {
			// Each group re-reads only when its own bit or bit 16/17 is set. For example, a change
			// in slot 0 gives dirtyFlags 0x1, so only this badge URL block and its loadImage call
			// run.
			if ((dirtyFlags & 0x30001L) != 0L) {
				LiveData<String> viewModelBadgeImageUrl;
				if (viewModel != null) {
					viewModelBadgeImageUrl = viewModel.badgeImageUrl;
				} else {
					viewModelBadgeImageUrl = null;
				}
				// Registering a null LiveData drops the previous observer for slot 0, so a null
				// view model stops updates for that slot.
				updateLiveDataRegistration(0, viewModelBadgeImageUrl);
				if (viewModelBadgeImageUrl != null) {
					badgeImageUrlValue = viewModelBadgeImageUrl.getValue();
				} else {
					badgeImageUrlValue = null;
				}
			} else {
				badgeImageUrlValue = null;
			}
			// 0x310aa joins slots 1, 3, 5, 7 and 12. A change in any one gradient value, say the
			// end color at bit 0x8, re-reads all five and redraws the gradient as a whole.
			if ((dirtyFlags & 0x310aaL) != 0L) {
				LiveData<Float> viewModelGradientStartPosition;
				LiveData<String> viewModelGradientEndColor;
				LiveData<GradientDrawable.Orientation> viewModelGradientOrientation;
				LiveData<Float> viewModelGradientEndPosition;
				LiveData<String> viewModelGradientStartColor;
				if (viewModel != null) {
					viewModelGradientStartPosition = viewModel.gradientStartPosition;
					viewModelGradientEndColor = viewModel.gradientEndColor;
					viewModelGradientOrientation = viewModel.gradientOrientation;
					viewModelGradientEndPosition = viewModel.gradientEndPosition;
					viewModelGradientStartColor = viewModel.gradientStartColor;
				} else {
					viewModelGradientStartPosition = null;
					viewModelGradientStartColor = null;
					viewModelGradientOrientation = null;
					viewModelGradientEndPosition = null;
					viewModelGradientEndColor = null;
				}
				updateLiveDataRegistration(1, viewModelGradientStartPosition);
				updateLiveDataRegistration(3, viewModelGradientEndColor);
				updateLiveDataRegistration(5, viewModelGradientOrientation);
				updateLiveDataRegistration(7, viewModelGradientEndPosition);
				updateLiveDataRegistration(12, viewModelGradientStartColor);
				Float gradientStartPositionBoxed = viewModelGradientStartPosition != null ? viewModelGradientStartPosition.getValue() : null;
				if (viewModelGradientEndColor != null) {
					gradientEndColorValue = viewModelGradientEndColor.getValue();
				} else {
					gradientEndColorValue = null;
				}
				gradientOrientationValue = viewModelGradientOrientation != null ? viewModelGradientOrientation.getValue() : null;
				Float gradientEndPositionBoxed = viewModelGradientEndPosition != null ? viewModelGradientEndPosition.getValue() : null;
				if (viewModelGradientStartColor != null) {
					gradientStartColorValue = viewModelGradientStartColor.getValue();
				} else {
					gradientStartColorValue = null;
				}
				// safeUnbox turns a null Float into 0.0F, so an unset position reaches
				// setBackgroundGradient as zero.
				gradientStartPositionValue = ViewDataBinding.safeUnbox(gradientStartPositionBoxed);
				gradientEndPositionValue = ViewDataBinding.safeUnbox(gradientEndPositionBoxed);
			} else {
				gradientStartColorValue = null;
				gradientEndColorValue = null;
				gradientOrientationValue = null;
				gradientEndPositionValue = 0.0F;
				gradientStartPositionValue = 0.0F;
			}
			long badgeVisibleFlags = dirtyFlags & 0x30004L;
			if (badgeVisibleFlags != 0L) {
				LiveData<Boolean> viewModelBadgeVisible;
				if (viewModel != null) {
					viewModelBadgeVisible = viewModel.badgeVisible;
				} else {
					viewModelBadgeVisible = null;
				}
				updateLiveDataRegistration(2, viewModelBadgeVisible);
				// A null or unset value unboxes to false, which hides the badge with GONE rather
				// than leaving its space.
				boolean badgeVisible = ViewDataBinding.safeUnbox(viewModelBadgeVisible != null ? viewModelBadgeVisible.getValue() : null);
				if (badgeVisibleFlags != 0L) {
					if (badgeVisible) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				if (badgeVisible) {
					badgeVisibility = View.VISIBLE;
				} else {
					badgeVisibility = View.GONE;
				}
			} else {
				// This 0 is never applied, because badge visibility is set only under the same
				// mask bits, and then the branch above has computed it.
				badgeVisibility = 0;
			}
			long webViewVisibleFlags = dirtyFlags & 0x30010L;
			if (webViewVisibleFlags != 0L) {
				LiveData<Boolean> viewModelWebViewVisible;
				if (viewModel != null) {
					viewModelWebViewVisible = viewModel.webViewVisible;
				} else {
					viewModelWebViewVisible = null;
				}
				updateLiveDataRegistration(4, viewModelWebViewVisible);
				boolean webViewVisible = ViewDataBinding.safeUnbox(viewModelWebViewVisible != null ? viewModelWebViewVisible.getValue() : null);
				if (webViewVisibleFlags != 0L) {
					if (webViewVisible) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				webViewVisibility = webViewVisible ? View.VISIBLE : View.GONE;
			} else {
				webViewVisibility = 0;
			}
			long lottieVisibleFlags = dirtyFlags & 0x30040L;
			if (lottieVisibleFlags != 0L) {
				LiveData<Boolean> viewModelLottieVisible;
				if (viewModel != null) {
					viewModelLottieVisible = viewModel.lottieVisible;
				} else {
					viewModelLottieVisible = null;
				}
				updateLiveDataRegistration(6, viewModelLottieVisible);
				boolean lottieVisible = ViewDataBinding.safeUnbox(viewModelLottieVisible != null ? viewModelLottieVisible.getValue() : null);
				if (lottieVisibleFlags != 0L) {
					if (lottieVisible) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
				lottieVisibility = lottieVisible ? View.VISIBLE : View.GONE;
			} else {
				lottieVisibility = 0;
			}
			// The URL and the autoplay flag share one group (bits 8 and 11) because loadLottie
			// takes both together.
			if ((dirtyFlags & 0x30900L) != 0L) {
				LiveData<Boolean> viewModelLottieAutoplay;
				LiveData<String> viewModelLottieUrl;
				if (viewModel != null) {
					viewModelLottieAutoplay = viewModel.lottieAutoplay;
					viewModelLottieUrl = viewModel.lottieUrl;
				} else {
					viewModelLottieUrl = null;
					viewModelLottieAutoplay = null;
				}
				updateLiveDataRegistration(8, viewModelLottieAutoplay);
				updateLiveDataRegistration(11, viewModelLottieUrl);
				Boolean lottieAutoplayBoxed = viewModelLottieAutoplay != null ? viewModelLottieAutoplay.getValue() : null;
				if (viewModelLottieUrl != null) {
					lottieUrlValue = viewModelLottieUrl.getValue();
				} else {
					lottieUrlValue = null;
				}
				lottieAutoplayValue = ViewDataBinding.safeUnbox(lottieAutoplayBoxed);
			} else {
				lottieUrlValue = null;
				lottieAutoplayValue = false;
			}
			if ((dirtyFlags & 0x30200L) != 0L) {
				LiveData<Boolean> viewModelSpinnerHidden;
				if (viewModel != null) {
					viewModelSpinnerHidden = viewModel.spinnerHidden;
				} else {
					viewModelSpinnerHidden = null;
				}
				updateLiveDataRegistration(9, viewModelSpinnerHidden);
				// A missing value unboxes to false and is passed as such to hideSpinner.
				spinnerHiddenValue = ViewDataBinding.safeUnbox(viewModelSpinnerHidden != null ? viewModelSpinnerHidden.getValue() : null);
			} else {
				spinnerHiddenValue = false;
			}
			long showAlertIconFlags = dirtyFlags & 0x30400L;
			if (showAlertIconFlags != 0L) {
				LiveData<Boolean> viewModelShowAlertIcon;
				if (viewModel != null) {
					viewModelShowAlertIcon = viewModel.showAlertIcon;
				} else {
					viewModelShowAlertIcon = null;
				}
				updateLiveDataRegistration(10, viewModelShowAlertIcon);
				boolean showAlertIcon = ViewDataBinding.safeUnbox(viewModelShowAlertIcon != null ? viewModelShowAlertIcon.getValue() : null);
				if (showAlertIconFlags != 0L) {
					if (showAlertIcon) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				// The drawable depends on the isTablet boolean resource. When showAlertIcon is
				// false the background is set to null, which clears any earlier alert icon.
				if (showAlertIcon) {
					AppCompatImageView alertIconView;
					int alertIconId;
					if (badgeIcon.getResources().getBoolean(R.bool.isTablet)) {
						alertIconView = badgeIcon;
						alertIconId = R.drawable.alert_tablet;
					} else {
						alertIconView = badgeIcon;
						alertIconId = R.drawable.alert_phone;
					}
					badgeIconDrawable = getDrawableFromResource(alertIconView, alertIconId);
				} else {
					badgeIconDrawable = null;
				}
			} else {
				badgeIconDrawable = null;
			}
			// A webViewUrl change (bit 13) reloads the web view, while its visibility is tracked
			// separately in slot 4.
			if ((dirtyFlags & 0x32000L) != 0L) {
				LiveData<String> viewModelWebViewUrl;
				if (viewModel != null) {
					viewModelWebViewUrl = viewModel.webViewUrl;
				} else {
					viewModelWebViewUrl = null;
				}
				updateLiveDataRegistration(13, viewModelWebViewUrl);
				if (viewModelWebViewUrl != null) {
					webViewUrlValue = viewModelWebViewUrl.getValue();
				} else {
					webViewUrlValue = null;
				}
			} else {
				webViewUrlValue = null;
			}
			if ((dirtyFlags & 0x34000L) != 0L) {
				LiveData<Integer> viewModelIconResource;
				if (viewModel != null) {
					viewModelIconResource = viewModel.iconResource;
				} else {
					viewModelIconResource = null;
				}
				updateLiveDataRegistration(14, viewModelIconResource);
				// A null Integer becomes 0.
				iconResourceValue = ViewDataBinding.safeUnbox(viewModelIconResource != null ? viewModelIconResource.getValue() : null);
			} else {
				iconResourceValue = 0;
			}
		} else {
			badgeIconDrawable = null;
			webViewUrlValue = null;
			gradientStartColorValue = null;
			gradientEndColorValue = null;
			gradientOrientationValue = null;
			badgeImageUrlValue = null;
			lottieUrlValue = null;
			badgeVisibility = 0;
			spinnerHiddenValue = false;
			gradientStartPositionValue = 0.0F;
			gradientEndPositionValue = 0.0F;
			webViewVisibility = 0;
			lottieVisibility = 0;
			lottieAutoplayValue = false;
			iconResourceValue = 0;
		}
		if ((dirtyFlags & 0x30010L) != 0L) {
			webView.setVisibility(webViewVisibility);
		}
		// Bit 17 is set only by invalidateAll, so touch disabling and the click listener are
		// applied on a full rebind and not when only the view model changes.
		if ((dirtyFlags & 0x20000L) != 0L) {
			DiscoverCardFragment.setDisableTouch(webView, true);
			cardView.setOnClickListener(this.clickCallback);
		}
		if ((dirtyFlags & 0x32000L) != 0L) {
			// The loader also receives the current view model, which may be null.
			DiscoverCardFragment.loadWebViewUrl(webView, webViewUrlValue, viewModel);
		}
		if ((dirtyFlags & 0x34000L) != 0L) {
			// The integer from iconResource is passed as a color to a ColorDrawable, so an unset
			// value yields color 0.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(iconView, androidx.databinding.adapters.Converters.convertColorToDrawable(iconResourceValue));
		}
		if ((dirtyFlags & 0x310aaL) != 0L) {
			BindingUtils.setBackgroundGradient(cardIcon, gradientStartColorValue, gradientStartPositionValue, gradientEndColorValue, gradientEndPositionValue, gradientOrientationValue);
		}
		if ((dirtyFlags & 0x30400L) != 0L) {
			// For the badge, background and visibility are each applied under their own mask
			// before loadImage runs.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(badgeIcon, badgeIconDrawable);
		}
		if ((dirtyFlags & 0x30004L) != 0L) {
			badgeIcon.setVisibility(badgeVisibility);
		}
		if ((dirtyFlags & 0x30001L) != 0L) {
			AlertElementFragment.loadImage(badgeIcon, badgeImageUrlValue, viewModel);
		}
		if ((dirtyFlags & 0x30040L) != 0L) {
			this.lottieView.setVisibility(lottieVisibility);
		}
		if ((dirtyFlags & 0x30900L) != 0L) {
			AlertElementFragment.loadLottie(this.lottieView, lottieUrlValue, lottieAutoplayValue, viewModel);
		}
		if ((dirtyFlags & 0x30200L) != 0L) {
			// When both groups are dirty in one pass, hideSpinner runs after loadLottie on the
			// same animation view.
			BaseBannerFragment.hideSpinner(this.lottieView, spinnerHiddenValue, viewModel);
		}
	}

	// callback impls
	@Override
	public final void onItemClick(int sourceId, View view) {
		// sourceId and the clicked view are not used, and with no view model the click is dropped.
		DiscoverCardElementViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			// The view passed is rootLayout (alertElementContainer), not the clicked view.
			viewModel.onClick(rootLayout);
		}
	}
}

/*
 * Binds the detail page of an active offer to an ActiveOffersDetailsViewModel, whose product-info
 * LiveData supplies a header, a footer and a list of sections. The header holds name, price, price
 * frequency, activation and expiration dates, and the footer holds title, description, button
 * label, a visibility switch and an anchor URL. setViewModel, invalidateAll and LiveData change
 * callbacks set bits in a long dirty mask under the object lock. executeBindings takes and clears
 * that mask, then pushes text and visibility onto the views. Clicks on the action button come back
 * through _internalCallbackOnClick, which asks the view model to open the footer's anchor URL.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailFooter;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailHeader;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailInfo;
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel;

import java.util.List;

public class LayoutIservicesDetailPageBindingImpl extends LayoutIservicesDetailPageBinding
		implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps views that have no binding expressions but are still exposed by the binding to their
	 * slots in the bindings array, 12 to 14.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// dirty flags: 0x1 = data changed, 0x2 = view model changed, 0x4 = invalidate all
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;
	/**
	 * Built once, with this object as its Listener and source id 1, and reused for every attach to
	 * the action button.
	 */
	private final View.OnClickListener clickCallback;

	static {
		sViewsWithIds.put(R.id.nestedScrollView, 12);
		sViewsWithIds.put(R.id.iservices_detail_container, 13);
		sViewsWithIds.put(R.id.ll_header, 14);
	}

	public LayoutIservicesDetailPageBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Size 15 covers the root at slot 0, the bound views at 1 to 11 and the id-only views at
		// 12 to 14.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private LayoutIservicesDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields: only the product-info LiveData, registered
		// as field 0 in executeBindings.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[13], (LinearLayout) bindings[14],
				(NestedScrollView) bindings[12], (AppCompatButton) bindings[11], (ConstraintLayout) bindings[8],
				(AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (RecyclerView) bindings[6],
				(View) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
				(AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionButton.setTag(null);
		this.secondaryLayout.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.offersList.setTag(null);
		this.divider.setTag(null);
		this.dateText.setTag(null);
		this.statusText.setTag(null);
		this.amountText.setTag(null);
		this.priceText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		clickCallback = new OnClickListener(this, 1);
		// Sets only the invalidate-all bit, so the first executeBindings both fills every view and
		// attaches the click listener.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			// Reading and zeroing the mask in one locked step means a change that lands during
			// binding sets a fresh bit and leads to another pass, so it is not lost.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		ActiveOffersDetailsViewModel currentViewModel = mViewModel;
		// Any of data changed, view model changed or invalidate all forces a full re-read; there
		// is no finer split per view.
		long dataChanged = flags & 7L;
		ProductDeactivationRequestInterface deactivationHandler = null;
		List sections = null;
		String buttonLabel = null;
		String footerBody = null;
		String footerTitle = null;
		String activationDate = null;
		String expirationDate = null;
		String name = null;
		String price = null;
		String priceFrequency = null;
		int footerVisibility = 0;
		int activationDateVisibility = 0;
		int expirationDateVisibility = 0;
		int priceVisibility = 0;
		int priceFrequencyVisibility = 0;

		if (dataChanged != 0L) {
			LiveData data;
			if (currentViewModel != null) {
				deactivationHandler = currentViewModel.getProductDeactivationRequest();
				data = currentViewModel.getProductInfo();
			} else {
				data = null;
			}
			// Observes the current LiveData as local field 0, so swapping the view model moves the
			// subscription to the new data; with null, no LiveData is observed.
			updateLiveDataRegistration(0, data);

			ProductDetailInfo info;
			if (data != null) {
				info = (ProductDetailInfo) data.getValue();
			} else {
				info = null;
			}

			ProductDetailFooter footer = null;
			ProductDetailHeader header = null;
			if (info != null) {
				sections = info.getSections();
				footer = info.getFooter();
				header = info.getHeader();
			}

			boolean showFooter = false;
			if (footer != null) {
				buttonLabel = footer.getButtonLabel();
				footerBody = footer.getDescription();
				showFooter = footer.isVisible();
				footerTitle = footer.getTitle();
			}
			if (dataChanged != 0L) {
				flags |= showFooter ? 256L : 128L;
			}

			if (header != null) {
				expirationDate = header.getExpirationDate();
				priceFrequency = header.getPriceFrequency();
				activationDate = header.getActivationDate();
				price = header.getPrice();
				name = header.getName();
			}
			// The footer block and divider show only when a footer exists and reports visible;
			// with no footer, showFooter stays false and both are GONE.
			footerVisibility = showFooter ? View.VISIBLE : View.GONE;

			// Only a present but empty string hides its view: an expiration date of "" gives GONE,
			// while null (for example when there is no header) leaves the view VISIBLE.
			boolean expirationDateEmpty = expirationDate != null && expirationDate.isEmpty();
			if ((flags & 7L) != 0L) {
				flags |= expirationDateEmpty ? 16L : 8L;
			}
			boolean priceFrequencyEmpty = priceFrequency != null && priceFrequency.isEmpty();
			if ((flags & 7L) != 0L) {
				flags |= priceFrequencyEmpty ? 1024L : 512L;
			}
			boolean activationDateEmpty = activationDate != null && activationDate.isEmpty();
			if ((flags & 7L) != 0L) {
				flags |= activationDateEmpty ? 64L : 32L;
			}
			boolean priceEmpty = price != null && price.isEmpty();
			if ((flags & 7L) != 0L) {
				flags |= priceEmpty ? 4096L : 2048L;
			}

			priceVisibility = priceEmpty ? View.GONE : View.VISIBLE;
			expirationDateVisibility = expirationDateEmpty ? View.GONE : View.VISIBLE;
			priceFrequencyVisibility = priceFrequencyEmpty ? View.GONE : View.VISIBLE;
			activationDateVisibility = activationDateEmpty ? View.GONE : View.VISIBLE;
		}
		// Attached only on invalidate all, which the constructor always triggers, so the listener
		// is set once and not on every data change.
		if ((flags & 4L) != 0L) {
			actionButton.setOnClickListener(clickCallback);
		}
		if ((flags & 7L) != 0L) {
			TextViewBindingAdapter.setText(actionButton, buttonLabel);
			secondaryLayout.setVisibility(footerVisibility);
			TextViewBindingAdapter.setText(titleText, footerTitle);
			TextViewBindingAdapter.setText(subtitleText, footerBody);
			// Sections and the deactivation handler both stay null when no view model is set.
			ActiveOffersBindingAdaptersKt.setServicesWithDeactivation(offersList, sections, deactivationHandler);
			divider.setVisibility(footerVisibility);
			// View names differ from their content: dateText shows the activation date, statusText
			// the expiration date, amountText the product name and footerText the price frequency.
			TextViewBindingAdapter.setText(dateText, activationDate);
			dateText.setVisibility(activationDateVisibility);
			TextViewBindingAdapter.setText(statusText, expirationDate);
			statusText.setVisibility(expirationDateVisibility);
			TextViewBindingAdapter.setText(amountText, name);
			TextViewBindingAdapter.setText(priceText, price);
			priceText.setVisibility(priceVisibility);
			TextViewBindingAdapter.setText(footerText, priceFrequency);
			footerText.setVisibility(priceFrequencyVisibility);
		}
	}

	/**
	 * Replaces the mask with the invalidate-all bit rather than OR-ing it in, because that bit
	 * alone drives every update step.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	/**
	 * True while any dirty bit is still set, that is, until executeBindings consumes them.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only variable id 60 is accepted and routed to setViewModel; any other id returns false, so
	 * the caller learns this layout has no such variable.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		if (60 == variableId) {
			setViewModel((ActiveOffersDetailsViewModel) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the model before marking bit 2, so the scheduled pass reads the new one, then
	 * notifies observers of id 60.
	 */
	@Override
	public void setViewModel(ActiveOffersDetailsViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	/**
	 * Only local field 0, the product-info LiveData, is watched; any other field returns false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		return onChangeData((LiveData) object, fieldId);
	}

	private boolean onChangeData(LiveData data, int fieldId) {
		// LiveData changes arrive with BR._all; they set the data-changed bit and return true, so
		// a rebind follows.
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the footer at click time rather than a bound copy, so the latest LiveData value is
	 * used; if the view model, LiveData, info or footer is null, the click does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackView) {
		ActiveOffersDetailsViewModel currentViewModel = mViewModel;
		if (currentViewModel != null) {
			LiveData data = currentViewModel.getProductInfo();
			if (data != null) {
				ProductDetailInfo info = (ProductDetailInfo) data.getValue();
				if (info != null) {
					ProductDetailFooter footer = info.getFooter();
					if (footer != null) {
						currentViewModel.openTabFromView(callbackView, footer.getAnchorUrl());
					}
				}
			}
		}
	}
}

/*
 * Fills the other-products screen from an OtherServicesViewModel, whose LiveData supplies an
 * OtherServicesInfo holding a header and a list of service cards. Setters and LiveData callbacks
 * set dirty bits under the object lock. executeBindings takes and clears those bits, re-reads the
 * info, and pushes header texts, the card list and spacer visibilities onto the views. The
 * constructor calls invalidateAll, so the first pass always runs.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.otherservices.models.OtherServicesHeader;
import it.vodafone.my190.iservices.otherservices.models.OtherServicesInfo;
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel;

import java.util.List;

public class LayoutIservicesOtherProductBindingImpl extends LayoutIservicesOtherProductBinding {

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		OtherServicesViewModel currentViewModel = viewModel;
		// Bits 1, 2 and 4 (data, view model, invalidate all) all lead to the same full refresh.
		long dataChanged = flags & 7L;
		int sectionsVisibility = 0;
		String subtitle;
		String title;
		int subtitleVisibility;
		List sections;

		if (dataChanged != 0L) {
			LiveData data;
			if (currentViewModel != null) {
				data = currentViewModel.getOtherServicesInfo();
			} else {
				data = null;
			}
			// Observes the current LiveData as local field 0, so a new view model's data replaces
			// the old subscription.
			updateLiveDataRegistration(0, data);

			OtherServicesInfo info;
			if (data != null) {
				info = (OtherServicesInfo) data.getValue();
			} else {
				info = null;
			}

			OtherServicesHeader header;
			if (info != null) {
				sections = info.getOtherServicesCards();
				header = info.getHeader();
			} else {
				header = null;
				sections = null;
			}

			// Spacers hide only for a present but empty card list: an info with zero cards gives
			// GONE, while no info at all, with sections null, keeps them VISIBLE.
			boolean sectionsEmpty = sections != null && sections.isEmpty();
			if (dataChanged != 0L) {
				flags |= sectionsEmpty ? 64L : 32L;
			}

			if (header != null) {
				// The header's price becomes the subtitle and its description the title.
				subtitle = header.getPrice();
				title = header.getDescription();
			} else {
				title = null;
				subtitle = null;
			}

			// Same rule as for the cards: an empty price hides the subtitle, but a null one does
			// not.
			boolean subtitleEmpty = subtitle != null && subtitle.isEmpty();
			if ((flags & 7L) != 0L) {
				flags |= subtitleEmpty ? 16L : 8L;
			}
			subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
			sectionsVisibility = sectionsEmpty ? View.GONE : View.VISIBLE;
		} else {
			// These defaults are never applied, since with no dirty bits the view updates below
			// are skipped too.
			subtitleVisibility = 0;
			title = null;
			subtitle = null;
			sections = null;
		}

		if ((flags & 7L) != 0L) {
			bottomSpacer.setVisibility(sectionsVisibility);
			TextViewBindingAdapter.setText(headerTitle, title);
			// Cards go to the RecyclerView with no extra handler, unlike the detail page, which
			// passes a deactivation handler.
			ActiveOffersBindingAdaptersKt.setProductCards(productList, sections, null);
			headerSpacer.setVisibility(sectionsVisibility);
			TextViewBindingAdapter.setText(headerSubtitle, subtitle);
			headerSubtitle.setVisibility(subtitleVisibility);
		}
	}

	// dirty flags: 0x1 = data changed, 0x2 = view model changed, 0x4 = invalidate all
	private long dirtyFlags = -1L;

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 6 to 9 hold views without expressions; slot 7, the header icon, is exposed but
		// never written here.
		sViewsWithIds.put(R.id.other_services_header_container, 6);
		sViewsWithIds.put(R.id.other_services_header_icon, 7);
		sViewsWithIds.put(R.id.nestedScrollView, 8);
		sViewsWithIds.put(R.id.iservices_other_container, 9);
	}
	private final ConstraintLayout rootLayout;

	public LayoutIservicesOtherProductBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Ten slots: the root at 0, bound views at 1 to 5 and id-only views at 6 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private LayoutIservicesOtherProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (Space) bindings[5], (ConstraintLayout) bindings[9],
				(NestedScrollView) bindings[8], (LinearLayout) bindings[6], (AppCompatTextView) bindings[1],
				(AppCompatImageView) bindings[7], (RecyclerView) bindings[4], (Space) bindings[3],
				(AppCompatTextView) bindings[2]);
		this.bottomSpacer.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.headerTitle.setTag(null);
		this.productList.setTag(null);
		this.headerSpacer.setTag(null);
		this.headerSubtitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces all bits with invalidate all, which alone drives a full refresh.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	/**
	 * True while any bit set by a setter, a LiveData change or invalidateAll is still unconsumed.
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		// Id 60 is the only variable this layout takes; any other id is rejected with false.
		if (60 == variableId) {
			setViewModel((OtherServicesViewModel) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(OtherServicesViewModel viewModel) {
		// Stored before bit 2 is set, so the scheduled pass sees the new model.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only field 0, the info LiveData, is watched.
		if (localFieldId != 0) {
			return false;
		}
		return onChangeData((LiveData) object, fieldId);
	}

	private boolean onChangeData(LiveData data, int fieldId) {
		// LiveData changes arrive as BR._all; they mark the data bit and return true to request a
		// rebind.
		if (fieldId == it.vodafone.my190.BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}
}
